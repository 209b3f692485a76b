/*
 * Holds the home-screen data that Gson fills from the "feature", "new" and "hot" book lists plus
 * categories. Every list getter replaces a null field with an empty list, so callers get an empty
 * list instead of null. getListTop derives a short top list from the featured books.
 */
package code.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dashboard {

    public ArrayList<Category> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        return categories;
    }

    /**
     * Rebuilds the list on every call by clearing it and copying up to the first three featured
     * books. Index 0 is added even when null, while indexes 1 and 2 are skipped when null.
     * Examples: five featured books give three; [a, null, c] gives [a, c]. A list passed to
     * setListTop is cleared and refilled in place.
     */
    public ArrayList<Book> getListTop() {
        if (listTop == null) {
            listTop = new ArrayList<>();
        }
        listTop.clear();
        // Calling the getter first makes sure mListBookFeature is not null before the field is
        // used directly below.
        if(getmListBookFeature().size() > 0){
            listTop.add(mListBookFeature.get(0));
            if(mListBookFeature.size() > 1 && mListBookFeature.get(1) != null){
                listTop.add(mListBookFeature.get(1));
            }
            if(mListBookFeature.size() > 2 && mListBookFeature.get(2) != null){
                listTop.add(mListBookFeature.get(2));
            }
        }
        return listTop;
    }

    public ArrayList<Book> getmListBookFeature() {
        if (mListBookFeature == null) {
            mListBookFeature = new ArrayList<>();
        }
        return mListBookFeature;
    }

    public ArrayList<Book> getmListBookHot() {
        if (mListBookHot == null) {
            mListBookHot = new ArrayList<>();
        }
        return mListBookHot;
    }

    public ArrayList<Book> getmListBookNew() {
        if (mListBookNew == null) {
            mListBookNew = new ArrayList<>();
        }
        return mListBookNew;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setListTop(ArrayList<Book> listTop) {
        this.listTop = listTop;
    }

    public void setmListBookFeature(ArrayList<Book> mListBookFeature) {
        this.mListBookFeature = mListBookFeature;
    }

    public void setmListBookHot(ArrayList<Book> mListBookHot) {
        this.mListBookHot = mListBookHot;
    }

    public void setmListBookNew(ArrayList<Book> mListBookNew) {
        this.mListBookNew = mListBookNew;
    }

    private ArrayList<Category> categories;
    private ArrayList<Book> listTop;
    @SerializedName("feature")
    private ArrayList<Book> mListBookFeature;
    @SerializedName("new")
    private ArrayList<Book> mListBookNew;
    @SerializedName("hot")
    private ArrayList<Book> mListBookHot;
}
