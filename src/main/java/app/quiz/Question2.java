/*
 * Holds one quiz question: its text, expected answer, optional image and audio paths, explanation,
 * and a map from answer text to WRONG or CORRECT. A static list shares the whole question set;
 * setQuestions stores the caller's list and, when shuffleEnabled is set, shuffles that same list
 * in place.
 */
package app.quiz;

import android.content.res.Resources;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/*
Question object
Contains question and all its answers, path to the image and audio
 */

public class Question2 {
    public static boolean shuffleEnabled = false;

    public static List<Question2> questions;

    public static String defaultQuestion = "Question not specified";
    public static String defaultAnswer = "Answer not specified";

    public String imagePath = null;
    public String audioPath = null;
    public String explanation = null;
    /**
     * Keyed by answer text, so adding the same text twice keeps only the later result; HashMap
     * iteration order is unspecified.
     */
    public HashMap<String, AnswerResult> answers = new HashMap<>();

    public String question = defaultQuestion;
    public String answer = defaultAnswer;

    public static List<Question2> getQuestions() {
        return questions;
    }

    public static void setQuestions(List<Question2> _questions) {
        questions = _questions;
        if(shuffleEnabled) {
            shuffleQuestions();
        }
    }

    public static void shuffleQuestions() {
        // Throws NullPointerException if no list has been set.
        Collections.shuffle(questions);
    }

    public void setPaths(String imagePath, String audioPath, String answersPath, Resources res) {
        this.imagePath = imagePath;
        this.audioPath = audioPath;
    }

    public void addAnswer(String answer, AnswerResult result) {
        answers.put(answer, result);
    }

    public String getAnswer() {
        return answer;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getExplanation() {
        return explanation;
    }

    public HashMap<String, AnswerResult> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setAnswer(String value) {
        // Null or empty values are ignored, so setAnswer("") keeps "Answer not specified".
        if (value != null && !value.equals("")) {
            answer = value;
        }
    }

    public void setQuestion(String value) {
        // Null or empty values leave the default, for example "Question not specified".
        if (value != null && !value.equals("")) {
            question = value;
        }
    }
}
