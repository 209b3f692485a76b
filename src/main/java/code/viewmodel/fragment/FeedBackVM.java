/*
 * Holds the four feedback fields, checks them in order when send is pressed, and submits them with
 * BookApi.sendFeedback. Checking stops at the first failure and shows its snackbar. On success the
 * fields are emptied and notifyChange lets observers refresh. self must be an AbstractActivity,
 * because every message and the progress indicator go through that cast.
 */
package code.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import code.base.view.AbstractActivity;

import com.hinbook.library.R;

import app.base2.ScreenBase;
import app.api.BookApi;
import app.common.StringUtils;
import app.net.ApiRequest;
import app.net.ApiResponse;

public class FeedBackVM extends ScreenBase {

    /**
     * All four start null; the setters store the input as given, so StringUtils.isEmpty decides
     * what counts as blank.
     */
    private String name, email, subject, content;

    public FeedBackVM(Context context) {
        super(context);
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public void getData(int lastId) {

    }

    /**
     * Checks run in a fixed order: name, email present, email format, subject, content. An empty
     * name with a badly formed email reports only the name.
     */
    public void onClickSendFeedBack(View view) {
        if (StringUtils.isEmpty(name)) {
            ((AbstractActivity) self).showSnackBar(R.string.message_name_empty);
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ((AbstractActivity) self).showSnackBar(R.string.message_email_empty);
            return;
        }
        if (!StringUtils.isValidEmail(email)) {
            ((AbstractActivity) self).showSnackBar(R.string.message_email_wrong_format);
            return;
        }
        if (StringUtils.isEmpty(subject)) {
            ((AbstractActivity) self).showSnackBar(R.string.message_subject_empty);
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ((AbstractActivity) self).showSnackBar(R.string.message_content_empty);
            return;
        }
        ((AbstractActivity) self).showProgress(true);
        // Progress is turned on just before the request and turned off in both callbacks.
        BookApi.sendFeedback(self, name, email, subject, content, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ((AbstractActivity) self).showSnackBar(R.string.successfully);
                // The fields are reset to empty strings, not null, and notifyChange below pushes
                // the blanks to observers.
                name = "";
                email = "";
                subject = "";
                content = "";
                ((AbstractActivity) self).showProgress(false);

                notifyChange();
            }

            @Override
            public void onError(String response) {
                ((AbstractActivity) self).showProgress(false);
                ((AbstractActivity) self).showSnackBar(response.toString());
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
