// Stand-in (stubs/) of Firebase Firestore: a document read from the local store; toObject maps
// its fields onto a class with a no-argument constructor through its setters or public fields.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                setProperty(object, field.getKey(), field.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType.getName() + ": " + e, e);
        }
    }

    // A field with no setter and no public field of its name is skipped, as Firestore does
    // (it only logs a warning).
    private static void setProperty(Object object, String name, Object value) throws ReflectiveOperationException {
        if (name.isEmpty()) {
            return;
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                method.invoke(object, convert(value, method.getParameterTypes()[0], name));
                return;
            }
        }
        for (Field field : object.getClass().getFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                field.set(object, convert(value, field.getType(), name));
                return;
            }
        }
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new RuntimeException("Failed to convert null to primitive " + type + " (found in field '" + name + "')");
            }
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == int.class || type == Integer.class) {
                // A value outside the int range is cut down here without error, whereas Firestore
                // throws when mapping it.
                return number.intValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        } else if (value instanceof Boolean && (type == boolean.class || type == Boolean.class)) {
            return value;
        } else if (type.isInstance(value)) {
            return value;
        }
        // A map is not turned into an object of the target class here, so a field of a custom
        // class type fails, though Firestore maps a nested map onto such a class.
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName() + " (found in field '" + name + "')");
    }
}
