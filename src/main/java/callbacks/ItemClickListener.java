package callbacks;

import android.view.View;

/**
 * Told which row of a list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
