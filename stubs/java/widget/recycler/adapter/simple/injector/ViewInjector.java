// Stand-in (stubs/) of the SlimAdapter-style recycler adapter library: sets texts, images,
// visibility and click listeners on the views of one row, looked up by id and cached.
package widget.recycler.adapter.simple.injector;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewInjector {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewInjector(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public ViewInjector text(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }

    public ViewInjector image(int id, int resId) {
        ImageView view = findViewById(id);
        view.setImageResource(resId);
        return this;
    }

    public ViewInjector gone(int id) {
        findViewById(id).setVisibility(View.GONE);
        return this;
    }

    public ViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
