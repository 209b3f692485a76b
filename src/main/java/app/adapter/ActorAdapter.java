/*
 * Shows a list of Actor models as recycler rows inflated from the actor item layout, each backed
 * by an ActorItem view model through data binding. onCreateViewHolder makes the binding and
 * onBindViewHolder hands the actor at that position to the holder. The holder creates its view
 * model on the first bind and on later binds only pushes new data into it, so recycled rows keep
 * their view model.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.base.DataBindingAdapter;
import app.binding.ImageItemBinding;
import app.item.ActorItem;

import code.model.Actor;

import com.hinbook.library.R;

import java.util.List;

public class ActorAdapter extends DataBindingAdapter {
    public List<Actor> actors;

    public ActorAdapter(Context context, List<?> items) {
        super(context);
        // The unchecked cast keeps the caller's list by reference; a non-Actor element only fails
        // at actors.get(position) during binding.
        this.actors = (List<Actor>) items;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ActorViewHolder viewHolder = (ActorViewHolder) holder;
        viewHolder.bind(actors.get(position));

    }

    @Override
    public ActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = (ImageItemBinding) inflateBinding(parent, R.layout.item_actor);
        return new ActorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    public class ActorViewHolder extends BindingViewHolder {
        public ImageItemBinding binding;

        public ActorViewHolder(ImageItemBinding binding) {
            super(binding);
            this.binding = binding;
        }

        public void bind(Actor actor) {
            if (binding.getItemVm() == null) {
                binding.setItemVm(new ActorItem(context, actor));
            } else {
                binding.getItemVm().setData(actor);
            }
        }
    }
}
