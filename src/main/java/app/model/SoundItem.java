package app.model;

/**
 * One sound of the relax part: its name, its icon (a drawable id) and the looping audio it plays
 * (a raw resource id).
 */
public class SoundItem {

    private final String id;
    private final String name;
    private final int icon;
    private final int sound;

    public SoundItem(String id, String name, int icon, int sound) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.sound = sound;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getSound() {
        return sound;
    }
}
