// Stand-in (stubs/) of Firebase Firestore: the local document store behind FirebaseFirestore.
// Documents are kept per collection path ("QuotesEng/AllQuotes/AllQuotes") and document id, their
// fields as maps. The store starts from the data set in assets/firestore_seed.json
// ({ "<collection path>": { "<document id>": { fields } } }); the app's writes (set, delete) are
// kept in files/firestore_local_writes.json ({ "<document path>": { fields } or null }) and are
// laid over the data set each time the store opens.
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LocalDocumentStore {

    private static final String TAG = "FirestoreStandIn";
    static final String SEED_ASSET = "firestore_seed.json";
    static final String WRITES_FILE = "firestore_local_writes.json";

    /** collection path -> document id -> fields */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    /** document path -> fields, or null for a deleted document */
    private final Map<String, Object> writes = new LinkedHashMap<>();
    private final File writesFile;

    private LocalDocumentStore(File writesFile) {
        this.writesFile = writesFile;
    }

    static LocalDocumentStore open() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        LocalDocumentStore store = new LocalDocumentStore(new File(context.getFilesDir(), WRITES_FILE));
        try (InputStream in = context.getAssets().open(SEED_ASSET)) {
            JSONObject seed = new JSONObject(readAll(in));
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String collectionPath = it.next();
                JSONObject documents = seed.getJSONObject(collectionPath);
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    store.put(collectionPath, id, toMap(documents.getJSONObject(id)));
                }
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no data set loaded from assets/" + SEED_ASSET, e);
        }
        if (store.writesFile.exists()) {
            try (InputStream in = new java.io.FileInputStream(store.writesFile)) {
                JSONObject saved = new JSONObject(readAll(in));
                for (Iterator<String> it = saved.keys(); it.hasNext(); ) {
                    String documentPath = it.next();
                    Object fields = saved.get(documentPath);
                    store.apply(documentPath, fields == JSONObject.NULL ? null : toMap((JSONObject) fields));
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "local writes could not be read", e);
            }
        }
        return store;
    }

    synchronized Map<String, Object> getDocument(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        TreeMap<String, Map<String, Object>> documents = collections.get(documentPath.substring(0, slash));
        Map<String, Object> fields = documents == null ? null : documents.get(documentPath.substring(slash + 1));
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /** The documents of one collection, by id (ascending), as copies. */
    synchronized List<Map.Entry<String, Map<String, Object>>> getCollection(String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                result.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(
                        e.getKey(), new LinkedHashMap<>(e.getValue())));
            }
        }
        return result;
    }

    synchronized void setDocument(String documentPath, Map<String, Object> fields) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            Object value = e.getValue();
            // stored as Firestore would: whole numbers as Long, the others as Double
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            } else if (value instanceof Float) {
                value = ((Number) value).doubleValue();
            }
            // Only top-level values are widened; whole numbers or floats inside a nested map or
            // list stay as given, while Firestore reads back every whole number as Long and every
            // other number as Double.
            copy.put(e.getKey(), value);
        }
        apply(documentPath, copy);
        writes.put(documentPath, copy);
        save();
    }

    synchronized void deleteDocument(String documentPath) {
        apply(documentPath, null);
        writes.put(documentPath, null);
        save();
    }

    private void apply(String documentPath, Map<String, Object> fields) {
        int slash = documentPath.lastIndexOf('/');
        String collectionPath = documentPath.substring(0, slash);
        String id = documentPath.substring(slash + 1);
        if (fields == null) {
            TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (documents != null) {
                documents.remove(id);
            }
        } else {
            put(collectionPath, id, fields);
        }
    }

    private void put(String collectionPath, String id, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        documents.put(id, fields);
    }

    private void save() {
        try {
            JSONObject out = new JSONObject();
            for (Map.Entry<String, Object> e : writes.entrySet()) {
                out.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : JSONObject.wrap(e.getValue()));
            }
            try (OutputStream os = new FileOutputStream(writesFile)) {
                os.write(out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "local writes could not be saved", e);
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    // Firestore keeps whole numbers as 64-bit integers and the rest as doubles.
    private static Object toValue(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        } else if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        } else if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
