// Stand-in for Cast's OptionsProvider interface (not served): b = getCastOptions, a = getAdditionalSessionProviders.
package app.cast.framework.ipc;

import android.content.Context;

import java.util.List;

public interface e_2 {
    c_2 b(Context context);

    List<SessionProvider> a(Context context);
}
