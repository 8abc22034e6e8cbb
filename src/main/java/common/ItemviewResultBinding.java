/*
 * Holds the root row, indicator image and word text of one result item. The public constructor
 * stores views the caller has already found and does no lookup or null check.
 */
package common;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of itemview_result.xml, written by hand where the build would generate it.
 */
public final class ItemviewResultBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView indicator;
    public final AppCompatTextView word;

    public ItemviewResultBinding(LinearLayoutCompat root, AppCompatImageView indicator, AppCompatTextView word) {
        this.root = root;
        this.indicator = indicator;
        this.word = word;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
