// Stand-in for Firebase Realtime Database's ZombieEventManager: a = active registrations, forgotten on removal.
package c.e.c.m.y;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class u0 {
    public static final u0 b = new u0();
    public final HashMap<j, List<j>> a = new HashMap<>();

    void remove(j registration) {
        synchronized (a) {
            a.remove(registration);
            for (Iterator<List<j>> it = a.values().iterator(); it.hasNext(); ) {
                List<j> list = it.next();
                list.remove(registration);
                if (list.isEmpty()) it.remove();
            }
        }
    }
}
