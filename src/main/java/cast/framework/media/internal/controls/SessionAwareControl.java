package cast.framework.media.internal.controls;

import app.cast.framework.ipc.CastDeviceController;

import play.services.client.core.cast.framework.media.MediaClient;

public class SessionAwareControl {
    public MediaClient remoteClient;

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSessionConnected(CastDeviceController castDeviceController) {
        this.remoteClient = castDeviceController != null ? castDeviceController.getRemoteMediaClient() : null;
    }

    public void onSessionEnded() {
        this.remoteClient = null;
    }
}
