package app.adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.ListItem;
import app.selrovex.db.AppUtils;
import app.selrovex.db.NoOpDialogListener;
import app.selrovex.db.SongRepository;
import app.selrovex.ui.ConnectionSuccessListener;
import app.nearby.connection.ClientOperationCall;
import app.nearby.connection.ConnectionRequestCall;
import app.nearby.connection.ConnectionRequestFailureListener;
import app.nearby.connection.NearbyConnectionsClient;
import c.e.b.a.i.l.j0;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.List;

import sam.selrovex.malayalam.MeetingActivity;
import sam.songbook.malayalam.R;

public class MeetingAdapter extends ArrayAdapter<ListItem> {

    /**
     * Context used for the dialogs and to get the layout inflater.
     */
    public Context context;

    /**
     * Custom list view layout.
     * LayoutInflater is a class that can be used to create instances of View objects from layout XML files.
     */
    public LayoutInflater inflater;

    /**
     * When true a click lists the joined members instead of joining the meeting.
     */
    public boolean showMembers = false;

    /**
     * List View Holder
     * Keeps the title view of a list_item_meeting row in the View's tag
     * so that recycled rows need no findViewById() lookup.
     */
    public static class ViewHolder {
        public TextView title;
    }

    /**
     * Constructor to initialise context and
     * objects to retain all the required data for inflating the items
     *
     * @param context context
     * @param items   list of meetings
     */
    public MeetingAdapter(Context context, List<ListItem> items, boolean showMembers) {
        super(context, 0, items);
        this.context = context;
        this.showMembers=showMembers;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            //no cache so inflate the layout:
            row = inflater.inflate(R.layout.list_item_meeting, parent, false);
            //create view holder to store references to the child views we want to bind data to
            //so we don't need to call findViewById() frequently
            holder = new ViewHolder();
            holder.title = (TextView) row.findViewById(R.id.title);
            //create view holder to store reference to child views
            row.setTag(holder);

        } else {
            //layout is cached
            //get view holder back...much faster than inflate
            holder = (ViewHolder) row.getTag();
        }

        //get data item for this position
        final ListItem item = getItem(position);

        // set meeting title
        holder.title.setText(item.title);

        //Click handler
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMembers) {
                    showMembers(context);
                } else {
                    joinMeeting(item);
                }
            }
        });

        return row;
    }

    @Override
    public long getItemId(int position) {
        final ListItem item = getItem(position);
        return item.id;
    }

    private void joinMeeting(final ListItem item){
        if (SongRepository.progressDialog == null) {
            SongRepository.progressDialog = new ProgressDialog(getContext());
        }
        SongRepository.progressDialog.setMessage("Joining the meeting: '" + item.title + "'");
        SongRepository.progressDialog.setCancelable(false);
        SongRepository.progressDialog.show();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String userName = bluetoothAdapter == null ? Build.MODEL : bluetoothAdapter.getName();
        if (userName == null) {
            // Default name if none is set
            userName = bluetoothAdapter.getAddress();
        }
        final String meetingId = item.endpointId;
        NearbyConnectionsClient connectionsClient = (NearbyConnectionsClient) Nearby.getConnectionsClient(MeetingActivity.activityContext);
        c.e.b.a.e.n.l.i_2 connectionListener =
                connectionsClient.d(
                        new j0(connectionsClient, MeetingActivity.audienceConnectionCallback),
                        c.e.b.a.k.b.c_2.class.getName());
        connectionsClient.stopDiscovery(meetingId);
        final ConnectionRequestCall connectionRequestCall =
                new ConnectionRequestCall(userName, meetingId, connectionListener);
        Task<Void> discoveryResult =
                connectionsClient.h(
                        1,
                        new ClientOperationCall(connectionsClient, connectionRequestCall));
        ConnectionRequestFailureListener failureListener =
                new ConnectionRequestFailureListener(connectionsClient, meetingId);

        discoveryResult.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

        ConnectionSuccessListener listener = new ConnectionSuccessListener();
        discoveryResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    private void showMembers(Context context){
        if (SongRepository.doneItems.size() == 0) {
            AppUtils.showMessage("No one joined yet !!", context);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Joined members:");
            builder.setCancelable(true);

            //Fill the dialog with the member names
            String[] items = new String[SongRepository.doneItems.size()];
            for (int x = 0; x < SongRepository.doneItems.size(); x++) {
                items[x] = SongRepository.doneItems.get(x).title;
            }
            builder.setItems(items, new NoOpDialogListener());
            builder.create().show();
        }
    }
}
