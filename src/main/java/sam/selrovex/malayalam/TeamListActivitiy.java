/*
 * Shows a list view filled by TeamAdapter, with an up arrow that closes the screen.
 */
package sam.selrovex.malayalam;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.TeamAdapter;
import app.selrovex.db.SongRepository;

import java.util.ArrayList;

/** The team: one row per entry of SongRepository.sections, shown by TeamAdapter. */
public class TeamListActivitiy extends AppCompatActivity {

    public ListView teamListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_view);
        teamListView = (ListView) findViewById(R.id.list_view);

        // Nothing loaded yet: an empty team list
        if (SongRepository.sections == null) {
            // The list is created only when null and is kept in SongRepository, so later readers
            // see this same empty list.
            SongRepository.sections = new ArrayList<>();
        }
        teamListView.setAdapter(new TeamAdapter(this));

        // The theme must give this activity an action bar, since getSupportActionBar returns null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Team");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, returning to whatever screen is below it; other
        // items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
