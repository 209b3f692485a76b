/*
 * Holds one radio station in two roles: it is parsed by Gson from the remote JSON, and it is
 * stored by Room as a row of favorite_table. The remote id goes into the radio_id column, while
 * fid is the local key that Room generates. The class is Serializable, so a station can be passed
 * between components as a single object. Bindings and lists read it through the getters.
 */
package app.radio.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "favorite_table")
public class FavoriteRadio implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "fid")
    public int favoriteId;

    /**
     * The JSON id is stored under the column name radio_id so that it does not clash with the
     * local key.
     */
    @SerializedName("id")
    @Expose
    @ColumnInfo(name = "radio_id")
    public Integer radioId;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("category")
    @Expose
    public String category;
    @SerializedName("genres")
    @Expose
    public String genres;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("streaming_link")
    @Expose
    public String streamingLink;
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("type")
    @Expose
    public String type;

    /**
     * favoriteId is not a parameter, so it stays 0 until Room fills it after an insert or
     * setFavoriteId is called. When Gson parses a station, the remote id lands in radioId.
     */
    public FavoriteRadio(Integer radioId, String country, String category, String genres, String language, String name, String title, String image, String streamingLink, Integer count, String description, String type) {
        this.radioId = radioId;
        this.country = country;
        this.category = category;
        this.genres = genres;
        this.language = language;
        this.name = name;
        this.title = title;
        this.image = image;
        this.streamingLink = streamingLink;
        this.count = count;
        this.description = description;
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public Integer getCount() {
        return count;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public String getGenres() {
        return genres;
    }

    public Integer getRadioId() {
        return radioId;
    }

    public String getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getStreamingLink() {
        return streamingLink;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
