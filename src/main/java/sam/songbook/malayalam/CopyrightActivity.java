package sam.songbook.malayalam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.selrovex.db.AppUtils;

public class CopyrightActivity extends AppCompatActivity implements View.OnClickListener {

	public Button raiseButton = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRaise: {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.copyright_url)));
			startActivity(intent);
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_copyright);

		this.raiseButton = (Button) findViewById(R.id.btnRaise);
		this.raiseButton.setOnClickListener(this);

		// The button text follows the font size the app keeps in AppUtils.
		this.raiseButton.setTextSize(AppUtils.getFontSize());

		setTitle("Copyright");
	}

}
