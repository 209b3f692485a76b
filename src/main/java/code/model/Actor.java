/*
 * Holds one cast member's name and image and lets them travel between components in a Parcel.
 */
package code.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person in a chapter's cast list.
 */
public class Actor implements Parcelable {
    private String name;
    private String image;

    /**
     * Reads the fields in the order writeToParcel writes them; changing either order without the
     * other swaps name and image.
     */
    protected Actor(Parcel in) {
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<Actor> CREATOR = new Creator<Actor>() {
        @Override
        public Actor createFromParcel(Parcel in) {
            return new Actor(in);
        }

        @Override
        public Actor[] newArray(int size) {
            return new Actor[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
    }
}
