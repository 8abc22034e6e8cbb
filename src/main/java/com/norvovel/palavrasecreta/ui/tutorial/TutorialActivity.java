/*
 * Shows the tutorial as swipeable pages in a ViewPager, with a dots indicator bound to the same
 * pager. A page-change listener keeps the prev and next buttons enabled only where a move in that
 * direction exists. The back, next and prev buttons get their click listeners once in onCreate.
 * Views are looked up by id and kept in viewCache.
 */
package com.norvovel.palavrasecreta.ui.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.MainActivity;

import app.callbacks.NavigationClickListener;
import app.callbacks.ViewClickListener;
import app.callbacks.WordActionClickListener;

import app.tutorial.TutorialPagerAdapter;

import com.norvovel.palavrasecreta.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.LinkedHashMap;

public final class TutorialActivity extends MainActivity {

    /**
     * Maps view ids to views, filled on first lookup by findCachedView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findCachedView call, since every lookup searches
        // this layout.
        this.setContentView(R.layout.activity_tutorial);
        ((AppCompatImageButton) this.findCachedView(R.id.activity_tutorial_back_button)).setOnClickListener(new WordActionClickListener(2, this));
        ViewPager pager = (ViewPager) this.findCachedView(R.id.activity_tutorial_viewpager);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        pager.setAdapter(new TutorialPagerAdapter(fragmentManager));
        DotsIndicator indicator = (DotsIndicator) this.findCachedView(R.id.activity_tutorial_viewpager_indicator);
        ViewPager indicatorPager = (ViewPager) this.findCachedView(R.id.activity_tutorial_viewpager);
        // The indicator is bound to the same pager, which already has its adapter at this point.
        indicator.setViewPager(indicatorPager);
        ((ViewPager) this.findCachedView(R.id.activity_tutorial_viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            // Disable "next" on the last page and "previous" on the first one.
            @Override
            public final void onPageSelected(int position) {
                // ViewPager does not report the starting page to a newly added listener, so prev
                // is disabled separately right after the listener is attached.
                View nextButton = TutorialActivity.this.findCachedView(R.id.activity_tutorial_next_button);
                PagerAdapter adapter = ((ViewPager) TutorialActivity.this.findCachedView(R.id.activity_tutorial_viewpager)).getAdapter();
                // Example: with a count of 3, position 2 disables next and position 0 disables
                // prev, while position 1 enables both.
                nextButton.setEnabled(position != adapter.getCount() - 1);
                ((AppCompatImageButton) TutorialActivity.this.findCachedView(R.id.activity_tutorial_prev_button)).setEnabled(position != 0);
            }
        });
        ((AppCompatImageButton) this.findCachedView(R.id.activity_tutorial_prev_button)).setEnabled(false);
        ((AppCompatImageButton) this.findCachedView(R.id.activity_tutorial_next_button)).setOnClickListener(new ViewClickListener(4, this));
        ((AppCompatImageButton) this.findCachedView(R.id.activity_tutorial_prev_button)).setOnClickListener(new NavigationClickListener(3, this));
    }

    /**
     * Misses are not cached, so a view not yet in the layout is searched for again on the next
     * call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View cached = (View) map.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
