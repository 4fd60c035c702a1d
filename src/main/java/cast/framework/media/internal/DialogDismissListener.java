/*
 * Closes the tracks dialog held by the shared TracksController when a dialog button is clicked,
 * then clears that reference so a later click finds nothing to cancel.
 */
package cast.framework.media.internal;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final TracksController owner;

    public DialogDismissListener(TracksController tracksController) {
        this.owner = tracksController;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.cancel();
            this.owner.dialog = null;
        }
    }
}
