/*
 * Stores the result screen's eleven views once in final fields, for callers to read directly
 * instead of finding them by id. getRoot returns the first argument.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * View binding of fragment_result.xml, written by hand where the build would generate it. The
 * root view comes twice: as the root and as the view with id fragment_result_root.
 */
public final class ResultBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout fragmentResultAd;
    public final ExtendedFloatingActionButton fragmentResultButton;
    public final CircularProgressBar fragmentResultProgress;
    public final RecyclerView fragmentResultRecycler;
    public final LinearLayoutCompat fragmentResultRoot;
    public final LinearLayoutCompat fragmentResultScore;
    public final AppCompatTextView fragmentResultScoreSubtitleText;
    public final AppCompatTextView fragmentResultScoreText;
    public final AppCompatTextView fragmentResultSubtitle;
    public final AppCompatTextView fragmentResultTitle;

    /**
     * Arguments are stored in field order without checks. Three LinearLayoutCompat arguments come
     * together (root, then resultRoot and score after the recycler), and four AppCompatTextView
     * arguments come in a row. Swapping any two of these compiles and quietly binds the wrong
     * view.
     */
    public ResultBinding(LinearLayoutCompat root, FrameLayout ad, ExtendedFloatingActionButton button,
            CircularProgressBar progress, RecyclerView recycler, LinearLayoutCompat resultRoot,
            LinearLayoutCompat score, AppCompatTextView scoreSubtitleText, AppCompatTextView scoreText,
            AppCompatTextView subtitle, AppCompatTextView title) {
        this.root = root;
        this.fragmentResultAd = ad;
        this.fragmentResultButton = button;
        this.fragmentResultProgress = progress;
        this.fragmentResultRecycler = recycler;
        // When the caller passes the root layout again here, fragmentResultRoot and root are the
        // same object, so changes through either field affect one view.
        this.fragmentResultRoot = resultRoot;
        this.fragmentResultScore = score;
        this.fragmentResultScoreSubtitleText = scoreSubtitleText;
        this.fragmentResultScoreText = scoreText;
        this.fragmentResultSubtitle = subtitle;
        this.fragmentResultTitle = title;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
