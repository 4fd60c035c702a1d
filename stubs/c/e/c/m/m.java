// Stand-in for Firebase Realtime Database's single-value-event wrapper (Query's addListenerForSingleValueEvent):
// removes itself, then hands the snapshot on.
package c.e.c.m;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public final class m implements ValueEventListener {
    private final p query;
    private final ValueEventListener listener;

    public m(p query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        query.a.b(this);
        listener.onDataChange(snapshot);
    }
}
