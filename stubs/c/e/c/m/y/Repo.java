// Stand-in for Firebase Realtime Database's Repo: the in-memory tree keyed by path, which keeps what is
// written and calls the value listeners registered on it (directly, on the calling thread).
package c.e.c.m.y;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Repo {
    private final Map<String, Object> root = new HashMap<>();
    private final List<r0> registrations = new ArrayList<>();

    public static String join(String parent, String child) {
        StringBuilder sb = new StringBuilder();
        for (String s : (parent + "/" + child).split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * This stub runs the task at once on the calling thread, unlike Firebase's Repo, which queues
     * it to run later on the database's own run-loop thread.
     */
    public void scheduleNow(Runnable task) {
        task.run();
    }

    // The listener at once gets what is there.
    public void addEventCallback(r0 registration) {
        synchronized (this) {
            registrations.add(registration);
        }
        registration.e.onDataChange(snapshot(registration.f.a));
    }

    public void removeEventCallback(ValueEventListener listener) {
        List<r0> removed = new ArrayList<>();
        synchronized (this) {
            for (r0 r : registrations) if (r.e == listener) removed.add(r);
            registrations.removeAll(removed);
        }
        for (r0 r : removed) if (r.b != null) r.b.remove(r);
    }

    // updateChildren at path: each key is a path below it; a null value removes that node.
    public void update(String path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : children.entrySet()) set(join(path, e.getKey()), e.getValue());
        }
        List<r0> notify = new ArrayList<>();
        synchronized (this) {
            for (r0 r : registrations) {
                String p = r.f.a;
                for (String key : children.keySet()) {
                    String w = join(path, key);
                    if (p.isEmpty() || w.equals(p) || w.startsWith(p + "/") || p.startsWith(w + "/")) {
                        notify.add(r);
                        break;
                    }
                }
            }
        }
        for (r0 r : notify) r.e.onDataChange(snapshot(r.f.a));
    }

    // The value at path (maps for nodes, copied), or null when nothing is there.
    public synchronized Object get(String path) {
        Object node = root;
        for (String s : join("", path).split("/")) {
            if (s.isEmpty()) continue;
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(s);
        }
        return copy(node);
    }

    private DataSnapshot snapshot(String path) {
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        return new DataSnapshot(key, get(path));
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        String[] parts = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = node.get(parts[i]);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new HashMap<String, Object>();
                node.put(parts[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], copy(value));
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = copy(e.getValue());
            if (v != null) out.put(String.valueOf(e.getKey()), v);
        }
        return out.isEmpty() ? null : out;
    }
}
