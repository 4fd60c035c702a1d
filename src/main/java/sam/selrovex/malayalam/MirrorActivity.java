/*
 * Serves the current song's slides as one HTML page over plain HTTP on port 8901 of the phone's
 * WiFi address while this screen is open, and shows that address to the user. onCreate works out
 * and shows the URL, starts an accept thread and holds a full wake lock. onDestroy closes the
 * listening socket and releases the lock. The accept thread hands each connection to its own
 * handler thread. That handler ignores what was asked for and writes back the same page, built
 * from SongRepository.cache and the dark-theme preference at the moment the request arrives. The
 * page's own script does all slide switching in the browser, so the phone only answers page loads.
 */
package sam.selrovex.malayalam;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class MirrorActivity extends AppCompatActivity {
    public Context context;
    public TextView ipAddressView;
    /**
     * Assigned by the accept thread and closed by onDestroy on the UI thread; closing it is what
     * ends the accept loop.
     */
    public ServerSocket serverSocket;
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        // Called before the server thread starts; the handler threads read the song from
        // SongRepository.cache, not from this activity's views.
        AppUtils.loadSongDetails(SongRepository.currentSong);
        ipAddressView = findViewById(R.id.txtIpAddress);

        String ipAddress, infoText;

        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();

            int ipAddressValue = wi.getIpAddress();

            ipAddress = String.format("%d.%d.%d.%d", (ipAddressValue & 0xff), (ipAddressValue >> 8 & 0xff),
                    (ipAddressValue >> 16 & 0xff), (ipAddressValue >> 24 & 0xff));
        } catch (Exception e) {
            e.printStackTrace();
            // The "Something" prefix is what the check below uses to tell this error text apart
            // from an address.
            ipAddress = "Something went wrong! " + e.toString();
        }

        if (!ipAddress.equals("0.0.0.0") && !ipAddress.startsWith("Something")) {
            // This port must match the one the accept thread binds; both are written as 8901.
            infoText = "Remote slide show can be accessed from:<br><br><b>" + "http://" + ipAddress + ":" + 8901 + "</b>" + "<br><br>This screen will prevent locking your phone while you access remote slide show.";
        } else {
            infoText = "Connect your phone to the local WiFi and reopen this page.";
        }

        // Html.fromHtml is needed because the text carries <b> and <br> tags.
        ipAddressView.setText(Html.fromHtml(infoText));

        // The server is started whether or not an address was found above.
        ServerAcceptThread serverAcceptThread = new ServerAcceptThread();
        serverAcceptThread.start();

        context = this;

        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness. It is acquired without a timeout,
        // so it stays held until onDestroy releases it, which is what the text shown above
        // promises.
        wakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        wakeLock.acquire();

        AdView adView = findViewById(R.id.adView);
        AppUtils.initAdView(adView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // serverSocket is set on the accept thread, so it can still be null here if that thread
        // has not got that far. Closing it makes the blocked accept throw, which ends the loop and
        // the thread.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        wakeLock.release();
    }

    /**
     * A non-static inner thread, so it can store the socket in the activity's field; it runs one
     * accept loop for the life of the screen.
     */
    public class ServerAcceptThread extends Thread {
        @Override
        public void run() {
            try {
                // If binding the port throws, the thread only logs the error and ends, and no page
                // is ever served.
                serverSocket = new ServerSocket(8901);

                // The loop has no exit of its own; it stops only when accept throws, normally
                // because onDestroy closed the socket.
                while (true) {
                    Socket socket = serverSocket.accept();
                    // One thread per connection, so a slow browser does not hold up others;
                    // handlers are not tracked and can still be running after the screen closes.
                    SlideRequestHandler slideRequestHandler
                            = new SlideRequestHandler(socket);
                    slideRequestHandler.start();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Answers one connection: it reads the request line, writes a full HTTP/1.0 response with the
     * slide page, and closes the socket.
     */
    public class SlideRequestHandler extends Thread {
        public Socket socket;

        public SlideRequestHandler(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(socket.getInputStream()));
                // Only the request line is read, and it is discarded; the path and headers are
                // never looked at, so every URL on this port returns the same page.
                bufferedReader.readLine();

                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                String response;
                String themeStyle;

                // The preference is read per request, so changing it takes effect on the next page
                // load; false, also the default, gives the light page.
                if(AppData.preferences.getBoolean("prefDarkThemeForRemoteSlide", false)) {
                    // Both branches share the same base rules, and the dark one adds a second
                    // block whose !important body colours override them, so edits to the base CSS
                    // must be made in both.
                    themeStyle = "<style type=\"text/css\">" +
                            "html{height: 100%;}body{margin: 0;padding: 0;height: 100%;" +
                            "-webkit-user-select: none;-moz-user-select: none;" +
                            "-ms-user-select: none;user-select: none;}" +
                            ".slide-container{display: table;width: 100%;height: 100%;" +
                            "border: 1px solid #bbb;box-shadow: inset 0 0 23px 9px #bbb;}" +
                            ".slide{font-size: 3.2vw;text-align: center;line-height: 6vw;" +
                            "vertical-align: middle;display: none;}" +
                            ".slide.active{display: table-cell;}</style>" +
                            "<style type=\"text/css\"> body { background: #000 !important;" +
                            "color: #fff !important; }</style>";
                } else {
                    themeStyle = "<style type=\"text/css\">" +
                            "html{height: 100%;}body{margin: 0;padding: 0;height: 100%;" +
                            "-webkit-user-select: none;-moz-user-select: none;" +
                            "-ms-user-select: none;user-select: none;}" +
                            ".slide-container{display: table;width: 100%;height: 100%;" +
                            "border: 1px solid #bbb;box-shadow: inset 0 0 23px 9px #bbb;}" +
                            ".slide{font-size: 3.2vw;text-align: center;line-height: 6vw;" +
                            "vertical-align: middle;display: none;}" +
                            ".slide.active{display: table-cell;}</style>";
                }

                // The title is cache entry "0" followed by the app's language name; the slideInfo
                // box at top right is filled in by the page script with the slide counter.
                response = "<!DOCTYPE html>" +
                        "<html><head><title>" + SongRepository.cache.get("0").toString() + " - "
                        + getString(R.string.app_lang_name) + "</title><meta charset=\"utf-8\">" +
                        themeStyle +
                        "</head><body><div class=\"slide-container\">" +
                        "<div id=\"slideInfo\" style=\"position:absolute; right: 40px; top: 40px;\"></div>";

                // Cache entry "1" is cast to a list of slide texts; each becomes one div of class
                // "slide", and the script counts those divs to get its total.
                ArrayList<String> slideArray = (ArrayList<String>) SongRepository.cache.get("1");
                for(int i = 0; i < slideArray.size(); i++) {
                    // Newlines become <br> so line breaks survive in HTML; no other characters in
                    // the slide text are changed.
                    String slide = slideArray.get(i).replaceAll("\n", "<br>");

                    // Only the first slide starts as "slide active"; the CSS hides every other
                    // slide, and the script moves the active class. Left or up arrow goes back,
                    // right or down goes ahead, with currentSlide 1-based and kept within
                    // 1..totalSlides.
                    if(i == 0) {
                        response += "<div class=\"slide active\">" + slide + "</div>";
                    } else {
                        // A one-finger swipe of at least 72 pixels also changes slides. Dragging
                        // from x 300 to x 100 with no vertical move gives length 200 and angle 0,
                        // which counts as "left" and calls goAhead. The same drag the other way
                        // gives angle 180, "right", and goBack.
                        response += "<div class=\"slide\">" + slide + "</div>";
                    }
                }

                // credit line
                response += "<div style=\"position: absolute; bottom: 40px; right: 40px;\">" +
                         "Powered by <a href=\"http://hymn-publisher.example\" target=\"_blank\">Hymn Publisher</a></div>";

                // dynamic js
                response += "</div>" +
                        "<script type=\"text/javascript\">" +
                        "window.onkeydown = changeSlide;window.onload = initSlide;" +
                        "var LEFT_KEY = 37;var UP_KEY = 38;var RIGHT_KEY = 39;var DOWN_KEY = 40;" +
                        "var currentSlide = 1;var totalSlides = document.querySelectorAll('.slide')." +
                        "length;var slideInfo = document.getElementById('slideInfo');" +
                        "function initSlide () {slideInfo.innerText = 'Slide ' + currentSlide + " +
                        "'/' + totalSlides;};function changeSlide (event) {var key = event." +
                        "keyCode;if(key == LEFT_KEY || key == UP_KEY){goBack();} else if(key == " +
                        "DOWN_KEY || key == RIGHT_KEY){goAhead();}};function goBack () {if((currentSlide " +
                        "- 1) > 0){currentSlide -= 1;document.querySelector('.slide.active')." +
                        "className = 'slide';document.querySelectorAll('.slide')[currentSlide - 1]" +
                        ".className = 'slide active';slideInfo.innerText = 'Slide ' + currentSlide + " +
                        "'/' + totalSlides;}};function goAhead () {if((currentSlide + 1) <= totalSlides)" +
                        "{currentSlide += 1;document.querySelector('.slide.active').className = " +
                        "'slide';document.querySelectorAll('.slide')[currentSlide - 1].className = 'slide " +
                        "active';slideInfo.innerText = 'Slide ' + currentSlide + '/' + totalSlides;}};" +
                        "Cufon.now();</script>" +

                        // swipe js
                        "<script type=\"text/javascript\">" +
                        "var triggerElementID=null,fingerCount=0,startX=0,startY=0,curX=0,curY=0,deltaX=0,deltaY=0,horzDiff=0,vertDiff=0,minLength=72,swipeLength=0,swipeAngle=null,swipeDirection=null;function touchStart(e,t){e.preventDefault(),1==(fingerCount=e.touches.length)?(startX=e.touches[0].pageX,startY=e.touches[0].pageY,triggerElementID=t):touchCancel(e)}function touchMove(e){e.preventDefault(),1==e.touches.length?(curX=e.touches[0].pageX,curY=e.touches[0].pageY):touchCancel(e)}function touchEnd(e){e.preventDefault(),1==fingerCount&&0!=curX&&(swipeLength=Math.round(Math.sqrt(Math.pow(curX-startX,2)+Math.pow(curY-startY,2))))>=minLength?(caluculateAngle(),determineSwipeDirection(),processingRoutine(),touchCancel(e)):touchCancel(e)}function touchCancel(e){fingerCount=0,startX=0,startY=0,curX=0,curY=0,deltaX=0,deltaY=0,horzDiff=0,vertDiff=0,swipeLength=0,swipeAngle=null,swipeDirection=null,triggerElementID=null}function caluculateAngle(){var e=startX-curX,t=curY-startY,n=(Math.round(Math.sqrt(Math.pow(e,2)+Math.pow(t,2))),Math.atan2(t,e));(swipeAngle=Math.round(180*n/Math.PI))<0&&(swipeAngle=360-Math.abs(swipeAngle))}function determineSwipeDirection(){swipeDirection=swipeAngle<=45&&swipeAngle>=0?\"left\":swipeAngle<=360&&swipeAngle>=315?\"left\":swipeAngle>=135&&swipeAngle<=225?\"right\":swipeAngle>45&&swipeAngle<135?\"down\":\"up\"}function processingRoutine(){document.getElementById(triggerElementID);\"left\"==swipeDirection?goAhead():\"right\"==swipeDirection&&goBack()}" +
                        "</script>" +

                        // add tawk plugin
                        "<!--Start of Tawk.to Script-->" +
                        "<script type=\"text/javascript\">" +
                        "var Tawk_API=Tawk_API||{}, Tawk_LoadStart=new Date();(function(){" +
                        "var s1=document.createElement(\"script\"),s0=document.getElementsByTagName" +
                        "(\"script\")[0];s1.async=true;s1.src='https://embed.tawk.to/YOUR_TAWK_PROPERTY_ID" +
                        "/default';s1.charset='UTF-8';s1.setAttribute('crossorigin','" +
                        "*');s0.parentNode.insertBefore(s1,s0);})();</script>" +
                        "<!--End of Tawk.to Script-->" +
                        "</body></html>";

                // HTTP/1.0 with no keep-alive header, so the browser expects the connection to
                // close after the body, which the finally block does.
                out.print("HTTP/1.0 200\r\n");

                String html = response;

                out.print("Content-Type: text/html\r\n");
                // The length is counted in UTF-8 bytes, not characters: a Malayalam letter is one
                // char but three bytes, so html.length() would undercount.
                out.print("Content-Length: " + html.getBytes("UTF-8").length + "\r\n");
                out.print("\r\n");
                out.print(html + "\r\n");
                out.flush();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in finally, so the socket is released whether writing succeeded or
                    // threw.
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
