package app.tutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import util.IndexMapper;

public final class TutorialPagerAdapter extends FragmentPagerAdapter {

    @Override
    public final int getCount() {
        // The page count is the length of IndexMapper.values(6), the same array TutorialFragment
        // indexes.
        return IndexMapper.values(6).length;
    }

    public TutorialPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    /**
     * A TutorialFragment for the page ("IntentPage"); only the last page shows its button
     * ("DisplayButton"), which opens the new-game sheet.
     */
    @Override
    public final Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("IntentPage", position);
        arguments.putBoolean("DisplayButton", position == getCount() - 1);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

}
