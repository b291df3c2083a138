package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The privacy policy page: a toolbar over a web view that loads the policy address the screen is given. */
public class PolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        String url = getIntent().getStringExtra(AppHelper.decodeString("", ""));
        if (url != null && url.length() > 0) {
            ((WebView) findViewById(R.id.policy_web_view)).loadUrl(url);
        }
    }
}
