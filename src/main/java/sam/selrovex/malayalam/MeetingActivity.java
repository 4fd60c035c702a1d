/*
 * Hosts and joins meetings over Google Play Services Nearby Connections. onCreate binds the views
 * into static fields and asks for coarse location, and it starts discovery once that permission is
 * held. The Add menu item starts advertising under a title the user types. The state lives in
 * static fields and in SongRepository's static lists, so the anonymous callbacks and other screens
 * can reach it: doneItems holds endpoints that connected to this host, pendingItems backs the
 * other-meetings list, and selectedItems backs this device's meeting list. Connection callbacks
 * accept each incoming endpoint, keep doneItems and the people count in step, and two seconds
 * after a successful connection send the selected cached entry to every member through
 * sendPayload.
 */
package sam.selrovex.malayalam;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.selrovex.ui.AdvertiseFailureListener;
import app.selrovex.ui.MeetingStartListener;
import app.adapters.MeetingAdapter;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.model.ListItem;

import b.a0.v;

import app.nearby.connection.ClientOperationCall;
import app.nearby.connection.ConnectionManager;
import app.nearby.connection.NearbyConnectionsClient;
import app.nearby.connection.SendPayloadCall;
import app.nearby.connection.StartAdvertisingMethod;
import app.nearby.connection.StartDiscoveryMethod;
import app.nearby.connection.StopAdvertisingMethod;
import c.e.b.a.i.l.StopDiscoveryMethod;
import c.e.b.a.i.l.j0;
import c.e.b.a.k.b.c_2;
import c.e.b.a.k.b.d_2;
import c.e.b.a.k.b.g_2;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import sam.songbook.malayalam.SlideShowActivity;

