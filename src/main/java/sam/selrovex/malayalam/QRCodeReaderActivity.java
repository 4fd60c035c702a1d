/*
 * Scans a QR code with the camera through a ZXingScannerView and shows the decoded text in a
 * dialog. Camera permission is requested in onCreate on API 23 and up, and the answer is handled
 * in onRequestPermissionsResult under request code 1. Each onResume starts the camera only if
 * permission is held, picking a back-facing camera when there is one, and onPause and onDestroy
 * stop it. Decoded codes reach handleResult because this activity registers itself as the view's
 * result handler.
 */
package sam.selrovex.malayalam;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import app.selrovex.ui.FinishOnClickListener;

import me.dm7.barcodescanner.core.CameraHandlerThread;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeReaderActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
	public ZXingScannerView scannerView;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		scannerView = new ZXingScannerView(this);
		setContentView(scannerView);

		if (Build.VERSION.SDK_INT >= 23) {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

			if (!(result == PackageManager.PERMISSION_GRANTED)) {
				// Request code 1 is the value onRequestPermissionsResult checks, so the two must
				// change together.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
			}
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Scan QR code (Song list)");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 1) {
			// An empty result array means the request was interrupted; then nothing is done.
			if (grantResults.length > 0) {
				boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

				if (cameraAccepted) {
					Toast.makeText(getApplicationContext(), "Permission Granted, Now you can access camera", Toast.LENGTH_LONG).show();

				} else {

					Toast.makeText(getApplicationContext(), "Permission Denied, So you copy the cannot access camera", Toast.LENGTH_LONG).show();

					if (Build.VERSION.SDK_INT >= 23) {
						// True after a denial that was not marked "don't ask again". The dialog's
						// OK asks again, while Cancel leaves the camera off until a later resume
						// finds the permission granted.
						if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
							DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									if (Build.VERSION.SDK_INT >= 23) {
										requestPermissions(new String[]{Manifest.permission.CAMERA},
												1);
									}
								}
							};

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									QRCodeReaderActivity.this);
							alertDialogBuilder.setMessage("You need to allow access to both the permissions");

							alertDialogBuilder.setPositiveButton("OK", onClickListener);
							alertDialogBuilder.setNegativeButton("Cancel", null);
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
							return;
						}
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean resultCamera = true;	// below 23 the camera is granted at install

		// VERSION_CODES.M is API 23, the same threshold the permission request in onCreate uses.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

			resultCamera = result == PackageManager.PERMISSION_GRANTED;
		}

		// onCreate asks for the camera; asking again at each resume would loop once it is denied
		if (resultCamera) {
			if (scannerView == null) {
				scannerView = new ZXingScannerView(this);
				setContentView(scannerView);
			}

			// Registered on every resume before the camera starts, so handleResult receives each
			// decoded code.
			scannerView.setResultHandler(this);

			// first back-facing camera, otherwise the last camera found (-1 if none)
			int numberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			// Example: with cameras [front, back], i=0 sets cameraId to 0 and i=1 is back-facing,
			// so 1 is chosen; with only a front camera, cameraId ends at 0.
			int cameraId = -1;
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = i;
					break;
				}
				cameraId = i;
			}

			scannerView.startCamera(cameraId);
			return;
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		scannerView.stopCamera();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopped on both pause and destroy, so the camera is released whenever the screen leaves
		// the foreground.
		scannerView.stopCamera();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Same navigate-up rule as the presenter screen: pop a fragment if there is one, otherwise
		// handle it as a back press.
		if (getSupportFragmentManager().popBackStackImmediate()) {
			return true;
		} else {
			onBackPressed();
		}
		return super.onSupportNavigateUp();
	}

	@Override
	public void handleResult(Result result) {
		// Show the scanned text; the dialog's button closes the scanner.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(result.getText());
		builder.setPositiveButton("OK", new FinishOnClickListener(this));
		builder.create().show();
	}
}
