/*
 * Screen for composing a post: text, keyword tags, an optional group, and one kind of media. The
 * media is either up to four images or GIFs, a picked video, a picked audio file or a microphone
 * recording. onCreate loads the available GIFs and the user's groups and wires every button.
 * Pickers return through onActivityResult, which fills the image slots or reads the media file
 * into memory and hides the buttons for the other media kinds. PostClickListener and the save
 * callbacks read and write this state through public fields while uploading, and saveGroupAndPost
 * is the shared last step that fills the remaining fields and saves the post.
 */
package vedic.socialbuzz.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorRes;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.ViewIds;
import app.files.FileIntents;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.originqiu.library.EditTag;

import org.json.JSONArray;

public class PostActivity extends SocialBaseActivity{

    /**
     * Four image slots that are shown in order as media is added. The upload code reads their
     * bitmaps back when it encodes slots that hold no GIF.
     */
    public ImageView recordingImage, imageView1 , imageView2 , imageView3 , imageView4 ;
    public RecyclerView gifRecyclerView;
    public com.google.android.exoplayer2.ui.PlayerView videoPlayerView;
    public EditText postBody ;
    public EditTag keywordTags ;
    /**
     * Working values reused by every image-encoding step of the upload chain. Only one step runs
     * at a time, because each starts after the previous upload has finished.
     */
    public byte[] imageBytes ;
    public Bitmap selectedBitmap;
    public ByteArrayOutputStream byteStream;
    /**
     * The uploaded file for each slot, set during upload and attached to the post as images one to
     * four.
     */
    public ParseFile mainImageFile, secondaryImageFile, tertiaryImageFile, quaternaryImageFile;
    /**
     * Hosted GIF files picked from the GIF list, one per slot. The upload uses one as its slot's
     * file when the matching gifSelected flag is true.
     */
    public ParseFile gifFile1, gifFile2, gifFile3, gifFile4;
    /**
     * "-" means no group. saveGroupAndPost treats any other value as the id of a group to point
     * to.
     */
    public String groupId = "-";
    public Context context = this ;
    /**
     * Ids parallel to the spinner entries, with "-" at position 0 for the prompt entry.
     */
    public List<String> groupIds = new ArrayList<>();
    /**
     * mediaCount is how many image slots have been filled by appending; it starts at 0 and is
     * clamped at 4. selectedSlot is the slot a tapped image view asked to replace.
     */
    public int mediaCount=0, selectedSlot=0;
    /**
     * imageSelecting sends the next picked image to selectedSlot instead of the next free slot.
     * hasMedia marks that images or GIFs were added.
     */
    public boolean imageSelecting = false, hasMedia =false ;
    /**
     * The whole media file is held in memory. A non-null value sends PostClickListener down the
     * video or the audio path.
     */
    public byte[] videoBytes = null, audioBytes = null ;//MP3 or MP4 bytes
    /**
     * mediaExtension keeps the dot, so "/sdcard/clip.mp4" gives ".mp4". videoQuality is "HIGH",
     * "MEDIUM" or "LOW" and is passed on to the upload service.
     */
    public String videoPath = "", mediaExtension, videoQuality = "HIGH";
    /**
     * PostClickListener sets 1 for text, 2 for video, 3 for audio and 4 for images, and
     * saveGroupAndPost writes the value to the post.
     */
    public int postType = 1;
    /**
     * True when a slot holds a GIF from the list rather than a picked picture. The GIF list sets
     * it, and a picture placed in that slot clears it.
     */
    public boolean gifSelected1 = false, gifSelected2 = false,
            gifSelected3 = false, gifSelected4 = false ;

    /**
     * The action to resume after storage permission is granted: "filechooser", "imageAction",
     * "videoAction" or "mp3Action".
     */
    public String pendingAction = "";

    public String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public Animation blinkAnimation ;
    public MediaRecorder mediaRecorder ;
    /**
     * recordState goes from "NONE" to "RECORDING" to "RECORDED". recordingPath is the output file
     * of the current recording.
     */
    public String recordState = "NONE", recordingPath = null;
    public boolean hasRecording = false ;
    /**
     * GIFs with isAvailable true, filled by the query in onCreate, which back the GIF list.
     */
    public List<ParseObject> gifObjects = new ArrayList<>();
    /**
     * While the screen is started, it shows the "PROGRESS" extra as a compression percentage. A
     * "DONE" value shows a toast and closes the screen.
     */
    public BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String progress = intent.getStringExtra("PROGRESS");
            findViewById(ViewIds.compressionResults).setVisibility(View.VISIBLE);
            if(progress.equals("DONE")){

                SocialHelper.showToast(PostActivity.this.context,"Compressing Done, Uploading in progress!");

                // Closes through the parent's back handling, the same way the back button does.
                PostActivity.super.onBackPressed();
            }

