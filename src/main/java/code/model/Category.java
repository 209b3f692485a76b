/*
 * Holds one category's id, name, image and description; there are no setters, so the values come
 * only from parsing.
 */
package code.model;

/**
 * A book category as received from JSON.
 */
public class Category {
    private String id;
    private String name;
    private String image;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
