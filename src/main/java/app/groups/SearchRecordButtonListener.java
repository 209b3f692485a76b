/*
 * Drives the audio comment button of a post's comment sheet as a two-step toggle kept in the
 * fragment's recording state, "NONE" or "RECORDING". The first tap records to a new .3gp file on
 * external storage; the second stops the recorder, releases it, reads the file and uploads it as a
 * ParseFile. AudioUploadCallback then carries the comment and file on, and its save ends in
 * SearchAudioCommentSaveCallback, which dismisses the dialog held here.
 */
package app.groups;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.res2.SocialHelper;
import vedic.socialbuzz.ui.PostActivity;

public class SearchRecordButtonListener implements View.OnClickListener {
    public final PostItemClickListener itemClickListener;
    /**
     * Hidden while recording and shown again whenever recording stops or fails, together with
     * postCommentView.
     */
    public final View addImageView;
    public final View postCommentView;
    public final View recordingImageView;
    /**
     * Runs on recordingImageView for as long as recording lasts.
     */
    public final Animation blinkAnimation;
    public final ParseObject post;
    public final BottomSheetDialog dialog;

    public SearchRecordButtonListener(PostItemClickListener itemClickListener, View addImageView, View postCommentView, View recordingImageView,
                                Animation blinkAnimation, ParseObject post, BottomSheetDialog dialog) {
        this.itemClickListener = itemClickListener;
        this.addImageView = addImageView;
        this.postCommentView = postCommentView;
        this.recordingImageView = recordingImageView;
        this.blinkAnimation = blinkAnimation;
        this.post = post;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.e("<><><><>", "Pressed");

        // Not recording yet: start recording; otherwise stop and upload the recording
        if (SocialSearchFragment.getRecordingState(itemClickListener.fragment).equals("NONE")) {
            addImageView.setVisibility(View.GONE);
            postCommentView.setVisibility(View.GONE);
            // Without record access the views come back at once and access is requested; the user
            // must tap again after granting it.
            if (SocialSearchFragment.ensurePermissions(itemClickListener.fragment)) {
                SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), "Recording...");
                // randomId(5) prefixes the name, so each recording gets its own file under the
                // storage root; the path is kept on the fragment for the stop step.
                SocialSearchFragment.setRecordingPath(itemClickListener.fragment, Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + SocialSearchFragment.randomId(5) + "AudioRecording.3gp");
                itemClickListener.fragment.prepareRecorder();
                try {
                    // The state is set before prepare and start, so either catch can set it back
                    // to "NONE" and show the views again.
                    SocialSearchFragment.setRecordingState(itemClickListener.fragment, "RECORDING");
                    SocialSearchFragment.getRecorder(itemClickListener.fragment).prepare();
                    SocialSearchFragment.getRecorder(itemClickListener.fragment).start();
                    recordingImageView.startAnimation(blinkAnimation);
                } catch (IllegalStateException e) {
                    SocialSearchFragment.setRecordingState(itemClickListener.fragment, "NONE");
                    addImageView.setVisibility(View.VISIBLE);
                    postCommentView.setVisibility(View.VISIBLE);
                    SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), "Your microphone is in use already!");
                } catch (Exception e) {
                    SocialSearchFragment.setRecordingState(itemClickListener.fragment, "NONE");
                    addImageView.setVisibility(View.VISIBLE);
                    postCommentView.setVisibility(View.VISIBLE);
                    SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), "Your microphone is in use already!");
                }
            } else {
                addImageView.setVisibility(View.VISIBLE);
                postCommentView.setVisibility(View.VISIBLE);
                SocialSearchFragment.requestRecordAccess(itemClickListener.fragment);
            }
        } else {
            blinkAnimation.cancel();
            try {
                // stop throws a RuntimeException when no usable audio was recorded, for instance
                // on a very short press; the state is then reset and no upload starts.
                SocialSearchFragment.getRecorder(itemClickListener.fragment).stop();
            } catch (RuntimeException e) {
                SocialSearchFragment.setRecordingState(itemClickListener.fragment, "NONE");
                addImageView.setVisibility(View.VISIBLE);
                postCommentView.setVisibility(View.VISIBLE);
                return;
            } finally {
                // The finally block releases the recorder even on the early return, so each start
                // is matched by one release.
                SocialSearchFragment.getRecorder(itemClickListener.fragment).release();
            }
            // Reached only after a successful stop; the next tap starts a new recording.
            SocialSearchFragment.setRecordingState(itemClickListener.fragment, "NONE");
            try {

                addImageView.setVisibility(View.VISIBLE);
                postCommentView.setVisibility(View.VISIBLE);
                SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), "Sending...");
                SocialHelper.showHud(SocialSearchFragment.getHostContext(itemClickListener.fragment));
                // The comment gets its post pointer, the "[Audio]" body and the current user now,
                // but is saved only after the file upload.
                final ParseObject comment = new ParseObject(SocialHelper.commentsClassName);
                comment.put(SocialHelper.buzzPointerKey, post);
                comment.put(SocialHelper.commentBodyKey, "[Audio]");
                comment.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());
                // A failed read lands in the catch below, which hides the HUD and shows the error
                // text.
                byte[] fileBytes = PostActivity.readFileBytes(SocialSearchFragment.getRecordingPath(itemClickListener.fragment));
                ParseFile file = new ParseFile("recorder.3gp", fileBytes);
                // The file is uploaded first; the callback receives the unsaved comment and the
                // file.
                file.saveInBackground(new AudioUploadCallback(this, comment, file));

            } catch (Exception e) {
                addImageView.setVisibility(View.VISIBLE);
                postCommentView.setVisibility(View.VISIBLE);
                SocialHelper.showToast(SocialSearchFragment.getHostContext(itemClickListener.fragment), e.getMessage());
                SocialHelper.hideHud();
            }

        }
    }
}
