/*
 * Holds one titled, typed section of stations parsed by Gson. The section binding shows its title
 * and passes its type to the image loader.
 */
package app.radio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioSection {

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("data")
    public List<FavoriteRadio> data;


    public List<FavoriteRadio> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
