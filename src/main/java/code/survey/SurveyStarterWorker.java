/*
 * Background job that opens the survey unless a quiz is in progress. While
 * BindingAdapters.isInQuiz is true it only sets isSurveyScheduled, which SurveyActivity clears
 * when it opens. Otherwise it clears the flag and starts SurveyActivity with
 * FLAG_ACTIVITY_NEW_TASK, which is needed because the context is not an activity. Either way the
 * work reports success.
 */
package code.survey;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common.BindingAdapters;

public class SurveyStarterWorker extends Worker {

    public Context context;
    public SurveyStarterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        Log.d("SurveyStarterWorker", "SurveyWorker -> params = [" + workerParams + "]");
    }

    @NonNull
    @Override
    public Result doWork() {
        if (BindingAdapters.isInQuiz) {
            BindingAdapters.isSurveyScheduled = true;
            Log.d("SurveyStarterWorker", "SurveyWorker -> doWork() called - IS_IN_QUIZ ");

        } else {
            Log.d("SurveyStarterWorker", "SurveyWorker -> doWork() called");

            BindingAdapters.isSurveyScheduled = false;
            Intent intent = new Intent(context, SurveyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return Result.success();
    }
}
