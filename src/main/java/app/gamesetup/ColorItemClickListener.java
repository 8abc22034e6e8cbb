/*
 * Binds one row's click to a ColorClickListener. It captures the position at bind time and
 * forwards it unchanged when the row is tapped.
 */
package app.gamesetup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemClickListener implements View.OnClickListener {

    public final ColorClickListener listener;
    public final int position;

    public ColorItemClickListener(ColorClickListener listener, int position) {

        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ColorClickListener listener = this.listener;
        int position = this.position;
        // Throws at once if the captured listener is null, instead of failing later inside
        // onColorClick.
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onColorClick(position);
    }
}
