/*
 * Describes one section of the home screen, tagged by a type that matches one of the constants,
 * and holding the books or categories the section shows. The list getters replace a null field
 * with an empty list, so callers never get null from them.
 */
package code.model;

import code.base.model.BaseModel;

import java.util.ArrayList;

public class HomeCategory extends BaseModel {

    /**
     * Section type tags; some are numeric strings and some are words, and a type field is matched
     * against them only by exact string value.
     */
    public static final String NEW = "2";
    public static final String CATEGORY = "category";
    public static final java.lang.String FEATURED = "1";
    public static final java.lang.String HOT = "3 hot";
    public static final java.lang.String BOOKS = "BOOKS";
    public static final java.lang.String TOP = "category top";
    public static final java.lang.String ARTIST = "single";
    public static final java.lang.String HEADER = "header";

    public String name;
    public String type;
    public String id;
    public String image;
    public String title;
    public String content;

    /**
     * Overrides the BaseModel setter so the value lands in this class's public name field; setType
     * below does the same for type.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Book> getListBooks() {
        if (listBooks == null) {
            listBooks = new ArrayList<>();
        }
        return listBooks;
    }

    public void setListBooks(ArrayList<Book> listBooks) {
        this.listBooks = listBooks;
    }

    public ArrayList<Category> getListCategory() {
        if (listCategory == null) {
            listCategory = new ArrayList<>();
        }
        return listCategory;
    }

    public void setListCategory(ArrayList<Category> listCategory) {
        this.listCategory = listCategory;
    }

    public String description;

    private ArrayList<Book> listBooks;
    private ArrayList<Category> listCategory;

}
