package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.BannerAdManager;

/**
 * Stand-in for AdMob's BaseAdView. There is no ad network: a loaded banner is a grey box saying
 * "Ad", sized as its AdSize asks; a banner whose load failed stays empty.
 */
public class BaseAdView extends TextView {
    public final BannerAdManager adManager = new BannerAdManager();
    public AdSize adSize = AdSize.BANNER;
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: posted to the main looper, as a network answer would be. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdRequest.failLoadsForTest) {
                setText("Ad");
                setBackgroundColor(Color.LTGRAY);
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.width * density), widthSpec);
        int height = resolveSize(Math.round(adSize.height * density), heightSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
