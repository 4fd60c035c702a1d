/*
 * Lists the shared news posts from SongRepository.newsPosts and titles the screen with the post
 * count. The NewsAdapter is wrapped first in a swipe-to-dismiss adapter and then in a slide-in
 * animation adapter, and the list uses that outer animation adapter.
 */
package sam.selrovex.malayalam;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import app.adapters.NewsAdapter;
import app.model.Placeholder;
import app.selrovex.db.SongRepository;

import java.util.ArrayList;

public class NewsFeedActivity extends AppCompatActivity {

	public NewsAdapter feedAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_view);

		ListView feedListView = findViewById(R.id.list_view);

		ArrayList<Placeholder> posts = SongRepository.newsPosts;

		feedAdapter = new NewsAdapter(this, posts);

		// The dismiss callback is null, so no code here is told when a post is swiped away.
		SwipeDismissAdapter swingAnimationAdapter = new SwipeDismissAdapter(feedAdapter, null);
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(swingAnimationAdapter);
		// Ties the animation wrapper to this list so its item animations can run; setAdapter below
		// must still be given this outermost wrapper.
		animationAdapter.setAbsListView(feedListView);

		animationAdapter.getViewAnimator().setInitialDelayMillis(300);
		feedListView.setClipToPadding(false);
		feedListView.setDivider(null);

		Resources r = getResources();

		// Converts 8 dp to pixels for the current screen, for example 16 px at density 2.0; this
		// is used as the gap between cards.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				8, r.getDisplayMetrics());

		feedListView.setDividerHeight((int) px);
		feedListView.setFadingEdgeLength(0);
		feedListView.setFitsSystemWindows(true);
		px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				12, r.getDisplayMetrics());
		int dp = (int) px;
		feedListView.setPadding(dp, dp, dp, dp);
		feedListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		feedListView.setAdapter(animationAdapter);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar();

		ArrayList<Placeholder> feedPosts = SongRepository.newsPosts;

		// The count is read once, at creation, from the same shared list the adapter shows.
		setTitle("News Feed (" + feedPosts.size() + ")");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The action-bar up arrow just closes this screen.
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
