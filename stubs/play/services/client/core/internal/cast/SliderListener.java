// Stand-in for Cast's UI slider listener interface (not served).
package play.services.client.core.internal.cast;

public interface SliderListener {
}
