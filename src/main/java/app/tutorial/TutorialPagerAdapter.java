package app.tutorial;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.y;

import util.IndexMapper;

public final class TutorialPagerAdapter extends f0_2 {

    @Override
    public final int c() {
        // The page count is the length of IndexMapper.values(6), the same array TutorialFragment
        // indexes.
        return IndexMapper.values(6).length;
    }

    public TutorialPagerAdapter(final y fm) {
        super(fm);
    }

}
