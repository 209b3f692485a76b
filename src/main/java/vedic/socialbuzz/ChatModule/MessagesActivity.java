/*
 * Shows one chat room between the current user and one participant, loaded from Parse and
 * re-queried every 20 seconds, and sends text, picture or recorded-audio messages into it.
 * onCreate reads the room and participant ids from the launching intent, wires the input, record,
 * send and picker controls, fetches the participant's header, then runs the first load and starts
 * the timer. Each load replaces the shared messages list and installs a new MessagesAdapter, which
 * reads that list by position. Each successful send appends to the same list and calls
 * refreshMessageList. sendMessage checks the pending recording first, then the picked picture,
 * then falls back to plain text.
 */
package vedic.socialbuzz.ChatModule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.DrawableIds;
import app.res2.LayoutIds;
import app.res2.SocialHelper;
import app.res2.StyleIds;
import app.res2.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

import vedic.socialbuzz.ui.PostActivity;
import vedic.socialbuzz.ui.SocialBaseActivity;

/**
 * The activity must be started with the extras CHATROOMID and PARTICIPANTID. Intent.getExtras()
 * returns null when an intent carries no extras, so a launch without them fails in onCreate before
 * any view is wired.
 */
public class MessagesActivity extends SocialBaseActivity {


    public RecyclerView messagesList;
    /**
     * Both are object ids. They are turned into pointers with createWithoutData: chatRoomId for
     * the query filter and for every saved message, and participantId for the header fetch and
     * each message's receiver.
     */
    public String chatRoomId="", participantId;

    /**
     * The field initializer runs when the activity is constructed, so this is the activity itself.
     * requestPermissions relies on that when it casts this field to Activity.
     */
    public Context context = this;

    /**
     * loadMessages replaces this list as a whole and sendMessage appends to it. The adapter reads
     * the outer field at every bind, so it always sees the newest list object, but the view only
     * updates after a new adapter is set or notifyDataSetChanged is called.
     */
    public List<ParseObject> messages = new ArrayList<>();
    public EditText messageInput;
    public View recordAction, sendAction;
    public ProgressBar sendProgress;
    /**
     * Holds only "NONE" or "RECORDING" and is compared with equals. The record button starts a
     * recording in the first state and stops and sends in the second. onDestroy uses it to decide
     * whether a recorder is still live.
     */
    public String recordState = "NONE";
    /**
     * setupRecorder creates a new recorder for each recording. It is released after a stop
     * attempt, or in onDestroy if the screen closes while recording.
     */
    public MediaRecorder mediaRecorder;

    /**
     * startRefreshTimer schedules the first run here. onDestroy cancels the timer and sets the
     * field to null, which is why that method checks for null.
     */
    public Timer refreshTimer = new Timer();


    /**
     * Becomes true only after a picked picture is decoded, and is cleared only after an image
     * message saves. While true, the send check accepts empty text and sendMessage takes the image
     * branch, unless audio is pending.
     */
    public boolean imageSelected = false;

    /**
     * Holds the scaled picture that was picked. sendMessage reads the bitmap back out of this
     * view's drawable, so the upload is the scaled copy, not the decoded original.
     */
    public ImageView selectedImageView;

    /**
     * Set when a recording stops and cleared when sendMessage starts sending it; while true,
     * sendMessage sends audio.
     */
    public boolean audioPending = false; public String audioFilePath = null;

    /**
     * Filled in sendMessage from the recorded file and uploaded as "audio.3gp".
     */
    public byte[] audioBytes;

    /**
     * One player shared by every audio message. Each tap on a play control creates a new player
     * and stores it here. The dialog's dismiss listener and onDestroy release it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The enlarged view of an image message. It is shown and hidden by changing its top margin,
     * not its visibility, and a tap on it hides it again.
     */
    public ImageView previewImageView;

