// Stand-in (stubs/) for FolioReader's Locations: where inside a document the reader is.
package com.folioreader.model.locators;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Locations {

    private double progression;
    private String cfi;

    public Locations() {
    }

    public Locations(double progression, String cfi) {
        this.progression = progression;
        this.cfi = cfi;
    }

    public double getProgression() {
        return progression;
    }

    public void setProgression(double progression) {
        this.progression = progression;
    }

    public String getCfi() {
        return cfi;
    }

    public void setCfi(String cfi) {
        this.cfi = cfi;
    }
}
