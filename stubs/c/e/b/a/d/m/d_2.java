// Stand-in for Cast's CastSession (not served): while connected it keeps each message sent, with its namespace.
package c.e.b.a.d.m;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cast.framework.ipc.CastDeviceController;
import app.cast.framework.ipc.c_2;

public class d_2 extends CastDeviceController {
    public final String sessionId;
    public final c_2 options;
    /** Messages sent while connected: {namespace, message}. */
    public final List<String[]> sent = new ArrayList<>();

    public d_2(Context context, String category, String sessionId, c_2 options, Object castApi,
               c.e.b.a.i.f.a2 factory, c.e.b.a.i.f.j router) {
        this.sessionId = sessionId;
        this.options = options;
        this.castApi = castApi;
    }

    /** sendMessage: without a connection nothing is sent. */
    public void f(String namespace, String message) {
        if (a()) {
            sent.add(new String[]{namespace, message});
        }
    }
}
