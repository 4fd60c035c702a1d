// Stand-in for Cast's UI progress bar view (not served): a plain View.
package play.services.client.core.internal.cast;

import android.content.Context;
import android.view.View;

public class ProgressBarView extends View implements ProgressWidget {
    public ProgressBarView(Context context) {
        super(context);
    }
}
