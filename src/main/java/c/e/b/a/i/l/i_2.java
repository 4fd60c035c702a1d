/*
 * Appends a found endpoint to the shared SongRepository.pendingItems list and refreshes the
 * meeting screen from it. The list's otherMeetingsContainer is then shown and the empty-list
 * message is hidden.
 */
package c.e.b.a.i.l;

import android.util.Log;
import android.view.View;

import app.selrovex.db.SongRepository;
import app.model.ListItem;
import app.nearby.connection.DiscoveredEndpoint;
import c.e.b.a.k.b.g_2;
import java.util.ArrayList;
import sam.selrovex.malayalam.MeetingActivity;

public final class i_2 extends l<g_2> {

  public final DiscoveredEndpoint a;

  public i_2(DiscoveredEndpoint a) {
    super(null);
    this.a = a;
  }

  @Override
  public final void a(g_2 listener) {
    ArrayList<ListItem> searchList = SongRepository.pendingItems;
    ListItem listItem;
    // When the endpoint's c field equals the placeholder literal, that literal becomes the item's
    // second argument; otherwise the endpoint's e field does. In both cases c is passed third.
    if("__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(a.c)) {
      Log.d("TeCS", "Endpoint found:: " + a.c);
      // The index is the list size before adding, so with three items already present the new item
      // gets 3.
      listItem = new ListItem(searchList.size(), "__UNRECOGNIZED_BLUETOOTH_DEVICE__", a.c);
    }else {
      Log.d("TeCS", "Endpoint found:: " + a.c);
      listItem = new ListItem(searchList.size(), a.e, a.c);
    }
    searchList.add(listItem);
    // Redraws from the same list that was just appended to, passing false as the last flag.
    MeetingActivity.updateMeetingList(MeetingActivity.otherMeetingsList, SongRepository.pendingItems, false);
    MeetingActivity.otherMeetingsContainer.setVisibility(View.VISIBLE);
    MeetingActivity.noMeetingsMessage.setVisibility(View.GONE);
  }
}
