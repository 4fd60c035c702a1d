/*
 * Serves the presenter over HTTP with NanoHTTPD, one server at a time, held in the static field.
 * startServer replaces any running server, and a failed start leaves the field null. Each request
 * is answered in serve.
 */
package sam.selrovex.malayalam.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * The presenter's web server. GET /song answers what WebServerAPI.song returns (the current
 * stanza as AppUtils.setCastStanza built it); every other path serves the presenter page from
 * the "app" folder (the copy AppUtils.copyAssetsRecursively made in the app's data folder, else
 * the asset itself), "/" being app/index.html.
 */
public class WebServer extends NanoHTTPD {
    public static WebServer server;

    public final Context context;
    public final WebServerAPI api = new WebServerAPI();

    public WebServer(String ip, int port, Context ctx) {
        super(ip, port);
        this.context = ctx;
    }

    public static synchronized void startServer(String ip, int port, Context ctx) {
        stopServer();
        // The application context is kept so the server does not hold on to the calling activity.
        server = new WebServer(ip, port, ctx.getApplicationContext());
        try {
            // Started with NanoHTTPD's socket read timeout and daemon threads.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            Log.e("WebServer", "Presenter server not started", e);
            server = null;
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.equals("/song")) {
            // The query parameters are copied into a new HashMap before WebServerAPI sees them.
            return newFixedLengthResponse(Response.Status.OK, "application/json", api.song(new HashMap<>(session.getParms())));
        }
        if (uri.equals("/") || uri.equals("")) {
            uri = "/index.html";
        }
        // Any path containing ".." gets 403 before a file is looked up.
        if (uri.contains("..")) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden");
        }
        String path = "app" + uri;
        try {
            InputStream in;
            // Example: "/css/main.css" is looked for as app/css/main.css in the data folder, then
            // in the assets; if neither opens, the IOException gives 404.
            File copied = new File(context.getApplicationInfo().dataDir, path);
            if (copied.isFile()) {
                in = new FileInputStream(copied);
            } else {
                in = context.getAssets().open(path);
            }
            // The MIME type comes from the uri's extension.
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(uri), in);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + uri);
        }
    }
}
