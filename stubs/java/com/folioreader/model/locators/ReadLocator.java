// Stand-in (stubs/) for FolioReader's ReadLocator: a reading position (book, document href,
// time, location in the document) that is stored as JSON through Jackson.
package com.folioreader.model.locators;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.folioreader.util.ObjectMapperSingleton;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReadLocator {

    private String bookId;
    private String href;
    private long created;
    private Locations locations;

    public ReadLocator() {
    }

    public ReadLocator(String bookId, String href, long created, Locations locations) {
        this.bookId = bookId;
        this.href = href;
        this.created = created;
        this.locations = locations;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public Locations getLocations() {
        return locations;
    }

    public void setLocations(Locations locations) {
        this.locations = locations;
    }

    /** The JSON form of this locator, or null if it cannot be written. */
    public String toJson() {
        try {
            return ObjectMapperSingleton.getObjectMapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            Log.e("ReadLocator", "Cannot write locator as JSON", e);
            return null;
        }
    }
}
