/*
 * Supplies ViewPager2 pages from the fragments list, whose size is the page count. The constructor
 * leaves the list unset, so it must be assigned before the pager asks for items.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPagesAdapter extends FragmentStateAdapter {
    public ArrayList fragments;

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    public FragmentPagesAdapter(Fragment fragment) {
        super(fragment);
    }
}
