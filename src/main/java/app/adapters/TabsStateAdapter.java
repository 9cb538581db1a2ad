/*
 * Feeds ViewPager2 pages from a prebuilt fragment list tied to the host fragment: createFragment
 * returns the list entry at the page position, and getItemCount returns the list size.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class TabsStateAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabsStateAdapter(Fragment fragment, List<Fragment> fragments,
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
