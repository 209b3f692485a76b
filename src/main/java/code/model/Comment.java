/*
 * Holds one comment together with the chapter and book it belongs to. Every field has a setter and
 * a getter, so the same type serves both the comment sent and those received.
 */
package code.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reader's comment on a chapter, as sent and as received from JSON.
 */
public class Comment {
    /**
     * These ids are ints here and go out under the keys chapter_id and book_id.
     */
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("book_id")
    private int bookId;
    private String name;
    private String content;
    /**
     * The JSON key is date, not the field's name.
     */
    @SerializedName("date")
    private String datetime;
    private int status;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
