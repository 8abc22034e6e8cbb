package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import app.ads.AdLoadRequest;

/**
 * Stand-in for AdMob's BaseAdView. There is no ad network: a loaded banner is a grey box saying
 * "Ad", sized as its AdSize asks; a banner whose load failed stays empty.
 */
public class AdViewBase extends TextView {
    public final p3.l2_2 adManager = new p3.l2_2();
    public j3.f_2 adSize = j3.f_2.l;
    public String adUnitId;

    public AdViewBase(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(j3.f_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: posted to the main looper, as a network answer would be. */
    public void a(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdLoadRequest.failLoadsForTest) {
                setText("Ad");
                setBackgroundColor(Color.LTGRAY);
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.a * density), widthSpec);
        int height = resolveSize(Math.round(adSize.b * density), heightSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
