/*
 * Carries one book's fields from parsing to the screens. writeToParcel and the Parcel constructor
 * copy all nine string fields in the same order. Only the history date can be changed after the
 * book is built.
 */
package code.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A book as received from JSON. It is Parcelable so it can be passed between components, and kept
 * as JSON in the bookmark and history lists.
 */
public class Book implements Parcelable {
    private String id;
    private String title;
    private String author;
    private String description;
    private String image;
    /**
     * Gson maps the JSON key image_banner to this field; the fields without the annotation use
     * their own names as keys.
     */
    @SerializedName("image_banner")
    private String imageBanner;
    private String publisher;
    private String type;
    @SerializedName("date_history")
    private String dateHistory;

    /**
     * A no-argument constructor lets a parser build the object before filling its fields.
     */
    public Book() {
    }

    /**
     * Reads in the same order as writeToParcel; a field added to one must be added at the same
     * place in the other.
     */
    protected Book(Parcel in) {
        id = in.readString();
        title = in.readString();
        author = in.readString();
        description = in.readString();
        image = in.readString();
        imageBanner = in.readString();
        publisher = in.readString();
        type = in.readString();
        dateHistory = in.readString();
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * The getter keeps the underscore form of the JSON key, unlike the field name.
     */
    public String getImage_banner() {
        return imageBanner;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getType() {
        return type;
    }

    public String getDateHistory() {
        return dateHistory;
    }

    public void setDateHistory(String dateHistory) {
        this.dateHistory = dateHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(imageBanner);
        dest.writeString(publisher);
        dest.writeString(type);
        dest.writeString(dateHistory);
    }
}
