package app.radio.main.ui.search;

import app.radio.model.FavoriteRadio;

import java.util.List;

/**
 * Told which station of a shown list the user tapped, to play the list from there.
 */
public interface RadioClickListener {
    void playFrom(List<FavoriteRadio> radios, int position);
}
