package code.base.model;

/**
 * A named, typed item of a list.
 */
public class BaseModel {
    protected String name;
    protected String type;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
