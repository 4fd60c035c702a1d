// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the in-memory tree at one path.
package com.google.firebase.database;

import java.util.Map;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    // A node's children come back as a Map<String, Object>; null when nothing is there.
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String name) {
        Object v = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        return new DataSnapshot(name, v);
    }
}
