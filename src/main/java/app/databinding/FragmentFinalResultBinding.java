/*
 * Holds the final-result screen's four views in final fields set once by the constructor, so
 * callers reach each view by field instead of a lookup; getRoot returns the layout passed first.
 */
package app.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of fragment_final_result.xml, written by hand where the build would generate it.
 */
public final class FragmentFinalResultBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ExtendedFloatingActionButton fragmentFinalResultButton;
    public final MaterialButton fragmentFinalResultReturn;
    public final RecyclerView fragmentFinalResultWinnerRecycler;

    /**
     * Arguments are stored unchecked in the order given, so a null or swapped view stays as passed
     * and only fails where a caller uses it.
     */
    public FragmentFinalResultBinding(LinearLayoutCompat root, ExtendedFloatingActionButton button,
            MaterialButton returnButton, RecyclerView winnerRecycler) {
        this.root = root;
        this.fragmentFinalResultButton = button;
        this.fragmentFinalResultReturn = returnButton;
        this.fragmentFinalResultWinnerRecycler = winnerRecycler;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
