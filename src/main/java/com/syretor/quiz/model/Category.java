package com.syretor.quiz.model;

/**
 * A quiz category as the quiz API lists it: id, name, image URL and how many levels it has.
 */
public class Category {
    private final int id;
    private final String name;
    private final String image;
    private final int maxLevel;

    public Category(int id, String name, String image, int maxLevel) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.maxLevel = maxLevel;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
