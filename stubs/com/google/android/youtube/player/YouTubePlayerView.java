// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): an empty view whose
// initialize (h) hands the listener a new stand-in player at once and keeps it in player.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.c.a.d_2;

public class YouTubePlayerView extends FrameLayout implements d_2.d_3 {
    public c.e.b.c.a.g.n player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // initialize(developerKey, listener)
    public void h(String developerKey, d_2.b_2 listener) {
        listener.b(this, player = new c.e.b.c.a.g.n(), false);
    }
}
