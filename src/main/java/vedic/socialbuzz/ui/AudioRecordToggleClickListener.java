/*
 * Records a voice clip from a single toggle button and posts it as an "[Audio]" comment on a buzz.
 * The activity's audioState string carries the state between clicks, and its outputFile field
 * carries the clip's path between the start and stop branches. On stop, the bytes are uploaded as
 * a ParseFile and then passed through CommentAudioUploadCallback, CommentAudioSavedCallback and
 * CommentAudioAuthorFetchCallback, which attach the file, save the comment and notify the post's
 * author.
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

/**
 * One button both starts and stops a recording. activity.audioState holds the state: "NONE" means idle
 * and "RECORDING" means in progress.
 */
public class AudioRecordToggleClickListener implements View.OnClickListener {

    /**
     * Started on the indicator view while recording and cancelled when the next click stops it.
     */
    public final Animation blinkAnimation;
    /**
     * Hidden while a recording runs and shown again on every path that leaves audioState at
     * "NONE".
     */
    public final View optionView1;
    public final View optionView2;
    public final View recordingIndicator;
    public final ItemClickListener itemClickListener;
    /**
     * The buzz that the audio comment points to. The save callback also reads its user pointer to
     * find whom to notify.
     */
    public final ParseObject buzz;
    /**
     * Bottom sheet that CommentAudioSavedCallback dismisses once the comment is saved.
     */
    public final BottomSheetDialog dialog;

    /**
     * Holds only references. Nothing is started until onClick runs.
     */
    public AudioRecordToggleClickListener(final ItemClickListener itemClickListener,
                                   final View optionView1, final View optionView2,
                                   final View recordingIndicator,
                                   final Animation blinkAnimation,
                                   final ParseObject buzz,
                                   final BottomSheetDialog dialog) {
        this.itemClickListener = itemClickListener;
        this.optionView1 = optionView1;
        this.optionView2 = optionView2;
        this.recordingIndicator = recordingIndicator;
        this.blinkAnimation = blinkAnimation;
        this.buzz = buzz;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.e("<><><><>", "Pressed");
        // Not recording yet: start a new recording, otherwise stop it and send it as a comment
        if (itemClickListener.activity.audioState.equals("NONE")) {
            // The two option views are hidden first. The check further down restores them if
            // recording fails to start, for example when permission is missing.
            optionView1.setVisibility(View.GONE);
            optionView2.setVisibility(View.GONE);

            // When permission is not yet granted, the else branch only requests it and audioState
            // stays "NONE". The user has to tap again after granting it.
            if (GroupActivity.ensureStoragePermissions(itemClickListener.activity)) {
                SocialHelper.showToast(itemClickListener.activity.context, "Recording...");
                // The path is the external storage root, a slash, the id from generateRandomId(5),
                // and then "AudioRecording.3gp". The stop branch reads this same field to upload
                // the file.
                itemClickListener.activity.outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + GroupActivity.generateRandomId(5) + "AudioRecording.3gp";

                itemClickListener.activity.setupRecorder();

                try {
                    // audioState is set to "RECORDING" before prepare and start. Either catch sets
                    // it back to "NONE", so a failed start leaves the button idle.
                    itemClickListener.activity.audioState = "RECORDING";
                    itemClickListener.activity.recorder.prepare();
                    itemClickListener.activity.recorder.start();
                    recordingIndicator.startAnimation(blinkAnimation);
                } catch (IllegalStateException e) {
                    itemClickListener.activity.audioState = "NONE";
                    SocialHelper.showToast(itemClickListener.activity.context,
                            "Your microphone is in use already!");
                } catch (Exception ee) {
                    itemClickListener.activity.audioState = "NONE";
                    SocialHelper.showToast(itemClickListener.activity.context,
                            "Your microphone is in use already!");
                }
            } else {
                GroupActivity.requestStoragePermissions(itemClickListener.activity);
            }
            // Reached after every start attempt. The options come back only if recording did not
            // begin.
            if (itemClickListener.activity.audioState.equals("NONE")) {
                optionView1.setVisibility(View.VISIBLE);
                optionView2.setVisibility(View.VISIBLE);
            }
        } else {
            blinkAnimation.cancel();
            try {
                // If stop throws, the state is reset, the options are shown and the method returns
                // without uploading. The finally block still releases the recorder before that
                // return.
                itemClickListener.activity.recorder.stop();
            } catch (RuntimeException e) {
                itemClickListener.activity.audioState = "NONE";
                optionView1.setVisibility(View.VISIBLE);
                optionView2.setVisibility(View.VISIBLE);
                return;
            } finally {
                itemClickListener.activity.recorder.release();
            }
            // The state is reset only after stop succeeds, so the next click starts a new
            // recording.
            itemClickListener.activity.audioState = "NONE";

            try {
                optionView1.setVisibility(View.VISIBLE);
                optionView2.setVisibility(View.VISIBLE);

                SocialHelper.showToast(itemClickListener.activity.context, "Sending...");
                SocialHelper.showHud(itemClickListener.activity.context);
                // The comment links the buzz and the current user, with "[Audio]" as its text
                // body. The file is attached later, in CommentAudioUploadCallback.
                final ParseObject comment = new ParseObject(SocialHelper.commentsClassName);
                comment.put(SocialHelper.buzzPointerKey, buzz);
                comment.put(SocialHelper.commentBodyKey, "[Audio]");
                comment.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());

                // Reads the whole clip from outputFile into memory and names the uploaded file
                // "recorder.3gp", whatever the local name is.
                ParseFile file = new ParseFile("recorder.3gp",
                        PostActivity.readFileBytes(itemClickListener.activity.outputFile));
                // The upload runs in the background. The HUD shown above is hidden by whichever
                // callback in the chain finishes or fails.
                file.saveInBackground(new CommentAudioUploadCallback(this, comment, file));
            } catch (Exception e) {
                optionView1.setVisibility(View.VISIBLE);
                optionView2.setVisibility(View.VISIBLE);
                SocialHelper.showToast(itemClickListener.activity.context, e.getMessage());
                SocialHelper.hideHud();
            }
        }
    }
}
