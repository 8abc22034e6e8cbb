package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for AdMob's AdActivity: the full-screen ad, a grey page saying "Ad". Tapping it or
 * pressing back closes it.
 */
public class AdActivity extends Activity {
    public static InterstitialAd showing;
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike AdMob's AdActivity, which shows the served ad, this stub builds its page locally
        // and loads nothing.
        TextView page = new TextView(this);
        page.setText("Ad");
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.LTGRAY);
        page.setOnClickListener(v -> finish());
        setContentView(page);
        ad = showing;
        showing = null;
        if (ad != null) {
            ad.opened();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (ad != null) {
            ad.closed();
            ad = null;
        }
    }
}
