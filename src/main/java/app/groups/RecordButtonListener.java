/*
 * Toggles audio-comment recording on each click, using the fragment's audioStatus string as shared
 * state: "NONE" starts a recording, and any other value stops it. Stopping releases the recorder,
 * reads the recorded file back and uploads it as a ParseFile. RecordUploadCallback,
 * RecordSaveCallback and RecordFetchCallback then save the comment, close the sheet and notify the
 * author. The hint and sending views stay hidden while recording and are shown again on every exit
 * path.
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

public class RecordButtonListener implements View.OnClickListener {
    public final PostClickListener postClickListener;
    public final View hintView;
    public final View sendingView;
    public final View recordIcon;
    public final Animation pulseAnimation;
    /**
     * RecordSaveCallback reads parentPost and dialog back to find the post's author and to close
     * the sheet.
     */
    public final ParseObject parentPost;
    public final BottomSheetDialog dialog;

    public RecordButtonListener(PostClickListener postClickListener, View hintView, View sendingView, View recordIcon,
                         Animation pulseAnimation, ParseObject parentPost, BottomSheetDialog dialog) {
        this.postClickListener = postClickListener;
        this.hintView = hintView;
        this.sendingView = sendingView;
        this.recordIcon = recordIcon;
        this.pulseAnimation = pulseAnimation;
        this.parentPost = parentPost;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.e("<><><><>", "Pressed");
        if (postClickListener.fragment.audioStatus.equals("NONE")) {
            hintView.setVisibility(View.GONE);
            sendingView.setVisibility(View.GONE);
            if(HomeFragment.checkPermissionsFor(postClickListener.fragment)) {
                SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment),
                        "Recording...");
                // The path is stored on the fragment so the stop branch can read the same file
                // back. It sits under the external storage root and ends in AudioRecording.3gp.
                postClickListener.fragment.
                        audioName = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/" + HomeFragment.createRandomString(5) + "AudioRecording.3gp";
                // prepareRecorder runs before each start because the stop branch always releases
                // the recorder in its finally block.
                postClickListener.fragment.prepareRecorder();
                try {
                    // The status becomes RECORDING before prepare and start, so both catch blocks
                    // reset it to NONE. Without that reset, the next click would try to stop a
                    // recorder that never started.
                    postClickListener.fragment.audioStatus = "RECORDING";
                    postClickListener.fragment.recorder.prepare();
                    postClickListener.fragment.recorder.start();
                    recordIcon.startAnimation(pulseAnimation);
                } catch (IllegalStateException e) {
                    postClickListener.fragment.audioStatus = "NONE";
                    hintView.setVisibility(View.VISIBLE);
                    sendingView.setVisibility(View.VISIBLE);
                    SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment),
                            "Your microphone is in use already!");
                } catch (Exception e) {
                    postClickListener.fragment.audioStatus = "NONE";
                    hintView.setVisibility(View.VISIBLE);
                    sendingView.setVisibility(View.VISIBLE);
                    SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment),
                            "Your microphone is in use already!");
                }
            } else {
                hintView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.VISIBLE);
                // Without permission, the views are restored and audio permission is requested.
                // Recording does not start here, so the user must click again after granting it.
                HomeFragment.requestAudioPermissions(postClickListener.fragment);
            }
        } else {
            // The pulse animation started with the recording is cancelled before the recorder is
            // stopped.
            pulseAnimation.cancel();
            try {
                postClickListener.fragment.recorder.stop();
            } catch (RuntimeException e) {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when it is stopped right after starting. In that case the state
                // resets and nothing is uploaded, while finally still releases the recorder.
                postClickListener.fragment.audioStatus = "NONE";
                hintView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.VISIBLE);
                return;
            } finally {
                postClickListener.fragment.recorder.release();
            }
            postClickListener.fragment.audioStatus = "NONE";
            try {
                hintView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.VISIBLE);
                SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment),
                        "Sending...");
                // The HUD is shown before the comment is built, so the catch below can hide it if
                // reading the file fails. On success, the callbacks hide it.
                SocialHelper.showHud(HomeFragment.getContext(postClickListener.fragment));
                final ParseObject object = new ParseObject(SocialHelper.commentsClassName);
                object.put(SocialHelper.buzzPointerKey, parentPost);
                // Audio comments carry the placeholder body "[Audio]". The file and content type 3
                // are added in RecordUploadCallback once the upload succeeds.
                object.put(SocialHelper.commentBodyKey, "[Audio]");
                object.put(SocialHelper.commentUserPointerKey, ParseUser.getCurrentUser());
                byte[] bytes = PostActivity.readFileBytes(postClickListener.fragment.
                        audioName);
                final ParseFile file = new ParseFile("recorder.3gp", bytes);
                file.saveInBackground(new RecordUploadCallback(this, object, file));
            } catch (Exception ex) {
                hintView.setVisibility(View.VISIBLE);
                sendingView.setVisibility(View.VISIBLE);
                SocialHelper.showToast(HomeFragment.getContext(postClickListener.fragment),
                        ex.getMessage());
                SocialHelper.hideHud();
            }
        }
    }
}
