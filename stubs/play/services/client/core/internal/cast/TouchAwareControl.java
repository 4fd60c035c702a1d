// Stand-in for Cast's UI seek-bar control (not served): updates pause while the user drags.
package play.services.client.core.internal.cast;

import cast.framework.media.internal.controls.SessionAwareControl;

public class TouchAwareControl extends SessionAwareControl {
    public boolean updatesEnabled = true;
}
