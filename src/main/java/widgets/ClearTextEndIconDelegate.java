/*
 * Drives the clear-text icon at the end of a text field. The icon shows only while the field or
 * the icon has focus and the text is non-empty. It appears with a scale and fade animation and
 * leaves with a fade. setUp builds the show set and hide animator that animateIconVisibility uses,
 * so setUp must run before onAttached or onPopupChanged animate anything. Focus changes and icon
 * clicks go to the shared focusListener and iconClickListener, and postEndIconUpdate defers a
 * refresh onto the edit text's message queue.
 */
package widgets;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.EndCompoundLayout;
import com.norvovel.palavrasecreta.R;

public final class ClearTextEndIconDelegate extends EndIconDelegateBase {
    public AnimatorSet showSet;
    public ValueAnimator hideAnimator;
    public final int fadeDuration;
    public final int scaleDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final IconClickDispatcher iconClickListener = new IconClickDispatcher(0, this);
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this);
    public EditText editText;

    public ClearTextEndIconDelegate(EndCompoundLayout endLayout) {
        super(endLayout);
        // Both durations read the same theme attribute and differ only in their fallback: 100 ms
        // for fades and 150 ms for the scale when the theme leaves it unset.
        this.fadeDuration = MotionUtils.resolveThemeDuration(endLayout.getContext(),
                R.attr.motionDurationShort3,
                100);

        this.scaleDuration = MotionUtils.resolveThemeDuration(endLayout.getContext(),
                R.attr.motionDurationShort3,
                150);
        this.linearInterpolator = MotionUtils.resolveThemeInterpolator(endLayout.getContext(),
                R.attr.motionEasingLinearInterpolator,
                AnimationUtils.LINEAR_INTERPOLATOR);

        this.emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(endLayout.getContext(),
                R.attr.motionEasingEmphasizedInterpolator,
                AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getEndIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getEndIconClickListener() {
        return this.iconClickListener;
    }


    @Override
    public final void setUp() {
        // The icon grows from 80% to full size on the emphasized curve while it fades in from
        // transparent on the linear curve.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f,
                1.0f);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        scaleAnimator.setDuration(this.scaleDuration);
        scaleAnimator.addUpdateListener(new ScaleAnimatorListener(this));

        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f,
                1.0f);
        fadeAnimator.setInterpolator(this.linearInterpolator);
        fadeAnimator.setDuration(this.fadeDuration);
        fadeAnimator.addUpdateListener(new AlphaAnimatorListener(this));

        this.showSet = new AnimatorSet();
        this.showSet.playTogether(scaleAnimator,
                fadeAnimator);
        this.showSet.addListener(new ShowAnimatorListener(this));

        // Hiding only fades, and the scale is not reversed, so the next show starts again from
        // 0.8.
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f,
                0.0f);
        fadeOutAnimator.setInterpolator(this.linearInterpolator);
        fadeOutAnimator.setDuration(this.fadeDuration);
        fadeOutAnimator.addUpdateListener(new AlphaAnimatorListener(this));
        this.hideAnimator = fadeOutAnimator;
        fadeOutAnimator.addListener(new HideAnimatorListener(this));
    }

    @Override
    public final void onAttached() {
        // onAttached drives the icon only when popup is null, and onPopupChanged only when it is not,
        // so only one of them animates for a given popup.
        if (endLayout.popup != null) {
            return;
        }
        animateIconVisibility(isEndIconVisible());
    }

    @Override
    public final void onPopupChanged(boolean visible) {
        if (endLayout.popup == null) {
            return;
        }
        animateIconVisibility(visible);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // The current visibility is applied directly rather than through the animators, so a newly
        // set field starts in the right state.
        this.textInputLayout.setEndIconVisible(isEndIconVisible());
    }

    @Override
    public final void postEndIconUpdate() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posting defers the update until the edit text's already queued work has run. With no
            // edit text yet, nothing is posted.
            editText.post(new EndIconUpdateRunnable(1, this));
        }
    }

    public final void animateIconVisibility(boolean visible) {
        // When isEndIconVisible() already matches the request, the animator is started and then ended at once. It
        // jumps to its final state and still runs its listeners.
        boolean skipAnimation = this.endLayout.isEndIconVisible() == visible;
        // A show request while showSet is running does nothing, so repeated shows don't restart
        // it. A hide request always cancels the show and starts the fade-out.
        if (visible && !this.showSet.isRunning()) {
            this.hideAnimator.cancel();
            this.showSet.start();
            if (skipAnimation) {
                this.showSet.end();
            }
        } else if (!visible) {
            this.showSet.cancel();
            this.hideAnimator.start();
            if (skipAnimation) {
                this.hideAnimator.end();
            }
        }
    }

    public final boolean isEndIconVisible() {
        // For example, text "ab" with focus on the icon gives true, while empty text, or no focus
        // on either view, gives false.
        return this.editText != null && (this.editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText()
                .length() > 0;
    }
}
