/*
 * Runs one game session. On a fresh start it fetches the word packs listed in the game settings
 * and builds a seeded word list, then swaps pregame, turn-result and final-result fragments into
 * one container. A round end goes through showInterstitialAd: it either shows a held interstitial
 * and lets onResume finish the round through pendingRoundEnd, or ends the round at once. An ad is
 * loaded only when two or fewer turns remain and the unlocker is not purchased. The game and its
 * words go into the saved-state bundle, so a recreated activity restores them instead of fetching
 * again.
 */
package com.norvovel.palavrasecreta.ui.game;

import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.SecretWordApplication;
import com.norvovel.palavrasecreta.models.DifficultyEnum;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.models.LanguagesEnum;
import com.norvovel.palavrasecreta.models.PackConfig;
import com.norvovel.palavrasecreta.models.Turn;
import com.norvovel.palavrasecreta.models.Word;
import com.norvovel.palavrasecreta.models.WordPack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.firebase.WordPackRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.math.MathKt;

import app.ui.MainActivity;

import app.ui.game.FinalResultFragment;
import app.ui.game.FinishActivityDialogListener;
import app.ui.game.FinishGameDialogListener;
import app.ui.game.GameActivityCallbacks;
import app.ui.game.GameDialogClickListener;
import app.ui.game.PregameFragment;
import app.ui.game.TurnResultFragment;

import app.common.ActivityGameBinding;

import app.gamesetup.Availability;

import app.logging.Logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

/**
 * The game and gameWords are set in onCreate or the fetch callback, and the fragments read them
 * through getGame, getGameWords and getRoundWords.
 */
public final class GameActivity extends MainActivity {
    public static final int INITIAL_VALUE = 0;
    public ActivityGameBinding binding;
    public Game game;
    public List<Word> gameWords;
    /**
     * Null means no ad is held, and startNextRound loads a new one only while it is null; both
     * dismissal and failure to show reset it.
     */
    public InterstitialAd interstitialAd;
    public BillingClient billingClient;
    /**
     * Set by the ad callbacks and cleared by onResume, so a round that ended behind an ad finishes
     * once the activity is in front again.
     */
    public boolean pendingRoundEnd;
    /**
     * Used both to save the words and, in onCreate, to decide whether a restored activity must
     * fetch them again.
     */
    public final String gameWordsKey = "gameWords";
    public final String pregameTag = "pregame";
    public final String gameKey = "game";
    public final String resultTag = "resulta";

