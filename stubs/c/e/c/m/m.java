// Stand-in for Firebase Realtime Database's single-value-event wrapper (Query's addListenerForSingleValueEvent):
// removes itself, then hands the snapshot on.
package c.e.c.m;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public final class m implements ValueEventListener {
    private final DatabaseReference query;
    private final ValueEventListener listener;

    public m(DatabaseReference query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        query.repo.removeEventCallback(this);
        listener.onDataChange(snapshot);
    }
}
