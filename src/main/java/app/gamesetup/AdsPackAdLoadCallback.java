/*
 * Handles the result of loading a rewarded ad for the game setup settings screen. On success it
 * attaches a full-screen callback bound to the same fragment and shows the ad at once on the
 * fragment's activity. On failure it shows a toast, hides the loading indicator and reports to the
 * fragment's listener.
 */
package app.gamesetup;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvovel.palavrasecreta.R;

import app.listeners.CallbackDispatcher;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class AdsPackAdLoadCallback extends RewardedAdLoadCallback {
    public final GameSetupSettingsFragment fragment;

    public AdsPackAdLoadCallback(GameSetupSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Logger.INSTANCE.log("onRewardedAdLoaded: loaded");
        // The full-screen callback is set before show so that the fragment receives the events of
        // the ad being shown.
        rewardedAd.setFullScreenContentCallback(new GameSetupAdCallback(this.fragment));
        FragmentActivity activity = this.fragment.getActivity();
        // Showing needs a live activity, so a fragment that is detached fails here, before show is
        // reached.
        Intrinsics.checkNotNull(activity);
        rewardedAd.show(activity, new CallbackDispatcher(7, this.fragment));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Logger.INSTANCE.log("onRewardedAdLoaded: fail");
        Toast.makeText(this.fragment.requireActivity(), R.string.game_word_setup_ads_pack_error, Toast.LENGTH_LONG).show();
        View loadingView = this.fragment.findCachedView(R.id.fragment_game_setup_settings_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "fragment_game_setup_settings_loading");
        loadingView.setVisibility(View.GONE);
        // The listener is optional. When none is set, the failure is signalled only by the toast
        // and the hidden loading view.
        ResultListener listener = this.fragment.getListener();
        if (listener != null) {
            listener.onResult(true);
        }
    }
}
