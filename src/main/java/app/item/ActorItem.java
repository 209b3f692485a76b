/*
 * Wraps an Actor for binding and exposes its image and name. setData swaps in a new actor and
 * calls notifyChange so bound views can refresh.
 */
package app.item;

import android.content.Context;

import app.base2.ContextBase;

import code.model.Actor;

public class ActorItem extends ContextBase {
    public Actor actor;

    public ActorItem(Context context, Actor actor) {
        super(context);
        this.actor = actor;
    }

    public String getImage() {
        return actor.getImage();
    }

    public String getName() {
        return actor.getName();
    }

    public void setData(Object object) {
        this.actor = (Actor) object;
        notifyChange();
    }
}
