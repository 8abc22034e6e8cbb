package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Stand-in for the end-icon row of newer Material text fields (absent from Material 1.4.0), as
 * far as the copied end-icon code in widgets/ reaches into it: the icon button, its long-click
 * listener, the popup of a dropdown, and whether the icon shows.
 */
public class EndCompoundLayout extends FrameLayout {
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener endIconOnLongClickListener;
    public View popup;

    public EndCompoundLayout(Context context) {
        super(context);
        endIconView = new CheckableImageButton(context);
        addView(endIconView);
    }

    public boolean isEndIconVisible() {
        return endIconView.getVisibility() == View.VISIBLE;
    }
}
