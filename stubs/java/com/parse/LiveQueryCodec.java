package com.parse;

import org.json.JSONObject;

/**
 * Stand-in support for the LiveQuery client (stubs/): reaches the parts of parse-android's
 * package-private API that the client needs, so it must live in package com.parse.
 */
public final class LiveQueryCodec {
    private LiveQueryCodec() {
    }

    /** The query's "where", as Parse Server expects it in a LiveQuery subscribe message. */
    public static JSONObject where(ParseQuery<?> query) {
        JSONObject where = query.getBuilder().build().toJSON(PointerEncoder.get()).optJSONObject("where");
        return where != null ? where : new JSONObject();
    }

    /** Turns an event's "object" into a ParseObject of the registered subclass. */
    @SuppressWarnings("unchecked")
    public static <T extends ParseObject> T decode(JSONObject object, String className) {
        return (T) ParseObject.fromJSON(object, className, ParseDecoder.get());
    }

    public static String sessionToken() {
        return ParseUser.getCurrentSessionToken();
    }

    public static String applicationId() {
        return ParsePlugins.get().applicationId();
    }

    public static String clientKey() {
        return ParsePlugins.get().clientKey();
    }

    /** The Parse server URL that Parse.initialize was given. */
    public static String server() {
        return ParsePlugins.get().configuration().server;
    }
}
