package app.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A reply of the books API: {"error": message or null, "data": the items or object, and values
 * such as "total_page" and "time_updated"}.
 */
public class ApiResponse {
    private static final Gson GSON = new Gson();

    private final JSONObject json;

    public ApiResponse(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJsonObject() {
        return json;
    }

    /** The server's error message, or null when it reported none. */
    public String getError() {
        return json.isNull("error") ? null : json.optString("error");
    }

    /** The reply's payload, or null when it carried none. */
    public Object getData() {
        return json.isNull("data") ? null : json.opt("data");
    }

    /** A value of the reply as text, or null when it is absent. */
    public String getString(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** A reply the network gave (the kept copies of ApiClient are made from their JSON). */
    public boolean isFromCache() {
        return false;
    }

    /** The items of the payload (an empty list when it holds none). */
    public <T> ArrayList<T> getList(Class<T> type) {
        ArrayList<T> items = new ArrayList<>();
        Object data = getData();
        if (data != null) {
            for (JsonElement item : JsonParser.parseString(data.toString()).getAsJsonArray()) {
                items.add(GSON.fromJson(item, type));
            }
        }
        return items;
    }

    /** The payload as one object, or null when there is none. */
    public <T> T getObject(Class<T> type) {
        Object data = getData();
        return data == null ? null : GSON.fromJson(data.toString(), type);
    }
}
