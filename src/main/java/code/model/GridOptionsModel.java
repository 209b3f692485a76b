/*
 * Describes one grid tile by Android resource ids for its label string, icon and background
 * drawables, plus an optional count, a string id and a premium flag.
 */
package code.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class GridOptionsModel {
    /**
     * These ints are resource ids, not text or images; they must be resolved through Resources
     * before display.
     */
    @StringRes
    private int name;
    @DrawableRes
    private int resource;
    /**
     * The three-argument constructor sets -1, which means no count was given; the field is public,
     * so it can also be changed directly.
     */
    public int count;
    @DrawableRes
    private int background;
    private String id;
    private boolean isPremium;

    public GridOptionsModel(int name, int resource, int background) {
        this.name = name;
        this.resource = resource;
        this.background = background;
        this.count = -1;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public GridOptionsModel(int name, int resource, int background, int count) {
        this.name = name;
        this.resource = resource;
        this.background = background;
        this.count = count;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getBackground() {
        return background;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
