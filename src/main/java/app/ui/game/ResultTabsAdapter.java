/*
 * Supplies a fixed list of result fragments to a ViewPager, one page per fragment, with tab titles
 * chosen by page position.
 */
package app.ui.game;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Adapter das abas (ranking/turnos) da tela de resultado.
 */
public final class ResultTabsAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public ResultTabsAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm);

        // Pages are served in this list's order, so position 0 should be the ranking page and 1
        // the turns page to match the titles.
        this.fragments = (List<Fragment>) fragments;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {

        String title;
        // Any position past 1 gets a generic fallback title.
        switch(position){
            case 0:
                title = "Ranking";
                break;
            case 1:
                title = "Turnos";
                break;
            default:
                title = "Third Tab";
                break;
        }
        return title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }
}
