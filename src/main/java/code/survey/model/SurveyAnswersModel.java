/*
 * Parse object stored under the "Survey_Answers" class. It inherits every question accessor and
 * adds the answer, question id, app version and user pointer, each written with put. answerText is
 * different: it is a plain field on this Java instance and is never passed to put.
 */
package code.survey.model;

import com.ads.control.UsersSocialModel;
import com.parse.ParseClassName;

import java.io.Serializable;

@ParseClassName("Survey_Answers")
public class SurveyAnswersModel extends SurveyQuestionsModel implements Serializable {
    /**
     * Lives only on this instance. Save, fetch and serialization of the Parse data do not carry
     * it, so it has to be set again wherever it is needed.
     */
    public String answerText;

    public String getAnswer(){
        return getString("answer");
    }

    public String getAnswerText(){
        return answerText;
    }

    public String getQuestionId(){
        return getString("questionId");
    }

    public void setAnswer(String answer) {
        put("answer", answer);
    }

    public void setAppVersion(String appVersion) {
        put("app_version", appVersion);
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionId(String question) {
        put("questionId", question);
    }

    public void setUserPointer(UsersSocialModel userPointer) {
        put("userPointer", userPointer);
    }

}
