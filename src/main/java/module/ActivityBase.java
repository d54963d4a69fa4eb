/*
 * Base activity that makes a DBHelper for each screen in onCreate and loads a banner ad on
 * request. Subclasses must call super.onCreate before using dbHelper, and call adsinit only after
 * setContentView, because it looks up R.id.adView in the current layout.
 */
package module;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravotix.android.dualavisualvocabulary_free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import module.LocalDB.DBHelper;

/**
 * Base of every screen: gives it the content database and the banner.
 */
public class ActivityBase extends AppCompatActivity {
    protected DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DBHelper(getApplicationContext());
    }

    public void adsinit() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