    public ImageView recordingIndicator;
    /**
     * Started on recordingIndicator when a recording begins and cancelled when the record button
     * stops it. With the settings in onCreate, one blink fades in over 50 ms and back out over 50
     * ms, after a 20 ms start offset.
     */
    public Animation blinkAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_message);

        previewImageView = findViewById(ViewIds.messImgPreview);

        messagesList = findViewById(ViewIds.rvMain);
        // Vertical and not reversed. Because loadMessages orders by creation time ascending, the
        // oldest message is at the top and the newest at the bottom.
        messagesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        blinkAnimation  = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
        blinkAnimation.setDuration(50); // duration - 50 milliseconds
        blinkAnimation.setStartOffset(20); // start animation after 20 milliseconds
        blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely

        previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideImagePreview();
            }
        });

        recordingIndicator = findViewById(ViewIds.recordingImage);
        

        selectedImageView = findViewById(ViewIds.selectedImage);
        // Stays hidden until onActivityResult decodes a picked picture.
        selectedImageView.setVisibility(View.GONE);

        // getExtras() returns null for an intent without extras, so these two reads are where a
        // launch without the expected extras fails.
        chatRoomId = getIntent().getExtras().getString("CHATROOMID");
        participantId = getIntent().getExtras().getString("PARTICIPANTID");

        recordAction  = findViewById(ViewIds.actionRecord);
        sendAction = findViewById(ViewIds.actionSendMessage);
        sendProgress = findViewById(ViewIds.actionSendMessageProgress);

        messageInput = findViewById(ViewIds.etPostBody);

        // The send button stays hidden until the text changes or a picture is picked. The progress
        // bar appears only while sendMessage runs.
        sendAction.setVisibility(View.GONE);
        sendProgress.setVisibility(View.GONE);

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit shows the button, including deleting back to an empty box. The click
                // handler then rejects empty text when no picture is picked.
                sendAction.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is true only for the empty string, so whitespace-only input is still
                // sent. A picked picture is sent without text.
                if(messageInput.getText().toString().matches("") && !imageSelected){
                    SocialHelper.showAlert("You must type something or send a picture!", context);
                }else{
                    sendMessage();
                }
            }
        });

        recordAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // record code

                Log.e("<><><><>", "Pressed");

            // Toggles on recordState. A press in NONE with both permissions granted starts
            // recording. A press in NONE without them only asks for them. A press while RECORDING
            // stops the recording and sends it.
            if(recordState.equals("NONE")){
                if(hasRecordPermissions()) {
                    SocialHelper.showToast(context, "Recording...");

                    // Builds a fresh name on each recording, for example "<storage
                    // root>/a7k2qAudioRecording.3gp". The five characters come from
                    // generateRandomString, so earlier recordings are not overwritten unless the
                    // same five characters are drawn again.
                    audioFilePath =
                            Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                            + generateRandomString(5) +
                            "AudioRecording.3gp";

                    // Must come after audioFilePath is set, because setupRecorder passes that path
                    // to setOutputFile.
                    setupRecorder();

                    try {
                        // The state is set before prepare and start, which MediaRecorder needs in
                        // that order. If either call throws, both catch blocks put the state back
                        // to NONE, so the next press tries a new recording instead of stopping one
                        // that never began.
                        recordState = "RECORDING";
                        mediaRecorder.prepare();
                        mediaRecorder.start();

                        recordingIndicator.startAnimation(blinkAnimation);


                    } catch (IllegalStateException e) {
                        recordState = "NONE";
                        SocialHelper.showToast(context, "Your microphone is in use already!");
                    } catch (Exception e) {
                        recordState = "NONE";
                        SocialHelper.showToast(context, "Your microphone is in use already!");
                    }
                }else{
                    // Only the permission dialog appears. The user has to press record again after
                    // granting, because onRequestPermissionsResult does not start a recording.
                    requestPermissions();
                }
            }else{

                // Stops the blinking before stop() is attempted, so the indicator stops even when
                // stop fails.
                blinkAnimation.cancel();

                // Set before stop so the sendMessage call below takes the audio branch. The catch
                // clears it again when stop throws.
                audioPending = true;

                SocialHelper.showToast(context, "Sending...");

                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    // No usable audio was recorded, so nothing is sent.
                    audioPending = false;
                    recordState = "NONE";
                    return;
                } finally {
                    // Runs on both paths, including the early return from the catch, so each
                    // recorder created by setupRecorder is released after one stop attempt.
                    mediaRecorder.release();
                }
                recordState = "NONE";

                // State is already NONE here, so a press during the upload would start a new
                // recording instead of stopping one.
                sendMessage();
            }


            }
        });

        // Fetches the participant to fill the header name and avatar. On failure it shows the
        // error and leaves through the superclass's onBackPressed.
        ParseObject user = ParseObject.createWithoutData(SocialHelper.userClassName, participantId);
        user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject user, ParseException e) {
                if (e == null) {
                    ((TextView) findViewById(ViewIds.tvUserName)).setText(user.getString(SocialHelper.fullnameKey));
                    SocialHelper.loadImage((ImageView) findViewById(ViewIds.imgUserAvatar), user, SocialHelper.avatarKey);
                } else {
                    SocialHelper.showToast(context, e.getMessage());
                    MessagesActivity.super.onBackPressed();
                }
            }
        });

        // Balanced by hideHud in the loadMessages callback, which runs whether the query succeeds
        // or fails.
        SocialHelper.showHud(context);
        loadMessages();

        // The first periodic reload comes 20 seconds after creation. The load above covers the
        // time before that.
        startRefreshTimer();



        findViewById(ViewIds.actionAddImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 100 is the only value onActivityResult reacts to.
                    startActivityForResult(
                            Intent.createChooser(intent, "Select Picture"),
                            100);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // A recording still running and the last audio sheet's player are released with the
        // screen.
        if (recordState.equals("RECORDING")) {
            mediaRecorder.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Recording needs both permissions, because the output file is written under the external
     * storage directory and the audio comes from the microphone. If either is missing, the result
     * is false.
     */
    public boolean hasRecordPermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);


        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED
                ;
    }

    public final void requestPermissions() {
        // Asks for the same two permissions that hasRecordPermissions checks. Request code 1 ties
        // the answer to onRequestPermissionsResult.
        ActivityCompat.requestPermissions((Activity) context, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only reports a denial with a toast. A grant does nothing more here, so recording still
        // waits for the next press on the record button.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // The results follow the order of the request: index 0 is
                    // WRITE_EXTERNAL_STORAGE and index 1 is RECORD_AUDIO, whatever the local names
                    // say.
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!(locationAccepted && cameraAccepted)) {
                        Toast.makeText(context, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request code 100 is the image picker;
        // if resultCode is RESULT_OK
        // then set image in the image view
        if (resultCode == RESULT_OK && requestCode == 100) {

            // update the preview image in the layout
            try {

                // Decodes the picked content URI into a bitmap. If that throws IOException, the
                // stack trace is logged and nothing else changes: imageSelected, the thumbnail and
                // the send button stay as they were.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                        getApplicationContext().getContentResolver(),
                        data.getData());
                // Set only after decoding succeeds, so a failed pick never makes sendMessage take
                // the image branch.
                imageSelected = true;
                // The result of SocialHelper.scaleBitmap with 600 is what the view holds.
                // sendMessage later compresses that bitmap, not the decoded original.
                Bitmap scaledBitmap = SocialHelper.scaleBitmap(600, bitmap);
                selectedImageView.setImageBitmap(scaledBitmap);
                selectedImageView.setVisibility(View.VISIBLE);
                // A picked picture can be sent as it is.
                sendAction.setVisibility(View.VISIBLE);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each character is drawn from the 36-character set of 10 digits and 26 lowercase letters,
     * using a new Random each call. A length of 5 gives 36^5 = 60,466,176 possible strings. A
     * length of 0 gives an empty string, and a negative length throws when the array is created.
     */
    public static String generateRandomString(int length){
        Random rng = new Random();
        String characters = "0123456789qwertyuiopasdfghjklzxcvbnm";
        char[] text = new char[length];
        for (int i = 0; i < length; i++)
        {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }

    /**
     * Queries the messages whose chat pointer is this room, oldest first, with no explicit limit,
     * so Parse's default result limit applies. On success it replaces the list and rebuilds the
     * adapter; on failure it shows the error. It is also called from the refresh timer and from
     * refreshMessageList.
     */
    public final void loadMessages(){
        // Construct query to execute
        ParseQuery<ParseObject> query = ParseQuery.getQuery(SocialHelper.messagesClassName);
        query.whereEqualTo(SocialHelper.chatPointerKey, ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId));
        query.orderByAscending("createdAt");
        // Execute query to fetch all messages from Parse asynchronously
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> messageList, ParseException e) {
                if (e == null) {
                    // Replaces, not merges, so a message appended locally by sendMessage is
                    // replaced here by the server's copy.
                    messages = messageList;
                    if(messageList.size() > 0){
                        // The empty-state view is only ever hidden here, which is why
                        // refreshMessageList reloads instead of notifying when the first message
                        // is appended.
                        findViewById(ViewIds.rvEmpty).setVisibility(View.GONE);
                    }

                    setupMessageList();
                } else {
                    SocialHelper.showToast(context, e.getMessage());
                }
                // Also runs on timer-driven reloads, where no showHud was called beforehand.
                SocialHelper.hideHud();
            }
        });
    }

    /**
     * MediaRecorder needs the source set before the output format, and the format set before the
     * encoder and output file. The caller then runs prepare and start. The result is a 3GP
     * container holding AAC audio written to audioFilePath.
     */
    public void setupRecorder(){
        mediaRecorder=new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(audioFilePath);
    }

    /**
     * Each call installs a new adapter built around the same listener, then jumps to the newest
     * message. This happens after every load, including each timer reload.
     */
    public final void setupMessageList(){

        messagesList.setAdapter(new MessagesAdapter(new MessageActionListener() {
            @Override
            public void onItemClick(int position, View v) {
                ParseObject messageObj = messages.get(position);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        }));
        // With ascending order the last index is the newest message. For 12 messages the list
        // scrolls to position 11.
        messagesList.scrollToPosition(messages.size()-1);

    }

    /**
     * All three branches hide the send button and show progress first. Each then saves a message
     * carrying the receiver, sender, an empty deletedBy array, a content type and the room
     * pointer. After that, each writes the chat's last-message field from the input box and
     * appends locally. Only the success paths hide the progress bar again.
     */
    public void sendMessage(){

        sendProgress.setVisibility(View.VISIBLE); sendAction.setVisibility(View.GONE);

        if(audioPending){
            // The recording is sent once: after a failure, the next send takes the text branch.
            audioPending = false;

            // Read in the data from the file path and store it in a byte array

            try {
                // Everything up to the call that starts the upload sits inside the try, so a
                // failed file read ends in the catch below with a toast, before any HUD is shown.
                audioBytes = PostActivity.readFileBytes(audioFilePath);

                final ParseObject msg = new ParseObject(SocialHelper.messagesClassName);

                SocialHelper.showHud(context);

                // The file is uploaded first, and the message is saved only inside the upload's
                // success callback. A message therefore never points at a file whose upload
                // failed.
                final ParseFile audioFile = new ParseFile( "audio.3gp", audioBytes);
                audioFile.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        if (e == null) {
                            msg.put(SocialHelper.receiverKey, ParseObject.createWithoutData(SocialHelper.userClassName, participantId));
                            // The audio message stores the fixed text "[audio]" and puts its file
                            // under the same key that image messages use. Content type 3 is what
                            // tells them apart at display time.
                            msg.put(SocialHelper.messageKey, "[audio]");
                            msg.put(SocialHelper.senderKey, ParseUser.getCurrentUser());
                            msg.put(SocialHelper.messageImageKey, audioFile);
                            // Each message starts with an empty deletedBy array.
                            msg.put(SocialHelper.deletedByKey, new JSONArray());
                            // content type 3: audio
                            msg.put(SocialHelper.messageContentTypeKey, 3);
                            msg.put(SocialHelper.chatPointerKey, ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId));
                            msg.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if(e == null){

                                        sendAction.setVisibility(View.GONE); sendProgress.setVisibility(View.GONE);

                                        SocialHelper.hideHud();

                                        // Appended only after the message saves.
                                        // refreshMessageList then chooses between a full reload
                                        // and an adapter notification.
                                        messages.add(msg);
                                        // Notify the adapter
                                        refreshMessageList();

                                        // last message
                                        ParseObject chat = ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId);
                                        chat.put(SocialHelper.lastMessageKey, messageInput.getText().toString());
                                        chat.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException lerror) {
                                                if(lerror == null){

                                                    Log.i("log-", "LAST MESS SAVED: " + messageInput.getText().toString());

                                                }else{
                                                    SocialHelper.showAlert(lerror.getMessage(), context);
                                                }
                                            }
                                        });

                                        // Clean up
                                        messageInput.setText("");

                                    }else{
                                        SocialHelper.hideHud();
                                        SocialHelper.showToast(context, e.getMessage());
                                    }
                                }
                            });

                        } else {
                            // If the upload fails, no message object is saved. audioPending was
                            // already cleared, so this recording is not sent again.
                            SocialHelper.hideHud();
                            e.printStackTrace();
                            SocialHelper.showAlert(e.getLocalizedMessage(), context);
                        }
                    }
                });
            } catch (Exception e) {
                SocialHelper.showToast(context, e.getMessage());
                e.printStackTrace();
            }


        }else if(imageSelected){
            // Create a new Message object
            final ParseObject msg = new ParseObject(SocialHelper.messagesClassName);

            SocialHelper.showHud(context);

            // The cast works because onActivityResult filled this view with setImageBitmap. The
            // bitmap is compressed as JPEG at quality 100 into memory and uploaded as "image.jpg".
            Bitmap bitmap = ((BitmapDrawable)selectedImageView.getDrawable()).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] ibytes = stream.toByteArray();

            // Create the ParseFile
            final ParseFile imageFile = new ParseFile( "image.jpg", ibytes);
            // Upload the image into Parse Cloud
            imageFile.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        msg.put(SocialHelper.receiverKey, ParseObject.createWithoutData(SocialHelper.userClassName, participantId));
                        // The typed text goes with the image as its caption and may be empty.
                        // ImageViewHolder shows it under the picture.
                        msg.put(SocialHelper.messageKey, messageInput.getText().toString());
                        msg.put(SocialHelper.senderKey, ParseUser.getCurrentUser());
                        msg.put(SocialHelper.messageImageKey, imageFile);
                        msg.put(SocialHelper.deletedByKey, new JSONArray());
                        // content type 4: image
                        msg.put(SocialHelper.messageContentTypeKey, 4);
                        msg.put(SocialHelper.chatPointerKey, ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId));
                        msg.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if(e == null){

                                    // last message
                                    ParseObject chat = ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId);
                                    chat.put(SocialHelper.lastMessageKey, messageInput.getText().toString());
                                    chat.saveInBackground(new SaveCallback() {
                                        @Override
                                        public void done(ParseException lerror) {
                                            if(lerror == null){

                                                Log.i("log-", "LAST MESS SAVED: " + messageInput.getText().toString());

                                            }else{
                                                SocialHelper.showAlert(lerror.getMessage(), context);
                                            }
                                        }
                                    });

                                    // Clean up
                                    messageInput.setText("");

                                    sendAction.setVisibility(View.GONE); sendProgress.setVisibility(View.GONE);

                                    // Cleared only here, so after an upload or save failure the
                                    // picture stays selected and the next send tries the image
                                    // again.
                                    imageSelected = false; selectedImageView.setVisibility(View.GONE);

                                    SocialHelper.hideHud();

                                    messages.add(msg);
                                    // Notify the adapter
                                    refreshMessageList();

                                }else{
                                    SocialHelper.hideHud();
                                    SocialHelper.showToast(context, e.getMessage());
                                }
                            }
                        });

                    } else {
                        SocialHelper.hideHud();
                        e.printStackTrace();
                        SocialHelper.showAlert(e.getLocalizedMessage(), context);
                    }
                }
            });
        }else{



            // Create a new Message object
            final ParseObject msg = new ParseObject(SocialHelper.messagesClassName);

            SocialHelper.showHud(context);

            msg.put(SocialHelper.receiverKey, ParseObject.createWithoutData(SocialHelper.userClassName, participantId));
            msg.put(SocialHelper.messageKey, messageInput.getText().toString());
            msg.put(SocialHelper.senderKey, ParseUser.getCurrentUser());
            msg.put(SocialHelper.deletedByKey, new JSONArray());
            // content type 1: text
            msg.put(SocialHelper.messageContentTypeKey, 1);
            msg.put(SocialHelper.chatPointerKey, ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId));
            // Plain text needs no file upload, so the message is saved straight away.
            msg.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if(e == null){

                        // last message
                        ParseObject chat = ParseObject.createWithoutData(SocialHelper.chatsClassName, chatRoomId);
                        // The last-message text is read from the input box when the save returns,
                        // not when the send began.
                        chat.put(SocialHelper.lastMessageKey, messageInput.getText().toString());
                        chat.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException lerror) {
                                if(lerror == null){

                                    Log.i("log-", "LAST MESS SAVED: " + messageInput.getText().toString());

                                }else{
                                    SocialHelper.showAlert(lerror.getMessage(), context);
                                }

                                // Clean up
                                messageInput.setText("");

                                sendAction.setVisibility(View.GONE); sendProgress.setVisibility(View.GONE);

                                SocialHelper.hideHud();

                                // For text, the input is cleared and the message appended once the
                                // chat's last-message save answers, whether or not it succeeded.
                                // The image and audio branches append as soon as the message
                                // itself saves.
                                messages.add(msg);
                                // Notify the adapter
                                refreshMessageList();
                            }
                        });

                    }else{
                        SocialHelper.hideHud();
                        SocialHelper.showToast(context, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * If the list holds exactly one message after an append, the chat was empty before. A full
     * reload then runs, because only loadMessages hides the empty-state view and installs a fresh
     * adapter. For example, the first text in a new chat gives size 1 and reloads, while the fifth
     * gives size 5 and only notifies. The null check covers a send that finishes before any load
     * has set an adapter.
     */
    public final void refreshMessageList(){
        if(messages.size() == 1){
            loadMessages();
        }else{
            if(messagesList.getAdapter() != null){
                messagesList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void startRefreshTimer() {
        // Fixed-rate schedule with a 20,000 ms delay and a 20,000 ms period, so reloads happen at
        // 20 s, 40 s, 60 s and so on. The task runs on the Timer's own thread and stops only when
        // onDestroy cancels the timer.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                loadMessages();
                Log.i(SocialHelper.logTag, "REFRESH MESSAGES!");

            }
        }, 20000, 20000);
    }

    /**
     * Receives the adapter position of a clicked or long-pressed row.
     */
    public interface MessageActionListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position);
    }

    /**
     * Copies the current size and margins into new params with every margin set to zero, which
     * brings the preview back into view. It relies on the preview's parent being a RelativeLayout.
     */
    public void showImagePreview(){
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(previewImageView.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0);
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(layoutParams);
        previewImageView.setLayoutParams(relParam);
    }

    /**
     * Moves the preview out of sight by giving it a top margin of 10000 pixels, leaving its
     * visibility unchanged.
     */
    public void hideImagePreview(){
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(previewImageView.getLayoutParams());
        layoutParams.setMargins(0, 10000, 0, 0);
        RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(layoutParams);
        previewImageView.setLayoutParams(relParam);
    }

    /**
     * A raw adapter with no holder type parameter. It reads the outer activity's messages field
     * for the item count and for every bind, and uses each message's content type as its view
     * type.
     */
    public class MessagesAdapter extends RecyclerView.Adapter {
        public final MessageActionListener listener;

        public MessagesAdapter(MessageActionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Returns content types 1 to 5 unchanged and -1 for any other value. For example, type 4
         * gives view type 4, and a message without the field gives -1, because getInt returns 0
         * for a missing key.
         */
        @Override
        public int getItemViewType(int position) {
            // Get the data model based on position
            ParseObject message = messages.get(position);


            switch (message.getInt(SocialHelper.messageContentTypeKey)){
                case 1:
                    return 1;

                case 2:
                    return 2;

                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;

            }

            return  -1;
        }

        // Create new views (invoked by the layout manager)
        // content types: 1 text, 3 audio, 4 and 5 image
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Type 1 gets the text layout, 3 the audio layout, and 4 and 5 share the image layout.
            // Type 2 and -1 fall through to an empty placeholder holder. onBindViewHolder has no
            // case for them either, so it never casts such a holder.
            switch (viewType){
                case 1:
                    // inflate the layout
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_text, parent, false);
                    return new TextViewHolder(v1, listener);


                case 3:

                    // inflate the layout
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_audio, parent, false);
                    return new AudioViewHolder(v2, listener);

                case 4:
                case 5:

                    // inflate the layout
                    View v3 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_type_image, parent, false);
                    return new ImageViewHolder(v3, listener);

            }

            // An anonymous subclass, because RecyclerView.ViewHolder is abstract. The blank View
            // shows nothing.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder v, int position) {
            // The sender's id is stored as the row's tag before any background fetch starts. Each
            // fetch callback compares the fetched user's id with the tag, so a holder that was
            // recycled for another sender's message is left alone. For example, if a row is bound
            // for sender A, then rebound for sender B before A's fetch returns, A's callback sees
            // B's tag and returns early.
            final ParseObject message = messages.get(position);
            v.itemView.setTag(message.getParseUser(SocialHelper.senderKey).getObjectId());

            switch (message.getInt(SocialHelper.messageContentTypeKey)){

                 case 1:


                     final TextViewHolder tvh =  (TextViewHolder) v;

                     // get text time
                     tvh.timeText.setText(SocialHelper.timeAgo(message.getCreatedAt()));

                     // fetchIfNeededInBackground on the sender goes to the server only when that
                     // user's data is not loaded yet. The shared currentUser field is overwritten
                     // on every bind.
                     tvh.messageText.setText(message.getString(SocialHelper.messageKey));

                     (currentUser = message.getParseUser(SocialHelper.senderKey)).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                         @Override
                         public void done(ParseObject object, ParseException e) {

                             if (null == e) {
                                 // The recycling guard described above: a result for a sender who
                                 // no longer matches this row's tag is dropped.
                                 if (!object.getObjectId().equals(tvh.itemView.getTag())) return;

                                 currentUser = (ParseUser) object;
                                 // the object has been fetched.


                                 tvh.nameText.setText(object.getString(SocialHelper.fullnameKey));

                                 SocialHelper.loadImage(tvh.avatarView, object, SocialHelper.avatarKey);


                             } else {
                                 // something went wrong
                                 e.printStackTrace();
                             }
                         }
                     });


                     // Only the first link found in the text gets a rich preview. The preview
                     // listener ignores both success and error.
                     List<String> links = SocialHelper.extractLinks(message.getString(SocialHelper.messageKey));

                     if(links.size() > 0){
                         // This string contains a link
                         tvh.linkView.setLink(links.get(0), new ViewListener() {
                             @Override
                             public void onError(Exception e) {

                             }

                             @Override
                             public void onSuccess(boolean b) {

                             }
                         });
                     }


                     break;

                case 3:

                    // Audio rows show time, name and avatar only. The recording opens in a
                    // bottom-sheet player when the play control is tapped.
                    final AudioViewHolder avh =  (AudioViewHolder) v;

                    // get text time
                    avh.timeText.setText(SocialHelper.timeAgo(message.getCreatedAt()));

                    (currentUser = message.getParseUser(SocialHelper.senderKey)).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject object, ParseException e) {

                            if (null == e) {
                                if (!object.getObjectId().equals(avh.itemView.getTag())) return;

                                currentUser = (ParseUser) object;
                                // the object has been fetched.


                                avh.nameText.setText(object.getString(SocialHelper.fullnameKey));

                                SocialHelper.loadImage(avh.avatarView, object, SocialHelper.avatarKey);


                            } else {
                                // something went wrong
                                e.printStackTrace();
                            }
                        }
                    });

                    // for playing audio
                    avh.playPauseAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Every tap builds a new bottom sheet and a new player, which replaces
                            // the shared mediaPlayer reference.
                            final BottomSheetDialog dialog = new BottomSheetDialog(context, StyleIds.AppBottomSheetDialogTheme);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(LayoutIds.dialog_audio_player);
                            dialog.show();

                            final SeekBar seekBar = dialog.findViewById(ViewIds.seekBar);

                            mediaPlayer = new MediaPlayer();

                            final TextView currentLength = dialog.findViewById(ViewIds.tvCurrentLength);
                            final TextView wholeLength = dialog.findViewById(ViewIds.tvWholeLength);
                            final ImageView playIcon = dialog.findViewById(ViewIds.imgPlay);

                            // Created in a click handler on the main thread, so the progress
                            // updates posted to it also run on the main thread. It is stored in
                            // the adapter's shared field.
                            handler = new Handler();

                            ImageView avatar = dialog.findViewById(ViewIds.imgUserAvatar);

                            TextView uname = dialog.findViewById(ViewIds.tvUserName);

                            // The sheet belongs to this one message, so the header fetch needs no
                            // tag check.
                            message.getParseUser(SocialHelper.senderKey).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject object, ParseException e) {

                                    if (null == e) {

                                        currentUser = (ParseUser) object;
                                        // the object has been fetched.


                                        uname.setText(object.getString(SocialHelper.fullnameKey));

                                        SocialHelper.loadImage(avatar, object, SocialHelper.avatarKey);


                                    } else {
                                        // something went wrong
                                        e.printStackTrace();
                                    }
                                }
                            });

                            dialog.findViewById(ViewIds.playPauseAction).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // mediaPlayer is set a few lines above this listener, so the
                                    // null branch here only ever shows the loading toast.
                                    if(mediaPlayer != null){
                                        if (mediaPlayer.isPlaying())
                                        {
                                            mediaPlayer.pause();

                                            playIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_play));

                                        }
                                        else
                                        {
                                            mediaPlayer.start();

                                            playIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_pause));

                                        }
                                    }else{
                                        SocialHelper.showToast(context, "Loading Audio");
                                    }



                                }
                            });


                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
                                @Override public void onStartTrackingTouch(SeekBar seekBar) { }
                                @Override public void onStopTrackingTouch(SeekBar bar) {
                                    // Seeks only while playing. The bar counts whole seconds, so
                                    // its progress is multiplied by 1000 to get milliseconds: a
                                    // progress of 42 seeks to 42,000 ms.
                                    if(mediaPlayer != null){
                                        if (mediaPlayer.isPlaying())
                                        {
                                            mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                                        }
                                    }
                                }
                            });



                            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
                            {

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int percent)
                                {
                                    // Maps the buffering percentage onto the bar's second-based
                                    // maximum. With a maximum of 180 and 50 percent buffered, the
                                    // secondary progress becomes 90.
                                    seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
                                }
                            });

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                            {

                                @Override
                                public void onCompletion(MediaPlayer mp)
                                {
                                    // Sets the icon back to play once the recording ends.
                                    playIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_play));
                                }
                            });




                            // prepare() on a network URL blocks until enough data is buffered, so
                            // it runs off the main thread. Failures there are logged and shown,
                            // and the dialog is closed.
                            Thread mThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Plays straight from the URL of the Parse file stored
                                        // under the message's file key. The toast and dismiss are
                                        // posted through seekBar because they must run on the main
                                        // thread.
                                        mediaPlayer.setDataSource(message.getParseFile(SocialHelper.messageImageKey).getUrl());
                                        mediaPlayer.prepare();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        seekBar.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                SocialHelper.showToast(context, "Unable to play audio");
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            });

                            mThread.start();

                            mediaPlayer.setOnPreparedListener(
                                    new MediaPlayer.OnPreparedListener() {

                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            if(mp != null){
                                                // Starts playback as soon as the player is prepared,
                                                // with no extra tap, and switches the icon to pause.
                                                mediaPlayer.start();

                                                // turns off play icon
                                                playIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_pause));

                                                wholeLength.setText(SocialHelper.formatDuration(mediaPlayer.getDuration()));
                                                // The duration is in milliseconds and the bar in
                                                // whole seconds: a 95,400 ms clip gives a maximum of
                                                // 95, with integer division dropping the remainder.
                                                seekBar.setMax(mediaPlayer.getDuration() / 1000);

                                                // Reposts itself every 1000 ms, moving the bar to
                                                // the current whole second and setting the time
                                                // label from the millisecond position. It keeps
                                                // running until the dismiss listener removes it from
                                                // the handler.
                                                refreshRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if(mediaPlayer != null){
                                                            int currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                                            seekBar.setProgress(currentPosition);

                                                            currentLength.setText(SocialHelper.formatDuration(mediaPlayer.getCurrentPosition()));
                                                        }
                                                        // this will update every second
                                                        handler.postDelayed(refreshRunnable, 1000);

                                                    }
                                                };


                                                handler.postDelayed(refreshRunnable, 1000);


                                            }
                                        }

                                    });





                            // Removes the pending progress update before releasing the player, so
                            // the runnable does not query a player that has already been released.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                            if(mediaPlayer != null){
                                                if(handler != null){
                                                    handler.removeCallbacks(refreshRunnable);
                                                }
                                                mediaPlayer.release();
                                            }
                                        }

                            });



                        }
                    });







                    break;

                case 4:
                case 5:
                    // Image rows show time, caption, sender and the picture. Tapping the picture
                    // enlarges it.
                    final ImageViewHolder ivh =  (ImageViewHolder) v;

                    // get text time
                    ivh.timeText.setText(SocialHelper.timeAgo(message.getCreatedAt()));

                    ivh.messageText.setText(message.getString(SocialHelper.messageKey));

                    (currentUser = message.getParseUser(SocialHelper.senderKey)).fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject object, ParseException e) {

                            if (null == e) {
                                if (!object.getObjectId().equals(ivh.itemView.getTag())) return;

                                currentUser = (ParseUser) object;
                                // the object has been fetched.


                                ivh.nameText.setText(object.getString(SocialHelper.fullnameKey));

                                SocialHelper.loadImage(ivh.avatarView, object, SocialHelper.avatarKey);


                            } else {
                                // something went wrong
                                e.printStackTrace();
                            }
                        }
                    });



                    ivh.postImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // CLICK TO ENLARGE IMAGE
                            showImagePreview();
                            SocialHelper.loadImage(previewImageView, message, SocialHelper.messageImageKey);
                        }
                    });


                    SocialHelper.loadImage(ivh.postImageView,  message, SocialHelper.messageImageKey);

                    // image messages also reach the log below
                default:
                    // Reached by message types without a case of their own, such as 2, and,
                    // through fall-through, by every image message.
                    Log.e("<><><><><>", "DEFAULT");
            }

        }



        /**
         * Holds the text row's views. The listener is kept through a WeakReference, but the
         * adapter's final listener field keeps the same object strongly reachable for as long as
         * the adapter exists.
         */
        public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public WeakReference<MessageActionListener> listenerRef;
            public RichLinkView linkView;
            public ImageView avatarView;
            public TextView nameText;
            public TextView messageText;
            public TextView timeText;

            public TextViewHolder(View itemView, MessageActionListener listener) {
                super(itemView);
                listenerRef = new WeakReference<>(listener);
                linkView = itemView.findViewById(ViewIds.richLinkView);
                avatarView = itemView.findViewById(ViewIds.imgUserAvatar);
                messageText = (TextView) itemView.findViewById(ViewIds.tvText);

                nameText = itemView.findViewById(ViewIds.tvFullName); //  TextView
                timeText = itemView.findViewById(ViewIds.tvTimesAgo); // TextView
            }

            @Override
            public void onClick(View v) {
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemLongClick(getAdapterPosition());
                return true;
            }
        }

        /**
         * Holds the audio row's views. The play control is what onBindViewHolder attaches the
         * player dialog to.
         */
        public class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public WeakReference<MessageActionListener> listenerRef;
            public View playPauseAction;
            public ImageView avatarView, playIcon;
            public TextView nameText, timeText;

            public AudioViewHolder(View itemView, MessageActionListener listener) {
                super(itemView);
                listenerRef = new WeakReference<>(listener);
                avatarView = itemView.findViewById(ViewIds.imgUserAvatar);
                playIcon = itemView.findViewById(ViewIds.imgPlay);
                playPauseAction = itemView.findViewById(ViewIds.playPauseAction);
                nameText = itemView.findViewById(ViewIds.tvFullName); //  TextView
                timeText = itemView.findViewById(ViewIds.tvTimesAgo); // TextView
            }

            @Override
            public void onClick(View v) {
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemLongClick(getAdapterPosition());
                return true;
            }
        }

        /**
         * Holds the image row's views, including the picture that opens the enlarged preview.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public WeakReference<MessageActionListener> listenerRef;
            public ImageView avatarView, postImageView;
            public View playPauseAction;
            public TextView nameText, messageText, timeText;

            public ImageViewHolder(View itemView, MessageActionListener listener) {
                super(itemView);
                listenerRef = new WeakReference<>(listener);
                avatarView = itemView.findViewById(ViewIds.imgUserAvatar);
                postImageView = (ImageView) itemView.findViewById(ViewIds.postImage); // ImageView
                messageText = (TextView) itemView.findViewById(ViewIds.tvText);
                playPauseAction = itemView.findViewById(ViewIds.playPauseAction);

                nameText = itemView.findViewById(ViewIds.tvFullName); //  TextView
                timeText = itemView.findViewById(ViewIds.tvTimesAgo); // TextView
            }

            @Override
            public void onClick(View v) {
                listenerRef.get().onItemClick(getAdapterPosition(), v);
            }

            @Override
            public boolean onLongClick(View v) {
                listenerRef.get().onItemLongClick(getAdapterPosition());
                return true;
            }
        }

        // sender of the most recently bound or fetched message
        public ParseObject currentUser;

        // audio player progress updates
        public Runnable refreshRunnable;
        /**
         * Replaced each time an audio sheet opens, together with refreshRunnable. The dismiss
         * listener removes whichever pair these fields hold when it runs.
         */
        public Handler handler;


    }
}
