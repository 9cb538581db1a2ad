/*
 * Supplies ViewPager2 pages from a fixed list of prebuilt fragments, attached to the given host
 * fragment. A page position maps directly to a list index, and the page count is the list size.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentTabsStateAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentTabsStateAdapter(Fragment fragment,
                                    List<Fragment> fragments,
                                    List<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
