/*
 * Runs the audio comment flow in three steps. One tap starts the activity's recorder. The next tap
 * stops it and uploads the 3gp file as a ParseFile. Nested callbacks then save a comment of
 * content type 3 pointing at the post and push a notification to the post's author. The recording
 * state lives on ProfileSocialActivity (audioState, audioFilePath, recorder), so one recording per
 * activity is tracked at a time. The add-image and post buttons are hidden while recording and
 * shown again on each path that ends it.
 */
package vedic.socialbuzz.ui;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.res2.SocialHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.parse.GetCallback;

/**
 * Toggles audio recording for a comment. A tap with audioState "NONE" starts recording. Any
 * other state stops it and uploads the file as an audio comment.
 */
public class RecordAudioClickListener implements View.OnClickListener {
    public final PostActionListener listener;

    public final View addImageButton; // Button to add image
    public final View postButton; // Button to post comment
    public final View recordingIcon; // Visual indicator of recording
    public final Animation blinkAnimation; // Blink animation for recording icon
    public final ParseObject postObject; // The post being commented on
    public final BottomSheetDialog dialog; // Bottom sheet dialog for comment UI

    // Constructor to pass required UI elements and data
    public RecordAudioClickListener(PostActionListener listener, View addImageButton, View postButton,
                                    View recordingIcon, Animation blinkAnimation, ParseObject postObject,
                                    BottomSheetDialog dialog) {
        this.listener = listener;
        this.addImageButton = addImageButton;
        this.postButton = postButton;
        this.recordingIcon = recordingIcon;
        this.blinkAnimation = blinkAnimation;
        this.postObject = postObject;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.e("<><><><>", "Pressed"); // Log button press for debugging

        // Check if recording has not started
        if (listener.activity.audioState.equals("NONE")) {
            // Hide buttons during recording
            addImageButton.setVisibility(View.GONE);
            // The buttons are hidden before the permission check; the check at the end of this
            // branch shows them again if recording did not start.
            postButton.setVisibility(View.GONE);

            // Check required permissions
            if (ProfileSocialActivity.invokeCheckPermissions(listener.activity)) {
                // The file path is built from the external storage root and a random prefix, and
                // it is kept on the activity so the stopping tap reads the same file.
                SocialHelper.showToast(listener.activity.context, "Recording...");

                // Define audio file path using a random prefix
                listener.activity.audioFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                        ProfileSocialActivity.invokeGenerateRandomId(5) + "AudioRecording.3gp";

                // Configure the recorder
                listener.activity.setupRecorder();

                // audioState becomes RECORDING before prepare and start, so either catch block can
                // put it back to NONE if they fail.
                try {
                    // Begin recording
                    listener.activity.audioState = "RECORDING";
                    listener.activity.recorder.prepare();
                    listener.activity.recorder.start();
                    recordingIcon.startAnimation(blinkAnimation); // Show blinking icon
                } catch (IllegalStateException e) {
                    // Both catch blocks reset the state to NONE, so the next tap tries to start
                    // again instead of trying to stop a recorder that never ran.
                    listener.activity.audioState = "NONE";
                    SocialHelper.showToast(listener.activity.context,
                            "Your microphone is in use already!");
                } catch (Exception e) {
                    listener.activity.audioState = "NONE";
                    SocialHelper.showToast(listener.activity.context,
                            "Your microphone is in use already!");
                }
            } else {
                // Request permissions if not granted
                ProfileSocialActivity.invokeRequestRecordPermissions(listener.activity);
            }
            // Also reached after a permission request, because audioState is still NONE there, so
            // the buttons come back whenever no recording began.
            if (listener.activity.audioState.equals("NONE")) {
                addImageButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);
            }

        } else {
            // Stop recording if already in progress
            blinkAnimation.cancel(); // Stop animation
            // The finally block releases the recorder whether stop succeeded or threw, including
            // on the early return; setupRecorder builds a fresh one at the next start.
            try {
                listener.activity.recorder.stop(); // Stop recorder
            } catch (RuntimeException e) {
                // No usable audio was recorded: reset the state and skip the upload.
                listener.activity.audioState = "NONE";
                addImageButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);
                return;
            } finally {
                listener.activity.recorder.release();
            }
            // Cleared before the upload begins, so a tap during the upload starts a new recording
            // instead of stopping again.
            listener.activity.audioState = "NONE";

            // Restore buttons and upload audio comment
            try {
                addImageButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);

