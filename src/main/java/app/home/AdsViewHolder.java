/*
 * Binds a card that loads a banner ad into a holder frame and empties that frame when the card is
 * recycled. The ad needs an Activity, which comes from the adapter's context rather than the
 * view's.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.norvovel.palavrasecreta.R;

import app.util.AppUtils;

/**
 * Shows a banner ad when the adapter's context is an [Activity].
 */
public final class AdsViewHolder extends HomeViewHolder {

    public AdsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(HomeCardListener listener) {
        // The listener must be the HomeAdapter, which passes itself in onBindViewHolder; any other
        // listener makes this cast throw.
        Context adapterContext = ((HomeAdapter) listener).context;
        // With a context that is not an Activity, no ad is added and the frame stays empty.
        Activity activity = adapterContext instanceof Activity ? (Activity) adapterContext : null;
        if (activity != null) {
            FrameLayout adHolder = (FrameLayout) itemView.findViewById(R.id.itemview_home_ads_adholder);
            String adUnitId = context.getString(R.string.banner_ad_unit_id_home);
            AppUtils.addBannerAd(adHolder, activity, adUnitId, null);
        }
    }

    @Override
    public final void onRecycled() {
        FrameLayout adHolder = (FrameLayout) itemView.findViewById(R.id.itemview_home_ads_adholder);
        // Clearing on recycle means a later bind starts from an empty frame.
        adHolder.removeAllViews();
        adHolder.removeAllViewsInLayout();
    }
}
