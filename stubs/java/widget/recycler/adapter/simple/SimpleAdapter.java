// Stand-in (stubs/) of the SlimAdapter-style recycler adapter library: a RecyclerView adapter whose
// rows are the registered layout, each filled from its data item by the registered ItemBinder.
package widget.recycler.adapter.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import widget.recycler.adapter.simple.injector.ViewInjector;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.Holder> {

    private int layoutId;
    private ItemBinder<Object> binder;
    private List<?> data = new ArrayList<>();

    public static SimpleAdapter create() {
        return new SimpleAdapter();
    }

    @SuppressWarnings("unchecked")
    public <T> SimpleAdapter register(int layoutId, ItemBinder<T> binder) {
        // Only one layout and binder are kept, so each register call replaces the previous one and
        // every row uses the last pair. SlimAdapter instead keeps one layout and injector for each
        // registered data class.
        this.layoutId = layoutId;
        this.binder = (ItemBinder<Object>) binder;
        return this;
    }

    /** The library's options; the app sets none. */
    public SimpleAdapter configure() {
        return this;
    }

    public SimpleAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SimpleAdapter updateData(List<?> newData) {
        data = newData;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        binder.bind(data.get(position), holder.injector);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewInjector injector;

        Holder(View itemView) {
            super(itemView);
            this.injector = new ViewInjector(itemView);
        }
    }
}
