package app.ui.game;

import com.norvovel.palavrasecreta.ui.game.GameActivity;

import com.google.android.gms.ads.LoadAdError;

import interstitial.AdCallback;
import app.ads.fullscreen.FullscreenAd;

/**
 * Recebe o resultado do carregamento do anúncio intersticial da {@link GameActivity}.
 */
public final class GameActivityCallbacks extends AdCallback {

    public final GameActivity activity;

    public GameActivityCallbacks(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object interstitialAd) {
        // The cast expects the loader to deliver an InterstitialAd; any other type throws
        // ClassCastException here.
        activity.interstitialAd = (FullscreenAd) interstitialAd;
    }

    @Override
    public void onError(LoadAdError loadAdError) {
        // A failed load leaves no ad, so the last round ends at once; it must not raise
        // pendingRoundEnd, which would end the round again (even mid-turn) on the next resume.
        activity.interstitialAd = null;
    }
}