    /**
     * Called when a round finishes, either showing the held ad or ending the round directly when
     * there is no ad or the unlocker was bought.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null) {
            boolean isPurchased = AppUtils.isUnlockerPurchased(billingClient);
            if (!isPurchased) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        Logger.tree.debug("Ad dismissed fullscreen content.");
                        interstitialAd = null;
                        // The round is not ended here; onResume sees this flag and calls endRound
                        // after the ad screen has gone.
                        pendingRoundEnd = true;
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        Logger.tree.error("Ad failed to show fullscreen content: " + adError);
                        interstitialAd = null;
                        pendingRoundEnd = true;
                    }

                    @Override
                    public final void onAdClicked() {
                        Logger.tree.debug("Ad was clicked.");
                        // A click sets the flag but keeps the ad reference, since dismissal still
                        // follows and clears it then.
                        pendingRoundEnd = true;
                    }

                    @Override
                    public final void onAdImpression() {
                        Logger.tree.debug("Ad recorded an impression.");
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        Logger.tree.debug("Ad showed fullscreen content.");
                    }
                });
                // Returning right after show means endRound runs only through the deferred flag,
                // never twice for one round.
                interstitialAd.show(this);
                return;
            }
        }
        // Reached with no ad loaded or with the unlocker purchased, so the next round starts
        // without delay.
        endRound();
    }

    /**
     * True gives the fragment view 24dp of top padding on API 23 and above, or 0 below that, and
     * sets light status bar mode; false removes the top padding and clears that mode.
     */
    public final void setFullscreen(boolean value) {
        // Nothing changes while MainActivity.getFullscreen() holds, so neither the padding nor the
        // status bar flag is touched then.
        if (MainActivity.getFullscreen()) {
            return;
        }

        View decorView;
        int uiOptions;
        if (value) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_fragment);
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    // Only the top padding changes, and the left, right and bottom values are kept
                    // from the view itself.
                    view.setPadding(
                            view.getPaddingLeft(),
                            Build.VERSION.SDK_INT >= 23 ? (int) AppUtils.dpToPx(this, 24) : 0,
                            view.getPaddingRight(),
                            view.getPaddingBottom());
                }
            }

            // Dark status bar icons only outside night mode
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                return;
            }

            Window window = getWindow();
            if (window == null ||
                    (decorView = window.getDecorView()) == null) return;

            // OR-ing the flag keeps every other system UI bit as it was.
            uiOptions = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_fragment);
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                }
            }

            Window window = getWindow();
            if (window == null ||
                    (decorView = window.getDecorView()) == null) return;

            // Masking with the complement clears only the light status bar bit.
            uiOptions = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Fetches the packs, builds gameWords from them, and then hides the loader and starts the
     * first round; a failed fetch shows a dialog that cannot be dismissed.
     */
    public final void setupGameWords() {
        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
        String settingsString = getGame().getGameSettings().toString();
        // Records the settings as a crash-report key, so crashes during the game carry the
        // configuration that caused them.
        crashReporter.core.setCustomKey("game_settings", settingsString);
        Iterable packList = getGame().getGameSettings().getPackList();
        HashSet seen = new HashSet<>();
        ArrayList packsToFetch = new ArrayList<>();
        // Duplicate pack ids are dropped, and the first entry with each id is kept in its list
        // order.
        for (Object element : packList) {
            if (seen.add(((PackConfig) element).getId())) {
                packsToFetch.add(element);
            }
        }

        WordPackRepository.fetchWordPacks(this, packsToFetch, result -> {
            List wordPacks = (List) result;

            // The settings list is deduplicated again here, and only this copy is searched for
            // PACK_ADS.
            Iterable settingsPacks = getGame().getGameSettings().getPackList();
            HashSet seenIds = new HashSet<>();
            ArrayList uniquePacks = new ArrayList<>();
            for (Object element : settingsPacks) {
                if (seenIds.add(((PackConfig) element).getId())) {
                    uniquePacks.add(element);
                }
            }

            boolean isAds = false;
            if (!uniquePacks.isEmpty()) {
                Iterator iterator = uniquePacks.iterator();
                while (iterator.hasNext()) {
                    if ("PACK_ADS".equals(((PackConfig) iterator.next()).getId())) {
                        isAds = true;
                        break;
                    }
                }
            }

            // With PACK_ADS present, words from PACK_PREMIUM are mixed with the rest in a fixed
            // ratio instead of being pooled together.
            if (isAds) {
                if (getGame().isPractice()) {
                    ArrayList packsFree = new ArrayList<>();
                    Iterator iterator = wordPacks.iterator();
                    while (iterator.hasNext()) {
                        Object pack = iterator.next();
                        if (!"PACK_PREMIUM".equals(((WordPack) pack).getId())) {
                            packsFree.add(pack);
                        }
                    }

                    List<Word> wordsFree = selectWords(packsFree, null);
                    ArrayList packsPremium = new ArrayList<>();
                    Iterator premiumIterator = wordPacks.iterator();
                    while (premiumIterator.hasNext()) {
                        Object pack = premiumIterator.next();
                        if ("PACK_PREMIUM".equals(((WordPack) pack).getId())) {
                            packsPremium.add(pack);
                        }
                    }

                    // In practice every free word is used and premium adds 30 percent of that
                    // count; for example, 50 free words add round(15.0) = 15 premium words.
                    List<Word> wordsPremium = selectWords(packsPremium, MathKt.roundToInt(wordsFree.size() * 0.3F));
                    // The combined list is reshuffled with the game seed, so premium words do not
                    // all sit at the front.
                    gameWords = CollectionsKt.shuffled(CollectionsKt.plus(wordsPremium, wordsFree), new Random(getGame().getSeed()));

                } else {
                    // For example, a word size of 10 gives round(7.0) = 7 free words, and 10 - 7 =
                    // 3 premium words.
                    int freeWordCount = MathKt.roundToInt(getGame().getWordSize() * 0.7F);

                    ArrayList packsFree = new ArrayList<>();
                    Iterator iterator = wordPacks.iterator();
                    while (iterator.hasNext()) {
                        Object pack = iterator.next();
                        if (!"PACK_PREMIUM".equals(((WordPack) pack).getId())) {
                            packsFree.add(pack);
                        }
                    }

                    // selectWords cuts with subList, so each group must hold at least the
                    // requested count or the call throws IndexOutOfBoundsException.
                    List<Word> wordsFree = selectWords(packsFree, freeWordCount);
                    ArrayList packsPremium = new ArrayList<>();
                    Iterator premiumIterator = wordPacks.iterator();
                    while (premiumIterator.hasNext()) {
                        Object pack = premiumIterator.next();
                        if ("PACK_PREMIUM".equals(((WordPack) pack).getId())) {
                            packsPremium.add(pack);
                        }
                    }

                    List<Word> wordsPremium = selectWords(packsPremium, getGame().getWordSize() - freeWordCount);
                    gameWords = CollectionsKt.shuffled(CollectionsKt.plus(wordsPremium, wordsFree), new Random(getGame().getSeed()));
                }

            } else {
                List<Word> words;
                if (getGame().isPractice()) {
                    // Practice games use the whole filtered pool; other games take exactly
                    // getWordSize words.
                    words = selectWords(wordPacks, null);
                } else {
                    words = selectWords(wordPacks, getGame().getWordSize());
                }
                gameWords = words;
            }

            // The loader is hidden only after gameWords is set, just before the first round
            // starts.
            binding.activityGameLoading.setVisibility(View.GONE);
            startNextRound();
            return Unit.INSTANCE;
        }, error -> {
            Exception exception = (Exception) error;
            Logger.tree.errorWithCause(exception, "setupGameWords: %s", exception.getMessage());

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.game_word_setup_error_dialog_title);
            builder.setMessage(R.string.game_word_setup_error_dialog_subtitle);
            // The dialog can only be left through one of its buttons
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.game_word_setup_error_dialog_positive, new GameDialogClickListener(0, this));
            builder.setNegativeButton(R.string.game_word_setup_error_dialog_negative, new FinishActivityDialogListener(this));
            builder.show();
            return Unit.INSTANCE;
        });
    }

    /**
     * Outside practice, a missing next turn shows the final results; practice games always go back
     * to the pregame screen.
     */
    public final void startNextRound() {
        getAnalytics().logEvent("Game_startNextRound");

        if (!getGame().isPractice() && getGame().getNextTurn() == null) {
            AppUtils.replaceFragment(this, new FinalResultFragment(), R.id.activity_game_fragment, false, true, null);
        } else {
            AppUtils.replaceFragment(this, new PregameFragment(), R.id.activity_game_fragment, false, true, pregameTag);
            // Preload an interstitial shortly before the game ends
            if (getGame().turnsLeft() <= 2 && interstitialAd == null) {
                boolean isPurchased = AppUtils.isUnlockerPurchased(billingClient);
                if (!isPurchased) {
                    String adId = getString(R.string.interestial_ad_unit_id);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The loaded ad is handed to GameActivityCallbacks.
                    InterstitialAd.load(this, adId, new AdRequest(builder), new GameActivityCallbacks(this));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_game, null, false);
        // missingId tracks which lookup failed, so the exception below names the first missing
        // view.
        int missingId = R.id.activity_game_fragment;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.activity_game_fragment);
        if (fragmentContainer != null) {
            missingId = R.id.activity_game_loading;
            CircularProgressIndicator loading = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                    R.id.activity_game_loading);
            if (loading != null) {
                FrameLayout root = (FrameLayout) view;
                binding = new ActivityGameBinding(root, fragmentContainer, loading, root);
                setContentView(binding.root);

                Application application = getApplication();
                SecretWordApplication secretWordApplication;
                if (application instanceof SecretWordApplication) {
                    secretWordApplication = (SecretWordApplication) application;
                } else {
                    secretWordApplication = null;
                }
                BillingClient client;
                if (secretWordApplication != null) {
                    client = (BillingClient) secretWordApplication.getBillingClient();
                } else {
                    client = null;
                }
                // This stays null when the application is not a SecretWordApplication.
                billingClient = client;

                Game savedGame;
                if (savedInstanceState != null) {
                    // Saved state is checked first, so a recreated activity keeps the game's
                    // progress instead of the one in the launching intent.
                    savedGame = (Game) savedInstanceState.getParcelable(gameKey);
                } else {
                    savedGame = null;
                }

                if (savedGame == null) {
                    // The intent extra is read under the key "Game", which differs from gameKey
                    // used for saved state.
                    savedGame = (Game) getIntent().getParcelableExtra("Game");
                }

                game = savedGame;

                getAnalytics().logEvent("GameStart");

                // Words are fetched on a fresh start, and on a restore before they had loaded. On
                // restore they come from the bundle, and no round is started here.
                if (savedInstanceState == null || savedInstanceState.getParcelableArrayList(gameWordsKey) == null) {
                    setupGameWords();
                } else {
                    binding.activityGameLoading.setVisibility(View.GONE);
                    ArrayList words = savedInstanceState.getParcelableArrayList(gameWordsKey);
                    // The restored list is copied into a mutable list; no round is started, so the
                    // fragment restored by the system stays on screen.
                    gameWords = words != null ? CollectionsKt.toMutableList(words) : new ArrayList<>();
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The turn goes to TurnResultFragment as a parcelable under "TurnBundle", and the fragment is
     * tagged with resultTag.
     */
    public final void showResults(Turn turn) {
        getAnalytics().logEvent("Game_displayResults");

        TurnResultFragment fragment = new TurnResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TurnBundle", turn);
        fragment.setArguments(bundle);
        AppUtils.replaceFragment(this, fragment, R.id.activity_game_fragment, false, true, resultTag);
    }

    public final Game getGame() {
        return game;
    }

    public final List<Word> getGameWords() {
        return gameWords;
    }

    // Words of the given turn; wraps around when the list runs out
    public final ArrayList<String> getRoundWords(int turn) {
        // For example, with 5 words per turn, turn 3 starts at 15 and takes items 15 to 19 when
        // the list holds 23 words.
        int start = (int) getGame().getGameSettings().getWords() * turn;
        ArrayList words;
        if ((int) getGame().getGameSettings().getWords() + start > getGameWords().size()) {
            // For example, turn 4 starts at 20, and 25 > 23, so the start becomes 20 % (23 - 5 +
            // 1) = 1 and the slice is items 1 to 5; the modulus keeps every slice inside the list.
            int wrappedStart = start % (getGameWords().size() - (int) getGame().getGameSettings().getWords() + 1);
            Iterable<Word> slice = getGameWords().subList(wrappedStart,
                    (int) getGame().getGameSettings().getWords() + wrappedStart);
            // collectionSizeOrDefault only sizes the list's starting capacity.
            words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slice, 10));
            for (Word word : slice) {
                words.add(word.getWord());
            }
        } else {
            Iterable<Word> slice = getGameWords().subList(start, (int) getGame().getGameSettings().getWords() + start);
            words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slice, 10));
            for (Word word : slice) {
                words.add(word.getWord());
            }
        }
        return words;
    }

    /**
     * Pools the words of every pack, filters them by difficulty for Portuguese, shuffles them with
     * the game seed and, when size is given, keeps the first size words.
     */
    public final List<Word> selectWords(List<WordPack> packs, Integer size) {
        ArrayList pooledWords = new ArrayList<>();
        Iterator<WordPack> iterator = packs.iterator();
        while (iterator.hasNext()) {
            CollectionsKt.addAll(pooledWords, iterator.next().wordListAsList());
        }

        // Difficulty filtering only applies to Portuguese word lists
        if (getGame().getGameSettings().getLanguage() == LanguagesEnum.PORTUGUESE) {
            Iterable difficultyList = getGame().getGameSettings().getDifficultyList();
            // A null difficulty list keeps every pooled word.
            if (difficultyList != null) {
                ArrayList filtered = new ArrayList<>();
                for (Object element : pooledWords) {
                    Word word = (Word) element;
                    ArrayList difficultyNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(difficultyList, 10));
                    for (DifficultyEnum difficulty : (Iterable<DifficultyEnum>) difficultyList) {
                        difficultyNumbers.add(Integer.valueOf(difficulty.getDatabaseNumber()));
                    }
                    // A word is kept when its difficulty equals the database number of any chosen
                    // difficulty.
                    if (difficultyNumbers.contains(word.getDifficulty())) {
                        filtered.add(element);
                    }
                }
                pooledWords = filtered;
            }
        }

        // The seed makes the order repeatable, so the same settings and seed always give the same
        // words.
        List shuffled = CollectionsKt.shuffled(pooledWords, new Random(getGame().getSeed()));
        if (size != null) {
            // A null size returns the whole shuffled pool, and a size above the pool size makes
            // subList throw.
            shuffled = shuffled.subList(0, size);
        }
        return shuffled;
    }

    /**
     * Every round end passes through here, whether it comes straight from showInterstitialAd or is
     * deferred to onResume.
     */
    public final void endRound() {
        getAnalytics().logEvent("Game_roundEnd");
        startNextRound();
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_game_fragment);
        Availability availabilityFragment;
        if (fragment instanceof Availability) {
            availabilityFragment = (Availability) fragment;
        } else {
            availabilityFragment = null;
        }
        // When the shown fragment is an Availability whose isAvailable is true, the back press is
        // consumed and nothing happens.
        if (availabilityFragment == null || !availabilityFragment.isAvailable()) {
            // Only the pregame screen asks before leaving, and other fragments get the default
            // back handling.
            if (getSupportFragmentManager().findFragmentById(R.id.activity_game_fragment) instanceof PregameFragment) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(getGame().isPractice() ? R.string.game_exit_dialog_title_practice
                        : R.string.game_exit_dialog_title);
                // A null listener on the negative button just closes the dialog and keeps the game
                // going.
                builder.setNegativeButton(R.string.game_exit_dialog_negative, null);
                builder.setPositiveButton(R.string.game_exit_dialog_positive, new FinishGameDialogListener(this));
                // Only non-practice games show the longer description in the exit dialog.
                if (!getGame().isPractice()) {
                    builder.setMessage(R.string.game_exit_dialog_description);
                }
                builder.show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Removing the callback stops a late ad event from setting pendingRoundEnd on this
        // destroyed instance.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        interstitialAd = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.tree.debug("onResume: ");
        if (pendingRoundEnd) {
            // The flag is cleared before endRound, so one finished ad ends at most one round.
            pendingRoundEnd = false;
            endRound();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Words are saved only once loaded; without them, onCreate treats the restore like a fresh
        // start and fetches again.
        if (gameWords != null) {
            outState.putParcelableArrayList(gameWordsKey, new ArrayList<>(getGameWords()));
        }
        if (game != null) {
            outState.putParcelable(gameKey, getGame());
        }
        super.onSaveInstanceState(outState);
    }
}
