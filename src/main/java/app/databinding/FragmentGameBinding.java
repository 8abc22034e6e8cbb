/*
 * Keeps references to the game screen's views so code can reach them without looking them up. The
 * constructor takes nineteen views and stores each in its long-named field. It then stores seven
 * of those same arguments again in the shorter fields. Every field is final, so nothing is
 * reassigned after construction, and getRoot returns the first argument.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * View binding of fragment_game.xml, written by hand where the build would generate it.
 * GameFragment builds it from the views it looks up; the Java listeners read the short names,
 * which point at the same views.
 */
public final class FragmentGameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View fragmentGameBottomSpace;
    public final LottieAnimationView fragmentGameCorrectAnimation;
    public final FloatingActionButton fragmentGameCorrectButton;
    public final View fragmentGameDivider;
    public final LinearLayoutCompat fragmentGameIndicators;
    public final View fragmentGameLargeDivider;
    public final AppCompatImageView fragmentGamePauseIcon;
    public final MaterialButton fragmentGameSkipButton;
    public final AppCompatImageButton fragmentGameSoundButton;
    /**
     * Same object as playPauseButton, since the constructor stores the timer argument in both
     * fields.
     */
    public final CircularProgressBar fragmentGameTimer;
    public final ConstraintLayout fragmentGameTimerConstraint;
    public final AppCompatTextView fragmentGameTimerMilliText;
    public final LottieAnimationView fragmentGameTimerPlayAnimation;
    public final AppCompatTextView fragmentGameTimerText;
    public final AppCompatTextView fragmentGameWordIntroText;
    public final AppCompatTextView fragmentGameWordText;
    public final LottieAnimationView fragmentGameWrongAnimation;
    public final FloatingActionButton fragmentGameWrongButton;

    // Short names used by the Java listeners.
    public final AppCompatTextView wordText;
    public final AppCompatTextView wordIntroText;
    public final AppCompatImageView pauseIcon;
    public final LottieAnimationView timerPlayAnimation;
    /** The timer: tapping it starts, pauses and resumes the turn. */
    public final CircularProgressBar playPauseButton;
    /** Played when a word is marked right. */
    public final LottieAnimationView correctAnimation;
    /** Played when a word is marked wrong. */
    public final LottieAnimationView wrongAnimation;

    /**
     * Parameters follow the field order. Some neighbours share a type, such as wordIntroText then
     * wordText, both AppCompatTextView. Swapping them at the call site still compiles, and the
     * wrong view then sits behind both the long and the short name.
     */
    public FragmentGameBinding(ConstraintLayout root, View bottomSpace, LottieAnimationView correctAnimation,
            FloatingActionButton correctButton, View divider, LinearLayoutCompat indicators, View largeDivider,
            AppCompatImageView pauseIcon, MaterialButton skipButton, AppCompatImageButton soundButton,
            CircularProgressBar timer, ConstraintLayout timerConstraint, AppCompatTextView timerMilliText,
            LottieAnimationView timerPlayAnimation, AppCompatTextView timerText, AppCompatTextView wordIntroText,
            AppCompatTextView wordText, LottieAnimationView wrongAnimation, FloatingActionButton wrongButton) {
        this.root = root;
        this.fragmentGameBottomSpace = bottomSpace;
        this.fragmentGameCorrectAnimation = correctAnimation;
        this.fragmentGameCorrectButton = correctButton;
        this.fragmentGameDivider = divider;
        this.fragmentGameIndicators = indicators;
        this.fragmentGameLargeDivider = largeDivider;
        this.fragmentGamePauseIcon = pauseIcon;
        this.fragmentGameSkipButton = skipButton;
        this.fragmentGameSoundButton = soundButton;
        this.fragmentGameTimer = timer;
        this.fragmentGameTimerConstraint = timerConstraint;
        this.fragmentGameTimerMilliText = timerMilliText;
        this.fragmentGameTimerPlayAnimation = timerPlayAnimation;
        this.fragmentGameTimerText = timerText;
        this.fragmentGameWordIntroText = wordIntroText;
        this.fragmentGameWordText = wordText;
        this.fragmentGameWrongAnimation = wrongAnimation;
        this.fragmentGameWrongButton = wrongButton;
        // Each short field is assigned from the same argument as its long-named field above. If
        // the constructor ever changes which argument feeds one of them, the other must change
        // too, or the two names stop meaning one view.
        this.wordText = wordText;
        this.wordIntroText = wordIntroText;
        this.pauseIcon = pauseIcon;
        this.timerPlayAnimation = timerPlayAnimation;
        // The short name for the timer differs from its long name: playPauseButton takes the timer
        // argument. A click listener set through either field therefore lands on the one
        // CircularProgressBar.
        this.playPauseButton = timer;
        this.correctAnimation = correctAnimation;
        this.wrongAnimation = wrongAnimation;
    }

    /**
     * Returns the ConstraintLayout passed first, with no lookup or inflation here.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