            ((TextView)findViewById(ViewIds.compressionResults)).setText("Compressing "+progress+"%");
        }

    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_post);
        gifRecyclerView = findViewById(ViewIds.rvGifs);
        videoPlayerView = findViewById(ViewIds.video_view);

        gifRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));


        // The GIF button gets its click handler only after this query succeeds and the adapter
        // exists. A failed query leaves the button without a handler.
        ParseQuery<ParseObject> queryGifs = ParseQuery.getQuery("Gifs");
        queryGifs.whereEqualTo("isAvailable", true);
        queryGifs.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    gifObjects.addAll(objects);
                    setupGifList();

                    findViewById(ViewIds.gifAction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gifObjects.size() > 0) {
                                //show Recycler View of Gifs
                                gifRecyclerView.setVisibility(View.VISIBLE);

                            }
                            else{
                                SocialHelper.showToast(context, "No Gifs available at the moment!");
                            }
                        }
                    });

                }
            }
        });


        //POST TO
        Spinner spinner = findViewById(ViewIds.spinner);

        // A "GROUP" extra fixes the target group and hides the picker. Otherwise the user's groups
        // are loaded into the spinner.
        if(getIntent().hasExtra("GROUP")){
            groupId = getIntent().getExtras().getString("GROUP");
            spinner.setVisibility(View.GONE);
        }
        else{
            // The loading indicator covers the group query and is hidden in its callback, whether
            // or not the query succeeds.
            SocialHelper.showHud(this.context);

            ParseQuery<ParseObject> queryGroups = ParseQuery.getQuery(SocialHelper.collectionsClassName);
            List<String> users = new ArrayList<>();
            // Only groups whose member list contains the current user's id are offered.
            users.add(ParseUser.getCurrentUser().getObjectId());

            queryGroups.whereContainedIn(SocialHelper.membersKey, users);
            final List<String> groups = new ArrayList<>();
            // The prompt entry and "-" are added before the query, so spinner positions line up
            // with groupIds. With groups A and B found, positions 0, 1 and 2 map to "-", A's id
            // and B's id.
            groups.add("Or select a Group!");
            groupIds.add("-");
            queryGroups.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    SocialHelper.hideHud();
                    if(e==null){
                        for(ParseObject object : objects){
                            groups.add(object.getString(SocialHelper.collectionNameKey));
                            groupIds.add(object.getObjectId());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, LayoutIds.item_text, groups);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(dataAdapter);
                    }
                    else{
                        // A failed query leaves the spinner without an adapter, and groupId stays
                        // at its "-" default.
                        e.printStackTrace();
                    }
                }
            });

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
                    // The position indexes groupIds directly, so picking the prompt entry sets
                    // groupId back to "-".
                    groupId = groupIds.get(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    groupId = "";
                }
            });
        }



        //POST TO


        findViewById(ViewIds.backAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostActivity.super.onBackPressed();
            }
        });
        imageView1 = findViewById(ViewIds.image1);
        imageView2 = findViewById(ViewIds.image2);
        imageView3 = findViewById(ViewIds.image3);
        recordingImage = findViewById(ViewIds.recordingImage);

        imageView4 = findViewById(ViewIds.image4);
        keywordTags = findViewById(ViewIds.etKeywords);
        postBody = findViewById(ViewIds.etPostBody);


        // Returning false rejects a tag already in the list, which keeps keywords unique.
        keywordTags.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdd(String s) {
                if(keywordTags.getTagList().contains(s)) {
                    SocialHelper.showToast(context, "Tag present already!");
                    return false;
                }
                return true;
            }
        });

        keywordTags.setEditable(true);
        keywordTags.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
            @Override
            public void onTagDelete(String s) {
                // The deleted tag is removed from the list and shown briefly in a toast.
                keywordTags.removeTag(s);

                Toast.makeText(PostActivity.this.context, s, Toast.LENGTH_SHORT).show();

            }
        });

        ImageView imgUserAvatar = findViewById(ViewIds.imgUserAvatar);
        SocialHelper.loadImage(imgUserAvatar, ParseUser.getCurrentUser(), SocialHelper.avatarKey);

        // The recording indicator fades in and out without end while recording, reversing
        // direction after each fade.
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(50); //You can manage the time of the blink with this parameter
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        findViewById(ViewIds.recordAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("<><><><>","Pressed");
                // Each tap moves the recorder on. From "NONE" it starts recording or asks for
                // permission, and from "RECORDING" it stops and shows the result; in "RECORDED" a
                // tap does nothing.
                if ( recordState.equals("NONE")) {
                    if (hasRecordPermissions()) {
                        startRecording();
                    } else {
                        requestRecordAudioPermission();
                    }
                }
                else if (recordState.equals("RECORDING")){
                    blinkAnimation.cancel();
                    // hasRecording is set before stop so the catch can clear it. The release in
                    // finally runs both when stop succeeds and when the early return is taken.
                    hasRecording = true;

                    try {
                        mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        // No usable audio was recorded, so the next tap starts again.
                        hasRecording = false;
                        recordState = "NONE";
                        return;
                    } finally {
                        mediaRecorder.release();
                    }
                    recordState ="RECORDED";

                    // The player is used only to read the recording's duration for the label. It
                    // is released straight afterwards, whether or not preparing it worked.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(recordingPath);
                        mediaPlayer.prepare();

                        // The record button is hidden only when the recording could be prepared
                        // for playback; otherwise it stays visible with the state at "RECORDED".
                        findViewById(ViewIds.recordAction).setVisibility(View.GONE);
                        findViewById(ViewIds.FileSelected).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(ViewIds.FileSelected)).setText("Recorded File: "+recordingPath+" "+SocialHelper.formatDuration(mediaPlayer.getDuration()));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    finally {
                        mediaPlayer.release();
                    }

                }

            }
        });
        findViewById(ViewIds.imageAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // When permission is missing, checkStoragePermissions has already sent the request.
               // pendingAction lets onRequestPermissionsResult open the picker once permission is
               // granted.
               if(checkStoragePermissions()) {
                   openImagePicker();
               }
               else {
                   pendingAction = "imageAction";
                   SocialHelper.showToast(context, "Kindly grant storage permission!");
               }
            }
        });

        findViewById(ViewIds.videoAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkStoragePermissions()) {
                    openVideoPicker();
                }
                else {
                    pendingAction = "videoAction";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });

        findViewById(ViewIds.mp3Action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkStoragePermissions()) {
                    openAudioPicker();
                }
                else {
                    pendingAction = "mp3Action";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping a slot replaces that slot's picture. imageSelecting and selectedSlot are
                // set even without permission, so the chooser opened after the grant still targets
                // this slot.
                if(checkStoragePermissions()) {
                    imageSelecting = true;
                    selectedSlot = 1;
                    openImageChooser();
                }
                else {
                    imageSelecting = true;
                    selectedSlot = 1;
                    pendingAction = "filechooser";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkStoragePermissions()) {
                    imageSelecting = true;
                    selectedSlot = 2;
                    openImageChooser();
                }
                else {
                    imageSelecting = true;
                    selectedSlot = 2;
                    pendingAction = "filechooser";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkStoragePermissions()) {
                    imageSelecting = true;
                    selectedSlot = 3;
                    openImageChooser();
                }
                else {
                    imageSelecting = true;
                    selectedSlot = 3;
                    pendingAction = "filechooser";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkStoragePermissions()) {
                    imageSelecting = true;
                    selectedSlot = 4;
                    openImageChooser();
                }
                else {
                    imageSelecting = true;
                    selectedSlot = 4;
                    pendingAction = "filechooser";
                    SocialHelper.showToast(context, "Kindly grant storage permission!");
                }
            }
        });

        // "HIGH" is highlighted at start to match the default of videoQuality.
        findViewById(ViewIds.actionHigh).setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorAccentSocial));

        // Each quality button stores its value, highlights itself and clears the other two.
        findViewById(ViewIds.actionHigh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoQuality = "HIGH";
                findViewById(ViewIds.actionHigh).setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorAccentSocial));
                findViewById(ViewIds.actionMedium).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                findViewById(ViewIds.actionLow).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        });
        findViewById(ViewIds.actionMedium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoQuality = "MEDIUM";
                findViewById(ViewIds.actionMedium).setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorAccentSocial));
                findViewById(ViewIds.actionHigh).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                findViewById(ViewIds.actionLow).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        });
        findViewById(ViewIds.actionLow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoQuality = "LOW";

                findViewById(ViewIds.actionLow).setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorAccentSocial));
                findViewById(ViewIds.actionMedium).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                findViewById(ViewIds.actionHigh).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }
        });

        // PostClickListener handles posting and reads this activity's fields.
        findViewById(ViewIds.actionPost).setOnClickListener(new PostClickListener(this));

    }
    /**
     * Returns true only when both storage permissions are held. Otherwise it requests just the
     * missing ones with code 10 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public final boolean checkStoragePermissions(){
        List<String> missingPermissions = new ArrayList<>();
        for(String permission:storagePermissions){
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);
        }
        if(missingPermissions.isEmpty())
            return true ;
        else {
            // CAN REQUEST
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]), 10);
            return false;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(exoPlayer!=null)
            exoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video preview player is released whenever the screen pauses.
        if(exoPlayer!=null)
            exoPlayer.release();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 answers the storage requests from checkStoragePermissions; code 14 answers
        // requestRecordAudioPermission.
        switch (requestCode) {
            case 10:
                // Only the first result is checked. On a grant the action saved in pendingAction
                // is replayed; an empty or unknown value opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("<><><><><>","ALL PERMISSIONS GRANTED!");

                    switch(pendingAction){
                        case "filechooser":
                            openImageChooser();
                            break;
                        case "imageAction":
                            openImagePicker();
                            break;
                        case "videoAction":
                            openVideoPicker();
                            break;
                        case "mp3Action":
                            openAudioPicker();
                            break;
                    }

                }
                break;
            // Recording starts only if the first result is a grant and RECORD_AUDIO is actually
            // held.
            case 14: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                }
                return;
            }
        }
    }
    @Override
    public void onStart() {

        super.onStart();
        // The receiver listens only between onStart and onStop, so progress is shown only while
        // the screen is visible.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("video.compressing.quality");
        registerReceiver(progressReceiver,intentFilter);
    }


    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(progressReceiver);
    }

    /**
     * The request codes route results in onActivityResult: 100 for images, 200 for video and 300
     * for audio.
     */
    public final void openVideoPicker() {
        Intent getIntent = FileIntents.createGetContentIntent();
        getIntent.setType("video/*");

        Intent chooserIntent = Intent.createChooser(getIntent, "Select a file");
        startActivityForResult(chooserIntent, 200);
    }
    public final void openAudioPicker() {
        Intent getIntent = FileIntents.createGetContentIntent();
        getIntent.setType("audio/*");

        Intent chooserIntent = Intent.createChooser(getIntent, "Select a file");
        startActivityForResult(chooserIntent, 300);
    }

    public final void openImagePicker() {
        // Clearing imageSelecting sends the picked image to the next free slot rather than to a
        // tapped one.
        imageSelecting = false;
        Intent getIntent = FileIntents.createGetContentIntent();
        getIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(getIntent, "Select a file");
        startActivityForResult(chooserIntent, 100);
    }
    /**
     * Uses the same request code as openImagePicker but keeps imageSelecting, so the result
     * replaces selectedSlot.
     */
    public final void openImageChooser() {
        Intent getIntent = FileIntents.createGetContentIntent();
        getIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(getIntent, "Select a file");
        startActivityForResult(chooserIntent, 100);
    }
    /**
     * Player for the video preview. playVideoPreview sets it, and onPause and onDestroy release
     * it.
     */
    public SimpleExoPlayer exoPlayer ;
    /**
     * Shows the picked video in a looping preview. The file path is parsed into a URI and played
     * through a new player with adaptive track selection, which starts as soon as it is ready.
     * Each call builds a new player and stores it in exoPlayer.
     */
    public final void playVideoPreview(final String filePath){
        findViewById(ViewIds.VideoPlayerContainer).setVisibility(View.VISIBLE);

        Log.e("filepath", filePath);
        Uri videoUri = Uri.parse(filePath);

        videoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(context, videoTrackSelectionFactory);

        exoPlayer =
                new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        videoPlayerView.setPlayer(exoPlayer);

        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(new  DefaultDataSourceFactory(this, "MyExoplayer"),
                new DefaultExtractorsFactory()).createMediaSource(videoUri);

        exoPlayer.prepare(videoSource);
        exoPlayer.setPlayWhenReady(true);
    }
    /**
     * Shared last step for every post except video. It sets the group flag and pointer, the
     * content type, the text and the keywords, then saves. On success it dismisses the dialog,
     * returns the saved post as the "entity" extra with RESULT_OK and closes the screen. On
     * failure it dismisses the dialog, shows the error and leaves the screen open.
     */
    public final void saveGroupAndPost(final ProgressDialog hud, final ParseObject object) {
        if (!groupId.equals("-")) {
            object.put(SocialHelper.isGroupPostKey, true);
            object.put(SocialHelper.groupPointerKey, ParseObject.createWithoutData(SocialHelper.collectionsClassName, groupId));
        } else {
            object.put(SocialHelper.isGroupPostKey, false);
        }
        object.put(SocialHelper.contentTypeKey, postType);
        object.put(SocialHelper.textKey, postBody.getText().toString());
        // An empty tag list is saved as an empty JSONArray, so the keywords field is always
        // written.
        if (keywordTags.getTagList().size() > 0)
            object.put(SocialHelper.keywordsKey, keywordTags.getTagList());
        else
            object.put(SocialHelper.keywordsKey, new JSONArray());

        object.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    hud.dismiss();
                    SocialHelper.showToast(context, "Post saved!");
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("entity", object);
                    setResult(RESULT_OK, resultIntent);
                    PostActivity.super.onBackPressed();
                } else {
                    hud.dismiss();
                    SocialHelper.showAlert(e.getLocalizedMessage(), context);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from cancelled pickers are ignored and change nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == 100) // IS IMAGE

            {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                    // Scaling happens before the slot logic, so both the displayed picture and the
                    // bitmap later read back for upload are the scaled version.
                    bitmap = SocialHelper.scaleBitmap(600, bitmap);
                    // Appending moves on to the next slot. A fifth picture clamps mediaCount back
                    // to 4 and so replaces slot four.
                    if(!imageSelecting)
                        mediaCount++;
                    if(mediaCount>4)
                        mediaCount = 4 ;

                    // A tapped slot keeps mediaCount unchanged and only swaps that slot's picture.
                    if(imageSelecting){
                        switch(selectedSlot){
                            case 1:
                                gifSelected1 = false;
                                imageView1.setVisibility(View.VISIBLE);
                                imageView1.setImageBitmap(bitmap);
                                break;
                            case 2:
                                gifSelected2 = false;
                                imageView2.setVisibility(View.VISIBLE);
                                imageView2.setImageBitmap(bitmap);
                                break;
                            case 3:
                                gifSelected3 = false;
                                imageView3.setVisibility(View.VISIBLE);
                                imageView3.setImageBitmap(bitmap);
                                break;
                            case 4:
                                gifSelected4 = false;
                                imageView4.setVisibility(View.VISIBLE);
                                imageView4.setImageBitmap(bitmap);
                                break;
                        }
                    }
                    else {

                        switch (mediaCount) {

                            case 1:
                                gifSelected1 = false;
                                imageView1.setVisibility(View.VISIBLE);
                                imageView1.setImageBitmap(bitmap);
                                break;
                            case 2:
                                gifSelected2 = false;
                                imageView2.setVisibility(View.VISIBLE);
                                imageView2.setImageBitmap(bitmap);
                                break;
                            case 3:
                                gifSelected3 = false;
                                imageView3.setVisibility(View.VISIBLE);
                                imageView3.setImageBitmap(bitmap);
                                break;
                            case 4:
                                gifSelected4 = false;
                                imageView4.setVisibility(View.VISIBLE);
                                imageView4.setImageBitmap(bitmap);
                                break;
                        }
                    }

                    // Images exclude video, audio files and recordings, so those buttons are
                    // hidden once a picture is added.
                    findViewById(ViewIds.videoAction).setVisibility(View.GONE);
                    findViewById(ViewIds.mp3Action).setVisibility(View.GONE);
                    findViewById(ViewIds.recordAction).setVisibility(View.GONE);
                    hasMedia = true;

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            else if (requestCode == 200){ // VIDEO


                Uri uri = data.getData();
                // A null path shows a toast, and nothing else changes.
                String path = FileIntents.getPath(context, uri);
                if(path!=null){
                    File mediaFile = new File(path);
                    // Each integer division rounds down, so files below 11 MiB pass. 11,000,000
                    // bytes gives 10742 and then 10, which is not above 10; 11,534,336 bytes gives
                    // exactly 11 and is rejected.
                    if(mediaFile.length()/1024/1024>10){
                        SocialHelper.showToast(context, "Max file size allowed is 10MB!");
                    }
                    else{
                        try{

                            playVideoPreview(path);


                            ((TextView)findViewById(ViewIds.FileSelected)).setText("Video File: "+path);
                            ((TextView)findViewById(ViewIds.FileSelected)).setVisibility(View.VISIBLE);

                            this.videoPath = path ;


                            // For a path without a dot, lastIndexOf returns -1 and substring
                            // throws. The catch shows that as a toast, after the preview has
                            // already started.
                            mediaExtension = videoPath.substring(videoPath.lastIndexOf("."));

                            // A non-null videoBytes is what sends PostClickListener down the video
                            // path.
                            videoBytes = readFileBytes(videoPath);


                            findViewById(ViewIds.imageAction).setVisibility(View.GONE);
                            findViewById(ViewIds.gifAction).setVisibility(View.GONE);
                            findViewById(ViewIds.mp3Action).setVisibility(View.GONE);
                            findViewById(ViewIds.recordAction).setVisibility(View.GONE);


                        }
                        catch(Exception e){
                            SocialHelper.showToast(context, e.getMessage());
                            e.printStackTrace();
                        }


                    }
                }
                else{
                    SocialHelper.showToast(context,"Unable to load file from the given location");
                }

            }
            else if (requestCode == 300){ // AUDIO


                Uri uri = data.getData();
                String path = FileIntents.getPath(context, uri);
                if(path!=null){

                    try{


                        ((TextView)findViewById(ViewIds.FileSelected)).setText("Audio File: "+path);
                        ((TextView)findViewById(ViewIds.FileSelected)).setVisibility(View.VISIBLE);


                        // Audio has no size check; the full file is read into memory before its
                        // extension is taken.
                        audioBytes = readFileBytes(path);


                        mediaExtension = path.substring(path.lastIndexOf("."));

                        findViewById(ViewIds.imageAction).setVisibility(View.GONE);
                        findViewById(ViewIds.gifAction).setVisibility(View.GONE);
                        findViewById(ViewIds.videoAction).setVisibility(View.GONE);
                        findViewById(ViewIds.recordAction).setVisibility(View.GONE);



                    }
                    catch(Exception e){
                        SocialHelper.showToast(context, e.getMessage());
                        e.printStackTrace();
                    }
                }
                else{
                    SocialHelper.showToast(context,"Unable to load file from the given location");
                }

            }
        }
    }

    /**
     * Reads a whole file into a byte array in 1024-byte chunks until read returns -1. A missing
     * file throws from the stream constructor, and once reading has begun the stream is closed in
     * finally.
     */
    public static byte[] readFileBytes(String filePath) throws Exception {

        Log.e("<><><><><>",filePath);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();


        FileInputStream fis = new FileInputStream(new File(filePath));

        byte[] b = new byte[1024];
        int bytesRead = 0;
        try {
            while ((bytesRead = fis.read(b)) != -1) {
                byteBuffer.write(b, 0, bytesRead);
            }
        } finally {
            fis.close();
        }

        return byteBuffer.toByteArray();

    }

    /**
     * Builds the adapter for the horizontal GIF list from gifObjects; each item loads its
     * "GifFile" URL with Glide.
     */
    public final void setupGifList() {
        class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            public static final int VIEW_TYPE_ITEM = 1;

            public GifAdapter() {

            }

            @Override
            public int getItemViewType(int position) {

                return VIEW_TYPE_ITEM;

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_image, parent, false);
                return new GifViewHolder(view);

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                // The position maps straight into gifObjects, the same list that getItemCount
                // sizes.
                final ParseObject gifObject = gifObjects.get(position);

                RequestBuilder<GifDrawable> gifTypeRequst = Glide.with(PostActivity.this.context)
                        .asGif().load(gifObject.getParseFile("GifFile").getUrl());
                GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
                gifTypeRequst.into(gifViewHolder.imageView);
                gifViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped GIF always goes to the next slot, with the same clamp as picked
                        // images, so with four slots filled it replaces slot four.
                        mediaCount++;
                        if(mediaCount>4)
                            mediaCount = 4 ;
                        hasMedia = true;
                        findViewById(ViewIds.videoAction).setVisibility(View.GONE);
                        findViewById(ViewIds.mp3Action).setVisibility(View.GONE);
                        findViewById(ViewIds.recordAction).setVisibility(View.GONE);

                        switch(mediaCount){

                            case 1:
                                // The hosted ParseFile is kept and the flag is set, so the upload
                                // reuses this file instead of encoding the slot's drawable.
                                gifFile1 = gifObject.getParseFile("GifFile");
                                gifSelected1 = true ;
                                imageView1.setVisibility(View.VISIBLE);
                                Glide.with(context).asGif().load(gifObject.getParseFile("GifFile").getUrl()).into(imageView1);
                                break;
                            case 2:
                                gifFile2 = gifObject.getParseFile("GifFile");
                                gifSelected2 = true ;
                                imageView2.setVisibility(View.VISIBLE);
                                Glide.with(context).asGif().load(gifObject.getParseFile("GifFile").getUrl()).into(imageView2);
                                break;
                            case 3:
                                gifFile3 = gifObject.getParseFile("GifFile");
                                gifSelected3 = true ;
                                imageView3.setVisibility(View.VISIBLE);
                                Glide.with(context).asGif().load(gifObject.getParseFile("GifFile").getUrl()).into(imageView3);
                                break;
                            case 4:
                                gifFile4 = gifObject.getParseFile("GifFile");
                                gifSelected4 = true ;
                                imageView4.setVisibility(View.VISIBLE);
                                Glide.with(context).asGif().load(gifObject.getParseFile("GifFile").getUrl()).into(imageView4);
                                break;
                        }
                    }
                });
            }



            @Override
            public int getItemCount() {
                return gifObjects.size();
            }

            public class GifViewHolder extends RecyclerView.ViewHolder {
                public ImageView imageView;

                public GifViewHolder(View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(ViewIds.img);

                }

            }
        }
        GifAdapter gifAdapter = new GifAdapter();
        gifRecyclerView.setAdapter(gifAdapter);
    }
    //RECORDER FUNCTIONS
    public final void requestRecordAudioPermission(){
        pendingAction = "recording";
        SocialHelper.showToast(context, "Kindly grant Record Audio permission!");
        // Asks for storage and microphone together with code 14. onRequestPermissionsResult starts
        // recording once RECORD_AUDIO is granted.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 14);
    }
    public final void startRecording(){
        SocialHelper.showToast(context, "Recording...");
        // The file goes to the root of external storage, with a random five-character prefix that
        // varies the name between recordings.
        recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+randomAlphaNumeric(5)+"AudioRecording.3gp";

        prepareRecorder();

        try{
            // The state is set before prepare so either catch can set it back to "NONE". The other
            // media buttons are hidden only once recording has started.
            recordState = "RECORDING";
            mediaRecorder.prepare();
            mediaRecorder.start();

            findViewById(ViewIds.imageAction).setVisibility(View.GONE);
            findViewById(ViewIds.gifAction).setVisibility(View.GONE);
            findViewById(ViewIds.videoAction).setVisibility(View.GONE);
            findViewById(ViewIds.mp3Action).setVisibility(View.GONE);

            recordingImage.startAnimation(blinkAnimation);

        }catch (IllegalStateException ise){
            recordState ="NONE";
            SocialHelper.showToast(context,"Your microphone is in use already!");
        }catch (Exception e){
            recordState ="NONE";
            SocialHelper.showToast(context, "Your microphone is in use already!");
        }
    }
    /**
     * Builds a string of count characters, each drawn at random from the 36 digits and lowercase
     * letters; a count of 0 returns an empty string.
     */
    public static String randomAlphaNumeric(int count) {
        String chrs = "0123456789qwertyuiopasdfghjklzxcvbnm";
        Random rnd = new Random();
        StringBuilder builder = new StringBuilder(count);
        // The post-decrement runs the loop exactly count times for a positive count.
        while (count-- != 0) {
            int character = rnd.nextInt(chrs.length());

            builder.append(chrs.charAt(character));
        }
        return builder.toString();
    }
    /**
     * True only when both external storage write and microphone permission are granted.
     */
    public boolean hasRecordPermissions() {
        int write_external_storage_result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int record_audio_result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

        return write_external_storage_result == PackageManager.PERMISSION_GRANTED &&
                record_audio_result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Creates a fresh recorder for each recording. MediaRecorder needs the source set before the
     * output format, and the encoder and output file after it, all before prepare.
     */
    public void prepareRecorder(){
        mediaRecorder = new MediaRecorder();

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordingPath);

    }



}
