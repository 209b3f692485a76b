/*
 * Carries one announcement's id, title and content across components through a Parcel.
 */
package code.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An announcement as received from JSON: its title and its HTML content.
 */
public class Note implements Parcelable {
    /**
     * The fields are public and only the title has a getter, so other code reads id and content
     * directly.
     */
    public String id;
    public String title;
    public String content;

    /**
     * Reads id, title and content in the order writeToParcel writes them.
     */
    protected Note(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
    }
}
