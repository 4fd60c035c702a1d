/*
 * Closes the given QRCodeReaderActivity whichever dialog button was pressed, since the which
 * argument is ignored.
 */
package app.selrovex.ui;

import android.content.DialogInterface;

import sam.selrovex.malayalam.QRCodeReaderActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final QRCodeReaderActivity activity;

    public FinishOnClickListener(QRCodeReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
