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
public class a_2 extends FrameLayout {
    public final CheckableImageButton x;
    public View.OnLongClickListener F;
    public View G;

    public a_2(Context context) {
        super(context);
        x = new CheckableImageButton(context);
        addView(x);
    }

    public boolean c() {
        return x.getVisibility() == View.VISIBLE;
    }
}
