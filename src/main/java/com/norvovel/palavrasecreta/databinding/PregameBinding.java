/*
 * Holds typed references to the twelve children of the pregame fragment's root. bind finds them in
 * a fixed order into an array. The private constructor unpacks that array by position and builds a
 * nested player binding for each of the two player rows.
 */
package com.norvovel.palavrasecreta.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.norvovel.palavrasecreta.R;

/**
 * View binding of fragment_pregame.xml, written by hand where the build would generate it.
 */
public final class PregameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentPregameAd;
    public final AppCompatTextView fragmentPregameAnd;
    public final View fragmentPregameDivider;
    /**
     * Built from the view found under fragment_pregame_player1, which becomes the root passed to
     * ItemviewPregamePlayerBinding.bind, so that view must be a LinearLayout holding avatar,
     * initials and name.
     */
    public final ItemviewPregamePlayerBinding fragmentPregamePlayer1;
    public final ItemviewPregamePlayerBinding fragmentPregamePlayer2;
    public final MaterialButton fragmentPregameStartButton;
    public final TabLayout fragmentPregameTabs;
    public final AppCompatTextView fragmentPregameTipCardText;
    public final ViewPager fragmentPregameViewpager;
    public final AppCompatImageView itemviewRankingImagePractice;
    public final AppCompatTextView itemviewRankingImageText;
    public final AppCompatTextView itemviewRankingImageTextSubtitle;

    /**
     * views[i] belongs to ids[i] in bind, so every index cast below must follow that array's
     * order, or a ClassCastException or a wrongly wired field results.
     */
    private PregameBinding(ConstraintLayout root, View[] views) {
        this.root = root;
        this.fragmentPregameAd = (FrameLayout) views[0];
        this.fragmentPregameAnd = (AppCompatTextView) views[1];
        this.fragmentPregameDivider = views[2];
        // This nested bind can still throw NullPointerException for a missing avatar, initials or
        // name, even though every top-level ID was found.
        this.fragmentPregamePlayer1 = ItemviewPregamePlayerBinding.bind(views[3]);
        this.fragmentPregamePlayer2 = ItemviewPregamePlayerBinding.bind(views[4]);
        this.fragmentPregameStartButton = (MaterialButton) views[5];
        this.fragmentPregameTabs = (TabLayout) views[6];
        this.fragmentPregameTipCardText = (AppCompatTextView) views[7];
        this.fragmentPregameViewpager = (ViewPager) views[8];
        this.itemviewRankingImagePractice = (AppCompatImageView) views[9];
        this.itemviewRankingImageText = (AppCompatTextView) views[10];
        this.itemviewRankingImageTextSubtitle = (AppCompatTextView) views[11];
    }

    /**
     * Binds the inflated fragment_pregame layout. Throws NullPointerException naming the first
     * view it does not find.
     */
    public static PregameBinding bind(View rootView) {
        // Adding a view means appending its ID here and reading the same index in the constructor.
        int[] ids = {
                R.id.fragment_pregame_ad, R.id.fragment_pregame_and, R.id.fragment_pregame_divider,
                R.id.fragment_pregame_player1, R.id.fragment_pregame_player2,
                R.id.fragment_pregame_start_button, R.id.fragment_pregame_tabs,
                R.id.fragment_pregame_tip_card_text, R.id.fragment_pregame_viewpager,
                R.id.itemview_ranking_image_practice, R.id.itemview_ranking_image_text,
                R.id.itemview_ranking_image_text_subtitle};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only that ID appears in the exception even when
        // later ones are also absent.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The root is cast without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new PregameBinding((ConstraintLayout) rootView, views);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
