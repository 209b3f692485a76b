// Stand-in (stubs/) of the SlimAdapter-style recycler adapter library: a RecyclerView adapter whose
// rows are bound by the ItemBinder registered for the item's class; configure() turns on
// DiffUtil-computed updates for updateData.
package widget.recycler.adapter.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import widget.recycler.adapter.simple.injector.ViewInjector;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.Holder> {

    private final List<Integer> layouts = new ArrayList<>();
    private final List<ItemBinder<Object>> binders = new ArrayList<>();
    private final List<Class<?>> types = new ArrayList<>();
    private List<?> data = new ArrayList<>();
    private boolean diff;

    public static SimpleAdapter create() {
        return new SimpleAdapter();
    }

    /**
     * The binder serves items of the class given as its type argument; a binder whose type cannot be
     * read serves any item.
     */
    @SuppressWarnings("unchecked")
    public <T> SimpleAdapter register(int layoutId, ItemBinder<T> binder) {
        Class<?> type = Object.class;
        for (Type t : binder.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ItemBinder.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) type = (Class<?>) arg;
            }
        }
        layouts.add(layoutId);
        binders.add((ItemBinder<Object>) binder);
        types.add(type);
        return this;
    }

    public SimpleAdapter configure() {
        diff = true;
        return this;
    }

    public SimpleAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SimpleAdapter updateData(final List<?> newData) {
        final List<?> oldData = data;
        data = newData == null ? new ArrayList<>() : newData;
        if (diff) {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPos, int newPos) {
                    return oldData.get(oldPos).equals(data.get(newPos));
                }

                @Override
                public boolean areContentsTheSame(int oldPos, int newPos) {
                    return oldData.get(oldPos).equals(data.get(newPos));
                }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) return i;
        }
        throw new IllegalStateException("No binder registered for " + item.getClass());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new Holder(view, binders.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binder.bind(data.get(position), holder.injector);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ItemBinder<Object> binder;
        final ViewInjector injector;

        Holder(View itemView, ItemBinder<Object> binder) {
            super(itemView);
            this.binder = binder;
            this.injector = new ViewInjector(itemView);
        }
    }
}
