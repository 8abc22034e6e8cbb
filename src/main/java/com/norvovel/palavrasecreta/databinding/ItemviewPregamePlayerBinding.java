/*
 * Holds typed references to the avatar, initials and name views of one player row. bind looks them
 * up under the given root in a fixed order and fails fast on the first absent one, so a built
 * binding has no null view fields.
 */
package com.norvovel.palavrasecreta.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvovel.palavrasecreta.R;

/**
 * View binding of itemview_pregame_player.xml (one player of the turn, included twice in
 * fragment_pregame), written by hand where the build would generate it.
 */
public final class ItemviewPregamePlayerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatar;
    public final AppCompatTextView initials;
    public final AppCompatTextView name;

    /**
     * The constructor is private, so bind is the only way to build one.
     */
    private ItemviewPregamePlayerBinding(LinearLayout root, ShapeableImageView avatar,
            AppCompatTextView initials, AppCompatTextView name) {
        this.root = root;
        this.avatar = avatar;
        this.initials = initials;
        this.name = name;
    }

    /** Throws NullPointerException naming the first view it does not find. */
    public static ItemviewPregamePlayerBinding bind(View rootView) {
        // id always holds the last ID tried, so after a failed lookup it names the missing view
        // for the exception message.
        int id = R.id.itemview_pregame_player_avatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.itemview_pregame_player_initials;
            AppCompatTextView initials = ViewBindings.findChildViewById(rootView, id);
            if (initials != null) {
                id = R.id.itemview_pregame_player_name;
                AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException, even after all three children were found.
                    return new ItemviewPregamePlayerBinding((LinearLayout) rootView, avatar, initials, name);
                }
            }
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
