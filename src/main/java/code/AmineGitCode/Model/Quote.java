/*
 * Quote carries a quote's text and ids together with display fields copied alongside it: character
 * name and image, anime name, a date text, a timestamp and an active flag. Its fields are public
 * and also have accessors, so writes can bypass the setters. BY_TIME, also returned by getByTime,
 * sorts by timeId and never throws.
 */
package code.AmineGitCode.Model;

import androidx.annotation.Keep;

import java.util.Comparator;
import java.util.Date;

@Keep
public class Quote {
    /**
     * Public fields and the getters and setters read and write the same storage.
     */
    public String characterId, animeId, quote, quoteId, bestQuoteId, crtDateText, timeId, characterImg, characterName, animeName;
    public long createdDate;
    /**
     * Neither constructor sets active, so it starts false until setActive is called or the field
     * is written.
     */
    public boolean active;

    /**
     * Stamps createdDate with the current epoch milliseconds.
     */
    public Quote() {
        this.createdDate = new Date().getTime();
    }

    public String getAnimeId() {
        return animeId;
    }

    public String getAnimeName() {
        return animeName;
    }

    public String getBestQuoteId() {
        return bestQuoteId;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getCharacterImg() {
        return characterImg;
    }

    public String getCharacterName() {
        return characterName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getCrtDateText() {
        return crtDateText;
    }

    public String getQuote() {
        return quote;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getTimeId() {
        return timeId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAnimeId(String animeId) {
        this.animeId = animeId;
    }

    public void setAnimeName(String animeName) {
        this.animeName = animeName;
    }

    public void setBestQuoteId(String bestQuoteId) {
        this.bestQuoteId = bestQuoteId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public void setCharacterImg(String characterImg) {
        this.characterImg = characterImg;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCrtDateText(String crtDateText) {
        this.crtDateText = crtDateText;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    /**
     * createdDate is taken as given here, so passing 0 leaves it 0 rather than stamping the
     * current time.
     */
    public Quote(String characterId, String animeId, String quote, String quoteId, String bestQuoteId, String crtDateText, String timeId, String characterImg, String characterName, String animeName, long createdDate) {
        this.characterId = characterId;
        this.animeId = animeId;
        this.quote = quote;
        this.quoteId = quoteId;
        this.bestQuoteId = bestQuoteId;
        this.crtDateText = crtDateText;
        this.timeId = timeId;
        this.characterImg = characterImg;
        this.characterName = characterName;
        this.animeName = animeName;
        this.createdDate = createdDate;
    }

    /**
     * Returns the one shared BY_TIME instance; no new comparator is made per call.
     */
    public static Comparator<Quote> getByTime() {

        return BY_TIME;
    }

    public static final Comparator<Quote> BY_TIME = new Comparator<Quote>() {
        @Override
        public int compare(Quote o1, Quote o2) {
            // A null timeId on either quote throws inside compareTo. The exception is caught,
            // printed, and the pair is treated as equal.
            try {
                return o1.getTimeId().compareTo(o2.getTimeId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception, so a quote with a null timeId ties with every other
            // quote instead of breaking the sort.
            return 0;
        }
    };


}
