/*
 * Handles the first save of a video post, which PostClickListener makes as a draft before any
 * video data is sent. Once saved, the post has an object id. This callback then hides the post
 * button and the quality choices and starts UploadVideoService as a foreground service with the
 * local path, a file name, that id and the chosen quality. PostActivity's receiver for
 * "video.compressing.quality" broadcasts shows compression progress and closes the screen on
 * "DONE".
 */
package vedic.socialbuzz.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.res2.SocialHelper;
import app.res2.ViewIds;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import vedic.socialbuzz.Services.UploadVideoService;

public class VideoPostSaveCallback implements SaveCallback {
    public final PostClickListener listener;
    public final ProgressDialog dialog;
    public final ParseObject object ;
    public VideoPostSaveCallback(PostClickListener listener, ProgressDialog dialog, ParseObject object){
        this.listener = listener;
        this.dialog=dialog;
        this.object = object;
    }
    @Override
    public void done(ParseException e) {
        if (e == null) {

            dialog.dismiss();


            // Hiding the post button stops another tap from saving a second draft while the upload
            // runs.
            listener.postActivity.findViewById(ViewIds.actionPost).setVisibility(View.GONE);
            listener.postActivity.findViewById(ViewIds.VideoQulityCon).setVisibility(View.GONE);

            final Intent uploadIntent = new Intent(listener.postActivity.context, UploadVideoService.class);
            uploadIntent.putExtra("VideoFilePath", listener.postActivity.videoPath);
            uploadIntent.putExtra("VideoFileName", "video." + listener.postActivity.mediaExtension);
            uploadIntent.putExtra("ObjectId", object.getObjectId());

            uploadIntent.putExtra("VideoQuality", listener.postActivity.videoQuality);
            ContextCompat.startForegroundService(listener.postActivity.context, uploadIntent);




        } else {
            dialog.dismiss();
            SocialHelper.showAlert(e.getLocalizedMessage(), listener.postActivity.context);
        }
    }
}
