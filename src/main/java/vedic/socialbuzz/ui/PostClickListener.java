/*
 * Builds and saves a new post when the post button is tapped. It fills a fresh ParseObject with
 * the author, false flags and empty lists, then takes one path by what the activity holds: video
 * bytes first, then audio bytes or a recording, then images, then plain text. The media paths
 * upload files first and finish in the save callbacks, which end in PostActivity.saveGroupAndPost.
 * The video path instead saves a draft and leaves the upload to VideoPostSaveCallback. The
 * progress dialog created here travels with the post, and whichever step finishes or fails
 * dismisses it.
 */
package vedic.socialbuzz.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.res2.SocialHelper;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;

public class PostClickListener implements View.OnClickListener {
    public final PostActivity postActivity;


    public PostClickListener(PostActivity postActivity){
        this.postActivity = postActivity;
    }
    @Override
    public void onClick(View v) {
        // An empty body stops everything: the field gets an error, and nothing is created or
        // uploaded.
        if(postActivity.postBody.getText().toString().length() > 0) {

            // SHOW HUD
            final ProgressDialog hud = new ProgressDialog(postActivity.context);
            // The dialog can't be cancelled, so it stays up until a callback dismisses it at the
            // end of the upload chain.
            hud.setCancelable(false);
            hud.setTitle("Please Wait");
            hud.setMessage("Processing...");
            hud.show();

            // Every list field starts as an empty JSONArray and both flags start false, so a new
            // post has no likes, reports, bookmarks or collection entries.
            final ParseObject object = new ParseObject(SocialHelper.buzzClassName);
            object.put(SocialHelper.userPointerKey, ParseUser.getCurrentUser());
            object.put(SocialHelper.isPinnedKey, false);
            object.put(SocialHelper.reportedByKey, new JSONArray());
            object.put(SocialHelper.likedByKey, new JSONArray());
            object.put(SocialHelper.followedByKey, new JSONArray());
            object.put(SocialHelper.bookmarkedByKey, new JSONArray());
            object.put(SocialHelper.rebuzzedByKey, new JSONArray());
            object.put(SocialHelper.blockedByKey, new JSONArray());
            object.put(SocialHelper.mutedByKey, new JSONArray());
            object.put(SocialHelper.inCollectionsKey, new JSONArray());
            object.put(SocialHelper.isDraftKey, false);
            // Video takes priority over every other media kind; videoBytes is set when a video is
            // picked in onActivityResult.
            if (postActivity.videoBytes != null) {
                // The post is saved as a draft of type 2, because a separate service uploads its
                // video later. Group, type, text and keywords are set here directly, since this
                // path never calls saveGroupAndPost.
                object.put(SocialHelper.isDraftKey, true);
                postActivity.postType = 2;
                if (!postActivity.groupId.equals("-")) {
                    object.put(SocialHelper.isGroupPostKey, true);
                    object.put(SocialHelper.groupPointerKey, ParseObject.createWithoutData(SocialHelper.collectionsClassName, postActivity.groupId));
                } else {
                    object.put(SocialHelper.isGroupPostKey, false);
                }
                object.put(SocialHelper.contentTypeKey, postActivity.postType);
                object.put(SocialHelper.textKey, postActivity.postBody.getText().toString());
                if (postActivity.keywordTags.getTagList().size() > 0)
                    object.put(SocialHelper.keywordsKey, postActivity.keywordTags.getTagList());
                else
                    object.put(SocialHelper.keywordsKey, new JSONArray());

                object.saveInBackground(new VideoPostSaveCallback(this, hud, object));
            }
            else if (postActivity.audioBytes != null || postActivity.hasRecording) {
                final ParseFile file;
                if(postActivity.hasRecording){
                    try {

                        // The recording is read from disk only now. A read failure shows the
                        // message, closes the dialog and returns before anything is uploaded.
                        postActivity.audioBytes = PostActivity.readFileBytes(postActivity.recordingPath);
                        file = new ParseFile("recorded.3gp", postActivity.audioBytes);
                    }
                    catch(Exception e){
                        SocialHelper.showToast(postActivity.context, e.getMessage());
                        hud.dismiss();
                        SocialHelper.hideHud();
                        return;
                    }
                }
                else{
                    file = new ParseFile("audio." + postActivity.mediaExtension, postActivity.audioBytes);
                }
                // Type 3 is set on the activity, and saveGroupAndPost writes it once
                // AudioPostSaveCallback has attached the uploaded file.
                postActivity.postType = 3;
                hud.setMessage("Uploading audio file...");
                file.saveInBackground(new AudioPostSaveCallback(this, object, file, hud));
            }

            else if (postActivity.hasMedia) {

                hud.setMessage("Uploading image(s)...");
                postActivity.postType = 4;
                // mediaCount is stored as the image count and also picks the chain: 1 uses
                // PrimaryImageSaveCallback, 2 FirstImageSaveCallback, 3 SecondImageSaveCallback
                // and 4 ThirdImageSaveCallback. With three filled slots, for example, slot one
                // uploads here, slots two and three follow in turn, and then the post is saved.
                object.put(SocialHelper.imagesKey, postActivity.mediaCount);
                object.put(SocialHelper.hasMediaKey, true);
                switch (postActivity.mediaCount) {
                    case 1:
                        // Slot one is always prepared here. A GIF reuses its hosted file, while a
                        // picked picture is taken from imageView1 and encoded as a quality-100
                        // JPEG named "image.jpg".
                        if (postActivity.gifSelected1) {
                            postActivity.mainImageFile = postActivity.gifFile1;
                        } else {
                            postActivity.selectedBitmap = ((BitmapDrawable) postActivity.imageView1.getDrawable()).getBitmap();
                            postActivity.byteStream = new ByteArrayOutputStream();
                            postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, postActivity.byteStream);
                            postActivity.imageBytes = postActivity.byteStream.toByteArray();
                            postActivity.mainImageFile = new ParseFile("image.jpg", postActivity.imageBytes);
                        }

                        postActivity.mainImageFile.saveInBackground(new PrimaryImageSaveCallback(this, object, hud));

                        break;
                    case 2:
                        if (postActivity.gifSelected1) {
                            postActivity.mainImageFile = postActivity.gifFile1;
                        } else {
                            postActivity.selectedBitmap = ((BitmapDrawable) postActivity.imageView1.getDrawable()).getBitmap();
                            postActivity.byteStream = new ByteArrayOutputStream();
                            postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, postActivity.byteStream);
                            postActivity.imageBytes = postActivity.byteStream.toByteArray();
                            postActivity.mainImageFile = new ParseFile("image.jpg", postActivity.imageBytes);
                        }

                        postActivity.mainImageFile.saveInBackground(new FirstImageSaveCallback(this, object, hud));
                        break;
                    case 3:
                        if (postActivity.gifSelected1) {
                            postActivity.mainImageFile = postActivity.gifFile1;
                        } else {
                            postActivity.selectedBitmap = ((BitmapDrawable) postActivity.imageView1.getDrawable()).getBitmap();
                            postActivity.byteStream = new ByteArrayOutputStream();
                            postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, postActivity.byteStream);
                            postActivity.imageBytes = postActivity.byteStream.toByteArray();
                            postActivity.mainImageFile = new ParseFile("image.jpg", postActivity.imageBytes);
                        }

                        postActivity.mainImageFile.saveInBackground(new SecondImageSaveCallback(this, object, hud));
                        break;

                    case 4:
                        if (postActivity.gifSelected1) {
                            postActivity.mainImageFile = postActivity.gifFile1;
                        } else {
                            postActivity.selectedBitmap = ((BitmapDrawable) postActivity.imageView1.getDrawable()).getBitmap();
                            postActivity.byteStream = new ByteArrayOutputStream();
                            postActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, postActivity.byteStream);
                            postActivity.imageBytes = postActivity.byteStream.toByteArray();
                            postActivity.mainImageFile = new ParseFile("image.jpg", postActivity.imageBytes);
                        }

                        postActivity.mainImageFile.saveInBackground(new ThirdImageSaveCallback(this, object, hud));

                        break;
                }

            }
            else {
                // A text-only post has nothing to upload, so it goes straight to saveGroupAndPost
                // with type 1.
                postActivity.postType = 1;
                object.put(SocialHelper.hasMediaKey, false);
                postActivity.saveGroupAndPost(hud, object);
            }

        } else {
            postActivity.postBody.setError("Can not be empty!");
        }
    }
}
