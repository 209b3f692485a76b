/*
 * Holds one chapter as Gson fills it from JSON and passes it between components as a Parcelable.
 * For pdf and epub chapters it also works out where the downloaded file lives: getSdcardURL builds
 * a path under the app's internal files folder through getFolderInternal and records it in
 * AppSettings, while getSdcardFolder gives a folder on external storage. The chapter type picks
 * both the folder and the file extension. Parceling writes and reads fields in one fixed order.
 */
package code.model;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.prefs.AppSettings;

import code.AppController;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

public class Chapter implements Parcelable {

    /**
     * Values of the type field; getters below compare getType() against these with equals, so a
     * case mismatch falls through to the default branch.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_VIDEO_URL_MP4 = "video-url";
    public static final String TYPE_VIDEO_DRIVER = "video-driver";
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_EPUB = "epub";
    public static final String TYPE_PDF = "pdf";
    public static final String TYPE_MP3 = "audio";

    private String id;
    private String bookMarkIndex;
    private String image;
    private String type;
    private String time;
    private String chapterIndex;
    private String attachment;
    private String url;
    private String directURL;
    private String sdcardFolder;
    private String sdcardURL;
    private int pageBookmark;
    @SerializedName("content")
    private String description;
    private String title;
    @SerializedName("book_id")
    private String bookId;

    private List<Actor> actor;
    /**
     * Transient, so Gson leaves it out; it is set as a side effect of getFolderInternal and
     * getSdcardFolder, yet it is still written to the parcel.
     */
    private transient File folderFile;

    public List<Actor> getActor() {
        return actor;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookMarkIndex() {
        return bookMarkIndex;
    }

    public String getChapterIndex() {
        return chapterIndex;
    }

    public String getDescription() {
        return description;
    }

    public String getDirectURL() {
        return directURL;
    }

    /**
     * Returns filesDir/ebook_app/pdf or filesDir/ebook_app/epub, creating missing folders. Only
     * these two types assign folderFile here; for any other type the method uses whatever
     * folderFile already held.
     */
    public File getFolderInternal() {
        File mEbookFolder = new File(AppController.getInstance().getFilesDir(), "/ebook_app/");
        if (getType().equals(TYPE_PDF)) {
            folderFile = new File(mEbookFolder, "pdf");
        } else if (getType().equals(TYPE_EPUB)) {
            folderFile = new File(mEbookFolder, "epub");
        }
        // The parent is created first, because mkdir makes a single level and would fail if
        // ebook_app did not exist yet.
        if (!mEbookFolder.exists()) {
            mEbookFolder.mkdir();
        }
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }

        return folderFile;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPageBookmark() {
        return pageBookmark;
    }

    /**
     * Returns the external-storage folder for pdf or epub as a path string, creating it if needed,
     * and returns an empty string for other types without touching folderFile.
     */
    public String getSdcardFolder() {
        File toDirectory = new File(Environment.getExternalStorageDirectory() + "/ebook_app/");
        if (getType().equals(TYPE_PDF)) {
            folderFile = new File(Environment.getExternalStorageDirectory() + "/ebook_app/pdf/");
        } else if (getType().equals(TYPE_EPUB)) {
            folderFile = new File(Environment.getExternalStorageDirectory() + "/ebook_app/epub/");
        } else {
            return "";
        }

        // Both levels are created only when the leaf is missing; mkdir on an existing parent just
        // returns false.
        if (!folderFile.exists()) {
            toDirectory.mkdir();
            folderFile.mkdir();
        }
        Log.e("rrr", folderFile.toString() + "");
        return folderFile.toString();
    }

    /**
     * Has side effects on every call: it creates folders through getFolderInternal and stores the
     * path in AppSettings. For example, book id "12", id "7" and type pdf give
     * filesDir/ebook_app/pdf/127.pdf; the two ids are joined with no separator.
     */
    public String getSdcardURL() {

        String extension = "";
        if (getType().equals(TYPE_PDF)) {
            extension = ".pdf";
        } else if (getType().equals(TYPE_EPUB)) {
            extension = ".epub";
        }

        // The File is turned into its path string by concatenation, so the explicit "/" is what
        // separates folder and file name.
        final String mEbookFolder = getFolderInternal() + "/" + getBookId() + getId() + extension;
        Log.e("Files", "save:" + mEbookFolder);
        AppSettings.setFilePath(this, mEbookFolder);
        return mEbookFolder;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setActor(List<Actor> actor) {
        this.actor = actor;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookMarkIndex(String bookMarkIndex) {
        this.bookMarkIndex = bookMarkIndex;
    }

    public void setChapterIndex(String chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectURL(String directURL) {
        this.directURL = directURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPageBookmark(int pageBookmark) {
        this.pageBookmark = pageBookmark;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Chapter(Parcel) constructor exactly; a field added to one
     * must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bookId);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.bookMarkIndex);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.time);
        dest.writeString(this.chapterIndex);
        dest.writeString(this.attachment);
        dest.writeString(this.url);
        dest.writeString(this.directURL);
        // A null actor list is written as a marker, and createTypedArrayList reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(this.actor);
        dest.writeString(this.sdcardURL);
        dest.writeString(this.sdcardFolder);
        // File is Serializable, so the folder goes into the parcel as a serialized object; it may
        // be null if no folder method was called.
        dest.writeSerializable(this.folderFile);
        dest.writeInt(this.pageBookmark);
    }

    public Chapter() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any mismatch shifts every later
     * value.
     */
    public Chapter(Parcel in) {
        this.id = in.readString();
        this.bookId = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.bookMarkIndex = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.time = in.readString();
        this.chapterIndex = in.readString();
        this.attachment = in.readString();
        this.url = in.readString();
        this.directURL = in.readString();
        this.actor = in.createTypedArrayList(Actor.CREATOR);
        this.sdcardURL = in.readString();
        this.sdcardFolder = in.readString();
        this.folderFile = (File) in.readSerializable();
        this.pageBookmark = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild Chapter objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
