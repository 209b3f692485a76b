package com.syretor.quiz.model;

/**
 * One row of the level list: its 1-based level number as text and the unlocked level it was
 * built with.
 */
public class Level {
    private int levelNo;
    private String level;

    public void setLevelNo(int levelNo) {
        this.levelNo = levelNo;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }
}
