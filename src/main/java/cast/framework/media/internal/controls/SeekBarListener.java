/*
 * Connects a seek bar to the media controls. Moving the bar redraws an optional progress overlay
 * and passes the position to the controls. Starting a touch turns off updates from linked controls
 * and sliders, and ending it turns them back on and seeks the remote player. For live content,
 * moves made by the user are clamped: a value below zero snaps to 0, and a value above the
 * helper's start snaps to that start. The controls' seek-bar map and slider list are the state
 * shared with the rest of the controls.
 */
package cast.framework.media.internal.controls;

import android.widget.SeekBar;

import play.services.client.core.internal.cast.ProgressBarView;
import play.services.client.core.internal.cast.ProgressWidget;
import play.services.client.core.internal.cast.SliderControl;
import play.services.client.core.internal.cast.SliderListener;
import play.services.client.core.internal.cast.TouchAwareControl;
import play.services.client.core.internal.cast.PositionHelper;

import play.services.client.core.cast.framework.media.MediaClient;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaControls controller;
    /**
     * This overlay is optional; when it is null, no redraw is requested.
     */
    public final ProgressWidget progressView;
    public final SeekBar seekBar;

    public SeekBarListener(MediaControls mediaControls, ProgressWidget progressWidget, SeekBar seekBar2) {
        this.controller = mediaControls;
        this.progressView = progressWidget;
        this.seekBar = seekBar2;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
        ProgressWidget progressWidget = this.progressView;
        if (progressWidget != null) {
            ProgressBarView progressBarView = (ProgressBarView) progressWidget;
            synchronized (progressBarView) {
                progressBarView.postInvalidate();
            }
        }
        if (this.controller.positionHelper.isLive()) {
            // Only changes made by the user are clamped; progress updates made by code pass
            // through unchanged.
            if (z) {
                this.controller.positionHelper.refresh();
                if (i < 0) {
                    this.controller.positionHelper.refresh();
                    this.seekBar.setProgress(0);
                    this.controller.seekTo(0, true);
                    return;
                }
            }
            // Example: with a start of 60000, a drag to 75000 is reset to 60000 on the bar and
            // passed on as a user seek to 60000.
            if (z && i > this.controller.positionHelper.getStart()) {
                i = this.controller.positionHelper.getStart();
                this.seekBar.setProgress(i);
                this.controller.seekTo(i, true);
                return;
            }
        }
        // Non-live changes, and live changes that are in range, are passed on with their original
        // from-user flag.
        this.controller.seekTo(i, z);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar2) {
        MediaControls mediaControls = this.controller;
        // Touch-aware controls registered for this bar have updates turned off for the length of
        // the drag, and onStopTrackingTouch turns them back on.
        if (mediaControls.seekBarControls.containsKey(seekBar2)) {
            for (SessionAwareControl sessionAwareControl : mediaControls.seekBarControls.get(seekBar2)) {
                if (sessionAwareControl instanceof TouchAwareControl) {
                    ((TouchAwareControl) sessionAwareControl).updatesEnabled = false;
                }
            }
        }
        // Every slider listener is cast to SliderControl, so a listener of any other type would
        // throw here; each slider is then disabled and refreshed.
        for (SliderListener sliderListener : mediaControls.sliderListeners) {
            SliderControl sliderControl = (SliderControl) sliderListener;
            sliderControl.enabled = false;
            sliderControl.update();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar2) {
        long progress;
        MediaControls mediaControls = this.controller;
        if (mediaControls.seekBarControls.containsKey(seekBar2)) {
            for (SessionAwareControl sessionAwareControl : mediaControls.seekBarControls.get(seekBar2)) {
                if (sessionAwareControl instanceof TouchAwareControl) {
                    ((TouchAwareControl) sessionAwareControl).updatesEnabled = true;
                }
            }
        }
        for (SliderListener sliderListener : mediaControls.sliderListeners) {
            SliderControl sliderControl = (SliderControl) sliderListener;
            sliderControl.enabled = true;
            sliderControl.update();
        }
        MediaClient remoteClient = mediaControls.getRemoteClient();
        if (remoteClient != null && remoteClient.isConnected()) {
            PositionHelper positionHelper = mediaControls.positionHelper;
            progress = seekBar2.getProgress();
            // The seek target is the helper's duration plus the bar's progress; for example, 5000
            // + 12000 = 17000.
            remoteClient.seek(positionHelper.getDuration() + progress);
        }
    }
}
