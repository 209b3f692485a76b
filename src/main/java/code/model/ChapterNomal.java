/*
 * Holds one text entry of a chapter, with its id, index, content, chapter id and image, as a
 * read-only Parcelable. The private fields have getters but no setters, so values come from a
 * parcel or from reflection such as Gson.
 */
package code.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterNomal implements Parcelable {
    private String id;
    private String quoteIndex;
    private String content;
    private String chapterId;
    private String image;

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getQuoteIndex() {
        return quoteIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the ChapterNomal(Parcel) constructor exactly, since parcels carry
     * no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.quoteIndex);
        dest.writeString(this.content);
        dest.writeString(this.chapterId);
        dest.writeString(this.image);
    }

    public ChapterNomal() {
    }

    /**
     * Reads the five strings in the same order they were written; any mismatch would shift every
     * later value.
     */
    public ChapterNomal(Parcel in) {
        this.id = in.readString();
        this.quoteIndex = in.readString();
        this.content = in.readString();
        this.chapterId = in.readString();
        this.image = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ChapterNomal> CREATOR = new Creator<ChapterNomal>() {
        @Override
        public ChapterNomal createFromParcel(Parcel source) {
            return new ChapterNomal(source);
        }

        @Override
        public ChapterNomal[] newArray(int size) {
            return new ChapterNomal[size];
        }
    };
}
