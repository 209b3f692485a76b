// Stand-in (stubs/) of Firebase Firestore: a query over one collection of the local store
// (LocalDocumentStore). It answers whereEqualTo, orderBy (documents without the field are left
// out, ties go by document id), startAt/endAt cursors on the orderBy fields (both inclusive) and
// limit, as Firestore does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> equalFields;
    private final List<Object> equalValues;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final Object[] startAt;
    private final Object[] endAt;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<String>(), new ArrayList<Object>(),
                new ArrayList<String>(), new ArrayList<Direction>(), null, null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<String> equalFields,
                  List<Object> equalValues, List<String> orderFields, List<Direction> orderDirections,
                  Object[] startAt, Object[] endAt, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalFields = equalFields;
        this.equalValues = equalValues;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> fields = new ArrayList<>(equalFields);
        List<Object> values = new ArrayList<>(equalValues);
        fields.add(field);
        values.add(value);
        return new Query(firestore, collectionPath, fields, values, orderFields, orderDirections, startAt, endAt, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, equalFields, equalValues, fields, directions, startAt, endAt, limit);
    }

    /**
     * Cursor values beyond the number of orderBy fields are ignored here, because compareToCursor
     * stops at the shorter list; Firestore rejects a cursor with more values than orderBy clauses.
     */
    public Query startAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, equalFields, equalValues, orderFields, orderDirections, fieldValues, endAt, limit);
    }

    public Query endAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, equalFields, equalValues, orderFields, orderDirections, startAt, fieldValues, limit);
    }

    /**
     * Any limit is accepted here: a negative one means no limit and zero gives an empty page.
     * Firestore rejects a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, equalFields, equalValues, orderFields, orderDirections, startAt, endAt, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.store.getCollection(collectionPath)) {
            if (matches(document.getValue())) {
                result.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                int c = compareToCursor(a.getData(), orderValues(b.getData()));
                if (c != 0) {
                    return c;
                }
                // the implicit last ordering, by document id, follows the last orderBy direction
                c = a.getId().compareTo(b.getId());
                return orderDirections.isEmpty() || orderDirections.get(orderDirections.size() - 1) == Direction.ASCENDING ? c : -c;
            }
        });
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot document : result) {
            if (startAt != null && compareToCursor(document.getData(), startAt) < 0) {
                continue;
            }
            if (endAt != null && compareToCursor(document.getData(), endAt) > 0) {
                continue;
            }
            if (limit >= 0 && page.size() >= limit) {
                break;
            }
            page.add(document);
        }
        // The returned task is already complete, whereas Firestore completes it later, once the
        // server or the cache answers.
        return Tasks.forResult(new QuerySnapshot(page));
    }

    private boolean matches(Map<String, Object> fields) {
        for (int i = 0; i < equalFields.size(); i++) {
            if (!fields.containsKey(equalFields.get(i)) || compareValues(fields.get(equalFields.get(i)), equalValues.get(i)) != 0) {
                return false;
            }
        }
        for (String field : orderFields) {
            if (!fields.containsKey(field)) {
                return false;
            }
        }
        return true;
    }

    private Object[] orderValues(Map<String, Object> fields) {
        Object[] values = new Object[orderFields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = fields.get(orderFields.get(i));
        }
        return values;
    }

    /** Compares a document with cursor values, in query order, over the first cursor.length orderBy fields. */
    private int compareToCursor(Map<String, Object> fields, Object[] cursor) {
        for (int i = 0; i < cursor.length && i < orderFields.size(); i++) {
            int c = compareValues(fields.get(orderFields.get(i)), cursor[i]);
            if (c != 0) {
                return orderDirections.get(i) == Direction.ASCENDING ? c : -c;
            }
        }
        return 0;
    }

    // Firestore's order of types: null, booleans, numbers, strings, then the rest.
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA < rankB ? -1 : 1;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        } else if (a instanceof Number) {
            // Numbers compare as doubles, so NaN sorts above every number and longs beyond 2^53
            // can tie; Firestore puts NaN first and compares integers exactly.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        } else if (a == null) {
            return 0;
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        // Every other type, timestamps included, ranks after strings and compares by its
        // String.valueOf text; Firestore orders timestamps before strings.
        return 4;
    }
}
