package app.ui.game;

import com.norvovel.palavrasecreta.ui.game.GameActivity;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Recebe o resultado do carregamento do anúncio intersticial da {@link GameActivity}.
 */
public final class GameActivityCallbacks extends InterstitialAdLoadCallback {

    public final GameActivity activity;

    public GameActivityCallbacks(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves no ad, so the last round ends at once; it must not raise
        // pendingRoundEnd, which would end the round again (even mid-turn) on the next resume.
        activity.interstitialAd = null;
    }
}
