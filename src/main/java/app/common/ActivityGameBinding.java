package app.common;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of activity_game.xml, written by hand where the build would generate it. The root
 * view is passed twice, as the root and as the last view.
 */
public final class ActivityGameBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout activityGameFragment;
    public final CircularProgressIndicator activityGameLoading;
    public final FrameLayout activityGameRoot;

    public ActivityGameBinding(FrameLayout root, FrameLayout fragment, CircularProgressIndicator loading,
            FrameLayout activityGameRoot) {
        this.root = root;
        this.activityGameFragment = fragment;
        this.activityGameLoading = loading;
        this.activityGameRoot = activityGameRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
