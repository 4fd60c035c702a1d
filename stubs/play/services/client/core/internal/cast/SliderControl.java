// Stand-in for Cast's UI slider control (not served): enabled while the user is not dragging.
package play.services.client.core.internal.cast;

public class SliderControl implements SliderListener {
    public boolean enabled = true;

    public void update() {
    }
}