                SocialHelper.showToast(listener.activity.context, "Sending...");
                SocialHelper.showHud(listener.activity.context); // Show loading indicator

                // Create a new ParseObject for the comment
                ParseObject commentObject = new ParseObject(SocialHelper.commentsClassName);
                commentObject.put(SocialHelper.buzzPointerKey, postObject); // Associate with the post
                commentObject.put(SocialHelper.commentBodyKey, "[Audio]"); // Placeholder text
                commentObject.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());

                // Attach audio file to the comment
                ParseFile audio = new ParseFile("recorder.3gp",
                        PostActivity.readFileBytes(listener.activity.audioFilePath));
                // The file is uploaded first. Only after that succeeds does CommentUploadCallback
                // attach it and save the comment, so a failed upload leaves no comment record.
                audio.saveInBackground(new CommentUploadCallback(this, commentObject, audio));
            } catch (Exception e) {
                // Reading the file or building the ParseFile can throw. In that case no callback
                // will run, so the HUD is hidden here.
                addImageButton.setVisibility(View.VISIBLE);
                postButton.setVisibility(View.VISIBLE);
                SocialHelper.showToast(listener.activity.context, e.getMessage());
                SocialHelper.hideHud();
            }
        }
    }

    /**
     * Second step: runs when the audio file upload finishes.
     */
    public static class CommentUploadCallback implements SaveCallback {

        public final ParseObject comment;
        public final ParseFile file;
        public final RecordAudioClickListener recordListener;

        public CommentUploadCallback(RecordAudioClickListener recordListener, ParseObject object, ParseFile file) {
            this.recordListener = recordListener;
            this.comment = object;
            this.file = file;
        }

        @Override
        public void done(ParseException e) {
            if (e == null) {
                // File uploaded: attach it to the comment and save
                comment.put(SocialHelper.commentImageKey, file);
                // Type 3 marks an audio comment, beside 1 for text and 4 for image in the other
                // senders. The audio file is stored under the same commentImageKey field that
                // image comments use.
                comment.put(SocialHelper.commentContentTypeKey, 3);
                comment.saveInBackground(new CommentSavedCallback(this));
            } else {
                SocialHelper.hideHud();
                SocialHelper.showToast(recordListener.listener.activity.context, e.getMessage());
            }
        }

        /**
         * Third step: runs when the comment object save finishes.
         */
        public static class CommentSavedCallback implements SaveCallback {

            public final CommentUploadCallback uploadCallback;

            public CommentSavedCallback(CommentUploadCallback uploadCallback) {
                this.uploadCallback = uploadCallback;
            }

            @Override
            public void done(ParseException e) {
                if (e == null) {
                    SocialHelper.hideHud();
                    String message = ParseUser.getCurrentUser().getString(SocialHelper.fullnameKey) + " left comment on your post.";
                    // Load the post's author to notify them
                    ParseObject object = uploadCallback.recordListener.postObject.getParseObject(SocialHelper.userPointerKey);
                    // The sheet closes and the toast shows without waiting for this fetch;
                    // CommentNotifyCallback sends the push only if the fetch succeeds.
                    object.fetchIfNeededInBackground(
                            new CommentNotifyCallback(this, message));
                    uploadCallback.recordListener.dialog.dismiss();
                    SocialHelper.showToast(uploadCallback.recordListener.listener.activity.context, "Comment posted!");
                    // Rebinds every row of the activity's post list.
                    ProfileSocialActivity.getRecyclerView(uploadCallback.recordListener.listener.activity).getAdapter().notifyDataSetChanged();
                } else {
                    SocialHelper.hideHud();
                    SocialHelper.showToast(uploadCallback.recordListener.listener.activity.context, e.getMessage());
                }
            }

            /**
             * Final step: pushes the new-comment message to the fetched post author.
             */
            public static class CommentNotifyCallback implements GetCallback<ParseObject> {

                public final CommentSavedCallback savedCallback;
                public final String message;

                public CommentNotifyCallback(CommentSavedCallback savedCallback, String message) {
                    this.savedCallback = savedCallback;
                    this.message = message;
                }

                @Override
                public void done(ParseObject object, ParseException e) {
                    if (e == null) {
                        // The cast requires the fetched author to be a ParseUser; a failed fetch
                        // only prints its stack trace.
                        SocialHelper.sendPushNotification(message, (ParseUser) object,
                                savedCallback.uploadCallback.recordListener.listener.activity.context,
                                SocialHelper.newCommentPushType
                        );
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
