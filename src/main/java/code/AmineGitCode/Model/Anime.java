/*
 * Anime holds an anime's ids, name, status and image fields, plus a creation timestamp in epoch
 * milliseconds. The no-arg constructor stamps that timestamp with the current time. The
 * six-argument constructor leaves it at 0 until setCreatedDate is called. BY_TIME orders anime by
 * their timeId strings.
 */
package code.AmineGitCode.Model;

import androidx.annotation.Keep;

import java.util.Comparator;
import java.util.Date;

@Keep
public class Anime {
    private String image, timeId, animeId, imageCover, name, status;
    private long createdDate;

    /**
     * setCreatedDate called after this constructor overwrites the stamp taken here.
     */
    public Anime() {
        this.createdDate = new Date().getTime();
    }

    public String getAnimeId() {
        return animeId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getImage() {
        return image;
    }

    public String getImageCover() {
        return imageCover;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setAnimeId(String animeId) {
        this.animeId = animeId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageCover(String imageCover) {
        this.imageCover = imageCover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    /**
     * Unlike the no-arg constructor, this one does not touch createdDate, so it stays 0.
     */
    public Anime(String image, String timeId, String animeId, String imageCover, String name, String status) {
        this.image = image;
        this.timeId = timeId;
        this.animeId = animeId;
        this.imageCover = imageCover;
        this.name = name;
        this.status = status;

    }

    public static final Comparator<Anime> BY_TIME = new Comparator<Anime>() {
        @Override
        public int compare(Anime o1, Anime o2) {
            // Compares timeId as text, not numbers: "10" sorts before "9" because '1' < '9'. A
            // null timeId on either side throws NullPointerException.
            return o1.getTimeId().compareTo(o2.getTimeId());
        }
    };


}
