/*
 * Adapts a Parse query callback to SurveyActivity, handing the fetched list and any error to
 * onQuestionsFetched.
 */
package app.survey;

import code.survey.SurveyActivity;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class SurveyCallback implements FindCallback {

    public final SurveyActivity activity;

    public SurveyCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    public final void done(List objects, ParseException e) {
        activity.onQuestionsFetched(objects, e);
    }

    @Override
    public final void done(Object objects, Throwable e) {
        // Casts and forwards to the typed overload, so the throwable must be a ParseException or
        // null.
        done((List) objects, (ParseException) e);
    }
}
