/*
 * Holds one typed group of categories parsed by Gson; data stays null when the JSON has no data
 * key.
 */
package app.radio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySection {
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("data")
    public List<Category2> data = null;

    public List<Category2> getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
