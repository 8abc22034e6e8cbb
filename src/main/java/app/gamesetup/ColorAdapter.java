/*
 * Shows every PlayerColorEnum value as a tappable swatch in a RecyclerView and tracks one selected
 * color. Adapter positions map directly onto PlayerColorEnum.values() indexes. A tap reaches
 * onColorClick through a ColorItemClickListener. That method moves the selection, asks
 * RecyclerView to rebind the old and new rows, and passes the new color to the onColorSelected
 * callback.
 */
package app.gamesetup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.PlayerColorEnum;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ColorAdapter extends RecyclerView.Adapter implements ColorClickListener {
    public final Function1<PlayerColorEnum, Unit> onColorSelected;
    /**
     * Current choice, compared against each row's enum value during binding. It is never null
     * after construction because the constructor falls back to a random value.
     */
    public PlayerColorEnum selectedColor;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        PlayerColorEnum color = PlayerColorEnum.values()[position];
        boolean isSelected = PlayerColorEnum.values()[position] == selectedColor;
        Intrinsics.checkNotNullParameter(color, "color");
        Drawable drawable;
        // A fresh listener is attached on every bind so that a recycled row reports the position
        // it is bound to now, not the one it had when it was first bound.
        colorViewHolder.itemView.setOnClickListener(new ColorItemClickListener(this, position));
        ShapeableImageView swatchView = (ShapeableImageView) colorViewHolder.itemView.findViewById(R.id.itemview_color_imageview);
        Context context = colorViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        swatchView.setBackgroundColor(color.getColor(context));
        AppCompatImageView checkIconView = (ShapeableImageView) colorViewHolder.itemView.findViewById(R.id.itemview_color_imageview);
        // Only the selected row gets the check-circle drawable. Other rows are cleared to null so
        // that a recycled row does not keep a stale check.
        if (isSelected) {
            Context itemContext = colorViewHolder.itemView.getContext();
            drawable = ContextCompat.getDrawable(itemContext, R.drawable.ic_baseline_check_circle_24);
        } else {
            drawable = null;
        }
        checkIconView.setImageDrawable(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
        View view = inflater.inflate(R.layout.itemview_color, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      \u2026      false\n            )");
        return new ColorViewHolder(view);
    }

    public ColorAdapter(Context context, PlayerColorEnum initialColor, ColorPickedHandler onColorSelected) {
        this.onColorSelected = onColorSelected;
        // With no initial color a random enum value is picked, so the picker always starts with
        // some color selected.
        selectedColor = initialColor == null ? ArraysKt.random(PlayerColorEnum.values(), Random.Default) : initialColor;
    }

    @Override
    public void onColorClick(int position) {
        // The previous row is found by searching the enum array and rebound so its check goes
        // away. The new row is rebound after selectedColor changes so it shows the check. Tapping
        // the row that is already selected rebinds it twice and still fires the callback.
        int previousSelected = ArraysKt.indexOf(PlayerColorEnum.values(), selectedColor);
        notifyItemChanged(previousSelected);
        selectedColor = PlayerColorEnum.values()[position];
        notifyItemChanged(position);
        onColorSelected.invoke(selectedColor);
    }

    @Override
    public final int getItemCount() {
        // There is one row per enum value, with no header or footer rows.
        return PlayerColorEnum.values().length;
    }
}
