package app.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe and drag handling for a list, with the directions given; the caller supplies onMove and
 * onSwiped.
 */
public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }
}