public class MeetingActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; the static helpers and callbacks use it to get the Nearby client and
     * build adapters, so they depend on an instance having been created first.
     */
    public static Context activityContext;
    public static ListView myMeetingList;
    public static ListView otherMeetingsList;
    public static LinearLayout myMeetingContainer;
    public static LinearLayout otherMeetingsContainer;
    public static TextView peopleCountText;
    /**
     * Set only from the Add dialog when the typed text is not blank, then used as the advertised
     * name.
     */
    public static String meetingTitle = "";
    public static String packageName;
    public static RelativeLayout noMeetingsMessage;
    /**
     * Used for both discovery and advertising, so both sides of a connection use the same
     * strategy.
     */
    public static final Strategy strategy = Strategy.f;
    /**
     * Passed, wrapped in j0, as the connection callbacks when this device advertises its own
     * meeting.
     */
    public static final c_2 meetingConnectionCallback = new c_2() {
        @Override
        public void a(String endpointId, c.e.b.a.k.b.b_2 info) {
            Log.d("TeCS", "Connection established with " + endpointId);
            // Accepting with the empty callback means the host side takes no action on payloads it
            // receives.
            Nearby.getConnectionsClient(activityContext).acceptConnection(endpointId, noOpCallback);
            // The member is counted as soon as the connection is initiated, before the result is
            // known. The new item's index is the list size before adding, e.g. with two members
            // already present the new item gets 2.
            SongRepository.doneItems.add(new ListItem(SongRepository.doneItems.size(), info.a, endpointId));
            updatePeopleCount();
        }

        @Override
        public void b(String endpointId, d_2 info) {
            Log.d("TeCS", "Connection Complete :" + info.a.d);
            // Status code from info.a.d; the log lines name the three handled codes, and any other
            // code leaves doneItems unchanged.
            switch (info.a.d) {
                case 13:
                    Log.d("TeCS", "Connection complete:: Status Error");
                    c(endpointId);   // counted when initiated: no longer a member
                    break;
                case 8004:
                    Log.d("TeCS", "Connection complete:: Status Connection Rejected");
                    c(endpointId);
                    break;
                case 0:
                    Log.d("TeCS", "Connection complete:: Status OK");
                    // The Handler posts to the calling thread's looper. Because sendPayload
                    // targets every member, existing members receive the current entry again along
                    // with the newcomer.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With no cache nothing is sent; otherwise the entry at selectedIndex
                            // in the list stored under "1" is sent as a string.
                            if (SongRepository.cache != null)
                                sendPayload(((ArrayList<String>) SongRepository.cache.get("1")).get(SongRepository.selectedIndex) + "");
                        }
                    }, 2000);
                    break;

            }
        }

        @Override
        public void c(String endpointId) {
            Log.d("TeCS", "Lost connection from " + endpointId);
            //remove it from the arraylist.
            int removeIndex = -1;
            // The loop keeps the last matching index, so only one entry is removed; if an endpoint
            // appeared at positions 1 and 3, position 3 goes.
            for (int i = 0; i < (SongRepository.doneItems.size()); i++) {
                if (SongRepository.doneItems.get(i).endpointId.equals(endpointId)) {
                    removeIndex = i;
                }
            }
            // An endpoint that is not in doneItems leaves the list and the count untouched.
            if (removeIndex != -1) {
                SongRepository.doneItems.remove(removeIndex);
                updatePeopleCount();
            }
        }
    };
    public static final PayloadCallback noOpCallback = new PayloadCallback() {
    };
    /**
     * Only a is overridden here; it drops the endpoint from pendingItems and redraws the
     * other-meetings list.
     */
    public static final g_2 endpointDiscoveryCallback =
            new g_2() {

                @Override
                public void a(String endpointId) {
                    Log.d("TeCS", "Endpoint lost:: " + endpointId);
                    //remove it from the arraylist.
                    int removeIndex = -1;
                    // Same last-match search as in the connection callback, applied to
                    // pendingItems.
                    for (int i = 0; i < (SongRepository.pendingItems.size()); i++) {
                        if (SongRepository.pendingItems.get(i).endpointId.equals(endpointId)) {
                            removeIndex = i;
                        }
                    }
                    if (removeIndex != -1) {
                        SongRepository.pendingItems.remove(removeIndex);
                        updateMeetingList(otherMeetingsList, SongRepository.pendingItems, false);
                    }
                }

            };

    /**
     * Returns endpoint IDs, not display names, in doneItems order, as a new list on each call.
     */
    public static List<String> getEndpointNames() {
        List<String> list = new ArrayList<>();
        for (ListItem item : SongRepository.doneItems) {
            list.add(item.endpointId);
        }
        return list;
    }


    /**
     * Does nothing unless SongRepository.isRunning is set and at least one member has joined.
     */
    public static void sendPayload(String msg) {
        if (SongRepository.isRunning && SongRepository.doneItems.size() > 0) {
            try {
                Log.d("TeCS", "Sending to :" + getEndpointNames().toString());
                ConnectionsClient client = Nearby.getConnectionsClient(activityContext);
                List<String> endpoints = getEndpointNames();
                ByteArrayOutputStream byteArrayOutputStream =
                        new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream =
                        new ObjectOutputStream(byteArrayOutputStream);
                // The string is written with Java serialization, so receivers have to read it back
                // with an ObjectInputStream rather than as plain UTF-8 bytes.
                objectOutputStream.writeObject(msg);
                objectOutputStream.flush();
                objectOutputStream.close();
                byte[] objectBytes = byteArrayOutputStream.toByteArray();
                v.p(objectBytes, "Cannot create a Payload from null bytes.");
                // Each send gets a fresh payload id taken from the low 64 bits of a random UUID.
                Payload payload = new Payload(
                        UUID.randomUUID().getLeastSignificantBits(), 1,
                        objectBytes, null, null);
                NearbyConnectionsClient nearbyClient = (NearbyConnectionsClient) client;
                SendPayloadCall sendRequest = new SendPayloadCall(endpoints, payload);
                Task<Void> task = nearbyClient.h(1, new ClientOperationCall(nearbyClient, sendRequest));
                // Both listeners run on the main thread and only log; no retry or member cleanup
                // follows a failure.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Log.d("TeCS", "Payload sent successfully");
                    }
                });
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d("TeCS", "Failed sending payload");
                        e.printStackTrace();
                    }
                });
            } catch (IOException e) {
                // A serialization failure is logged and nothing is sent.
                e.printStackTrace();
            }
        }


    }

    /**
     * Called from onCreate when the permission is already granted, or from
     * onRequestPermissionsResult after it is granted.
     */
    public static void startDiscovery() {
        ConnectionsClient client = Nearby.getConnectionsClient(activityContext);
        DiscoveryOptions discoveryOptions = new DiscoveryOptions(null);
        discoveryOptions.c = strategy;
        NearbyConnectionsClient nearbyClient = (NearbyConnectionsClient) client;
        ConnectionManager connectionManager = nearbyClient.connectionManager;
        c.e.b.a.e.n.l.i_2 discoveryListener;
        // Register the discovery listener while holding the client's lock
        synchronized (connectionManager) {
            discoveryListener = nearbyClient.d(endpointDiscoveryCallback, "discovery");
            connectionManager.c("discovery", discoveryListener.c);
        }
        // The start and stop discovery methods are built from the same key, discoveryListener.c,
        // that was passed to connectionManager.c above. packageName is passed as the service name,
        // so it has to be set before this runs.
        Task<Void> task = nearbyClient.connectionManager.b(nearbyClient,
                new StartDiscoveryMethod(nearbyClient, discoveryListener, packageName, discoveryListener, discoveryOptions),
                new StopDiscoveryMethod(discoveryListener.c));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public void onSuccess(Object unusedResult) {
                Log.d("TeCS", "Looking for advertiser");
            }
        });
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("TeCS", "Starting discovery failed !");
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        activityContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("Meeting");
        myMeetingContainer = (LinearLayout) findViewById(R.id.myMeetingContainer);
        otherMeetingsContainer = (LinearLayout) findViewById(R.id.otherMeetingsContainer);
        myMeetingList = (ListView) findViewById(R.id.myMeetingList);
        otherMeetingsList = (ListView) findViewById(R.id.otherMeetingsList);
        noMeetingsMessage = (RelativeLayout) findViewById(R.id.noMeetingsMsg);
        peopleCountText = (TextView) findViewById(R.id.txtPeopleCount);
        packageName = getPackageName();
        // Request code 1; the answer arrives in onRequestPermissionsResult, which starts discovery
        // on a grant.
        if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        } else {
            startDiscovery();
        }
        // The lists are drawn from whatever the static lists already hold, so entries from an
        // earlier visit show straight away.
        updateMeetingList(myMeetingList, SongRepository.selectedItems, true);
        updateMeetingList(otherMeetingsList, SongRepository.pendingItems, false);
        updatePeopleCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.addMeeting:
                //Show alert dialog to start meeting
                final EditText titleInput = new EditText(getApplicationContext());
                StringBuilder sb = new StringBuilder();
                // The default title is the Bluetooth adapter's name, or Build.MODEL when the
                // device has no adapter, followed by " Meeting".
                BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
                String deviceName = myDevice == null ? Build.MODEL : myDevice.getName();
                if (deviceName == null) {    //if the device has no name
                    deviceName = myDevice.getAddress();  //set name to MAC address
                }
                sb.append(deviceName);
                sb.append(" Meeting");
                titleInput.setText(sb.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("New Meeting");
                builder.setMessage("Meeting Title:");
                builder.setCancelable(false);
                builder.setView(titleInput);
                builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String meetingTitleinput = titleInput.getText().toString();
                        // A blank or whitespace-only title closes the dialog without advertising,
                        // because builder.setCancelable(false) leaves only Add or Cancel. A
                        // non-blank title is stored untrimmed.
                        if (!meetingTitleinput.trim().equals("")) {
                            meetingTitle = meetingTitleinput;
                            ConnectionsClient client = Nearby.getConnectionsClient(activityContext);
                            AdvertisingOptions advertisingOptions = new AdvertisingOptions(null);
                            advertisingOptions.c = strategy;
                            NearbyConnectionsClient nearbyClient = (NearbyConnectionsClient) client;
                            // meetingConnectionCallback is wrapped together with the client in j0
                            // and passed to d with c_2's class name; the result becomes the
                            // advertising connection callbacks.
                            final c.e.b.a.e.n.l.i_2 advertisingCallbacks =
                                    nearbyClient.d(new j0(nearbyClient, meetingConnectionCallback), c_2.class.getName());
                            ConnectionManager connectionManager = nearbyClient.connectionManager;
                            // A new Object is created on each Add and passed to d with the
                            // "advertising" key.
                            Object advertisingToken = new Object();
                            c.e.b.a.e.n.l.i_2 advertisingListener;
                            // Register the advertising listener while holding the client's lock
                            synchronized (connectionManager) {
                                advertisingListener = nearbyClient.d(advertisingToken, "advertising");
                                connectionManager.c("advertising", advertisingListener.c);
                            }
                            // The meeting title is the advertised name and packageName is the
                            // service name, matching what startDiscovery passes.
                            Task<Void> task = nearbyClient.connectionManager.b(nearbyClient,
                                    new StartAdvertisingMethod(nearbyClient,
                                            advertisingListener,
                                            meetingTitle,
                                            packageName,
                                            advertisingCallbacks,
                                            advertisingOptions),
                                    new StopAdvertisingMethod(advertisingListener.c));
                            // Success and failure handling of advertising is left to
                            // MeetingStartListener and AdvertiseFailureListener.
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MeetingStartListener());
                            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AdvertiseFailureListener());
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Do nothing
                    }
                });
                builder.show();
                break;
            case R.id.helpIcon:
                // The help item opens a video through ACTION_VIEW and asks for fullscreen with an
                // extra.
                Intent playVideoIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://youtu.be/ejvMQLI44aw"));
                playVideoIntent.putExtra("force_fullscreen", true);
                startActivity(playVideoIntent);
                break;
            default:
                // Items this menu does not handle, including the home/up button, go to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A new MeetingAdapter is built on each call. The visibility of both containers is recomputed
     * from the list sizes no matter which list was passed, so an empty list hides its whole
     * section.
     */
    public static void updateMeetingList(ListView meetingList, ArrayList<ListItem> arrayList, boolean ispeoplecount) {
        ArrayAdapter<ListItem> adapter = new MeetingAdapter(activityContext,
                arrayList, ispeoplecount);
        meetingList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        myMeetingContainer.setVisibility(SongRepository.selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
        otherMeetingsContainer.setVisibility(SongRepository.pendingItems.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires peopleCountText from onCreate. With three members the text reads "People joined:
     * 3", and the slideshow screen's own count is refreshed too.
     */
    public static void updatePeopleCount() {
        peopleCountText.setText(new StringBuilder().append("People joined: ").append(SongRepository.doneItems.size()).toString());
        SlideShowActivity.updatePeopleCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // meeting_menu supplies the addMeeting and helpIcon items handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.meeting_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and the request code is not compared. An empty result
        // array counts as a refusal and shows the message.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDiscovery();
        } else {
            AppUtils.showMessage("Sorry, you cannot use this feature without enough permissions.", activityContext);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Pops a fragment if one is on the back stack; otherwise a back press runs before the
        // superclass call.
        if (getSupportFragmentManager().popBackStackImmediate())
            return true;
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Unlike meetingConnectionCallback, this one does not touch doneItems. Accepting a connection
     * dismisses any showing progress dialog and opens the presentation screen.
     */
    public static final c_2 audienceConnectionCallback = new c_2() {
        @Override
        public void a(String endpointId, c.e.b.a.k.b.b_2 info) {
            Log.d("TeCS", "Audience connection established with " + endpointId);
            Nearby.getConnectionsClient(activityContext).acceptConnection(endpointId, noOpCallback);
            if (SongRepository.progressDialog != null && SongRepository.progressDialog.isShowing())
                SongRepository.progressDialog.dismiss();
            Intent i = new Intent(activityContext, MeetingPresentationActivity.class);
            activityContext.startActivity(i);
        }

        // Connection results and disconnects are ignored on this side.
        @Override
        public void b(String endpointId, d_2 info) {
        }

        @Override
        public void c(String endpointId) {
        }
    };

}
