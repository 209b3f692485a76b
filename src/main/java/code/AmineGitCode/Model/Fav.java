/*
 * Fav links a quote's text and quoteId to a character, an anime, a bestQuoteId and a timeId, plus
 * a creation timestamp. Its no-arg constructor stamps the current time. The six-argument
 * constructor leaves the timestamp at 0. BY_FAV_ID sorts by timeId despite its name.
 */
package code.AmineGitCode.Model;

import androidx.annotation.Keep;

import java.util.Comparator;
import java.util.Date;

@Keep
public class Fav {
    private String characterId,animeId, quote, quoteId,bestQuoteId,timeId;
    private long createdDate;

    /**
     * Stamps createdDate with the current epoch milliseconds; a later setCreatedDate replaces it.
     */
    public Fav() {
        this.createdDate = new Date().getTime();
    }

    public String getAnimeId() {
        return animeId;
    }

    public String getBestQuoteId() {
        return bestQuoteId;
    }

    public String getCharacterId() {
        return characterId;
    }

    public long getCreatedDate() {
        return createdDate;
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

    public void setAnimeId(String animeId) {
        this.animeId = animeId;
    }

    public void setBestQuoteId(String bestQuoteId) {
        this.bestQuoteId = bestQuoteId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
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
     * createdDate is not set here, so it keeps its default of 0.
     */
    public Fav(String characterId, String animeId, String quote, String quoteId, String bestQuoteId, String timeId) {
        this.characterId = characterId;
        this.animeId = animeId;
        this.quote = quote;
        this.quoteId = quoteId;
        this.bestQuoteId = bestQuoteId;
        this.timeId = timeId;
    }
    /**
     * Orders by timeId, not by quoteId or bestQuoteId.
     */
    public static final Comparator<Fav> BY_FAV_ID= new Comparator<Fav>() {
        @Override
        public int compare(Fav o1, Fav o2) {
            // String comparison is lexicographic, so "100" sorts before "20". A null timeId on
            // either side throws NullPointerException.
            return o1.getTimeId().compareTo(o2.getTimeId());
        }
    };
}
