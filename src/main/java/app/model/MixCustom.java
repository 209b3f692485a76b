package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A mix the user put together: the ids of the sounds that play at once.
 */
public class MixCustom {

    private int id;
    private String name;
    private List<String> soundIds = new ArrayList<>();

    public MixCustom(String name, List<String> soundIds) {
        this.name = name;
        this.soundIds = soundIds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<String> getSoundIds() {
        return soundIds;
    }

    /**
     * A mix plays when it holds at least one sound.
     */
    public boolean isPlayable() {
        return soundIds != null && !soundIds.isEmpty();
    }
}
