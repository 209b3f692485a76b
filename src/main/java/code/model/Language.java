/*
 * Holds a language as a code and a display name; it is Serializable and can turn itself into JSON
 * with Gson.
 */
package code.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class Language implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Language(String code,String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * A new Gson is made on each call; for example code "en" and name "English" give
     * {"code":"en","name":"English"}, and null fields are left out by default.
     */
    public String toJSon() {
        return new Gson().toJson(this);
    }

    public Language() {
    }
}
