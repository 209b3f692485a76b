/*
 * Parse object stored under the "Survey_Answers" class name... correction: stored under
 * "Survey_Questions", with typed getters and setters over its keys. Each getter reads the stored
 * value by key and each setter writes it with put. The same key strings are inherited by
 * SurveyAnswersModel, so answer rows also carry question text, options, position and type.
 */
package code.survey.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.List;

@ParseClassName("Survey_Questions")
public class SurveyQuestionsModel extends ParseObject{
    public List<String> getOptions () {
        return getList("options");
    }

    public String getQuestion () {
        return getString("question");
    }

    /**
     * With the Parse SDK, a missing "isMandatory" key reads as false, so a question is optional
     * unless the flag was saved.
     */
    public boolean isMandatory () {
        return getBoolean("isMandatory");
    }

    /**
     * A missing position reads as 0, so unsaved positions sort together at the front.
     */
    public int getQuestionPosition(){
        return getInt("questionPosition");
    }

    public String getQuestionType(){
        return getString("questionType");
    }

    public void setOptions (List<String> options) {
        put("options", options);
    }

    public void setQuestion (String question) {
        put("question", question);
    }

    public void setMandatory (boolean isMandatory) {
        put("isMandatory", isMandatory);
    }

    public void setQuestionPosition(int questionPosition){
        put ("questionPosition", questionPosition);
    }

    /**
     * Writes "questionSubtype". No getter reads it in this class.
     */
    public void setQuestionSubtype(String questionSubtype){
        put("questionSubtype", questionSubtype);
    }

    public void setQuestionType(String questionType){
        put("questionType", questionType);
    }
}
