// Stand-in for Cast's internal Logger (not served).
package play.services.client.core.internal.cast;

import java.util.Locale;

/**
 * Holds a tag and formats a message with String.format under Locale.ROOT, but only when arguments
 * are passed.
 */
public final class LogHelper {
    public final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }
}
