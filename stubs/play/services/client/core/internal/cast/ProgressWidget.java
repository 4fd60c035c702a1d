// Stand-in for Cast's UI progress widget interface (not served).
package play.services.client.core.internal.cast;

public interface ProgressWidget {
}
