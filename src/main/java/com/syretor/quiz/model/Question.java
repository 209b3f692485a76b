/*
 * Plain data holder for one question. Every text setter turns null into an empty string, so the
 * four text getters never return null. The selected answer has no such guard and stays null until
 * an answer is set. Options are appended in call order, and the list is read back through the same
 * object.
 */
package com.syretor.quiz.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One multiple-choice question: its text, options, correct answer (as option text), note and
 * image, plus the answer chosen while playing.
 */
public class Question implements Serializable {
    private int id;
    /**
     * Starts as an empty string, and setQuestion keeps it non-null, so callers can compare or
     * display it without a null check.
     */
    private String question = "";
    private String trueAns = "";
    private String note = "";
    private String image = "";
    /**
     * Null until setSelectedAns is called; unlike the text fields it may be set back to null.
     */
    private String selectedAns;
    private boolean attended;
    /**
     * Final, so the same list lives as long as the question; addOption appends to it and allows
     * duplicates.
     */
    private final ArrayList<String> options = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question == null ? "" : question;
    }

    public String getTrueAns() {
        return trueAns;
    }

    public void setTrueAns(String trueAns) {
        this.trueAns = trueAns == null ? "" : trueAns;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note == null ? "" : note;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public ArrayList<String> getOptions() {
        // Returns the field itself rather than a copy, so changes made by a caller show up in this
        // question.
        return options;
    }

    public String getSelectedAns() {
        return selectedAns;
    }

    public void setSelectedAns(String selectedAns) {
        this.selectedAns = selectedAns;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }
}
