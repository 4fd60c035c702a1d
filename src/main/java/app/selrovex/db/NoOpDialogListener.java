package app.selrovex.db;

import android.content.DialogInterface;

/** A dialog click listener that does nothing (the dialog closes by itself). */
public class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
