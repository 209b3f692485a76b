package app.radio.main.ui.search;

import app.layout.LayoutIds;
import app.radio.main.ui.home.RadioItemAdapter;
import app.radio.model.FavoriteRadio;

import java.util.List;

/**
 * The search results: one card per station; a tap plays the shown list from that station.
 */
public class SearchAdapter extends RadioItemAdapter {

    public SearchAdapter(List<FavoriteRadio> items, RadioClickListener listener) {
        super(LayoutIds.individual_radio_search_r, items, listener);
    }

    /** Shows another list, such as the result of a filter, in place of the current one. */
    public void updateList(List<FavoriteRadio> list) {
        items = list;
        notifyDataSetChanged();
    }
}
