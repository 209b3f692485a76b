package code.model;

/**
 * How book lists are shown: 1 as a list, 2 as a grid.
 */
public class ListType {
    private final int id;
    private final String name;

    public ListType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
