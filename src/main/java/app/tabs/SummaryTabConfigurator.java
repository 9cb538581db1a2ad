/*
 * Gives TabLayoutMediator the title of each summary tab by looking up the pager fragment's title
 * list at the tab's position.
 */
package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.budget.SummaryPagerFragment;

/**
 * Titles each summary tab with the page title of the fragment list.
 */
public final class SummaryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final SummaryPagerFragment fragment;

    public SummaryTabConfigurator(SummaryPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position indexes the title list directly, so the list needs one entry for every page
        // the pager shows, or get throws.
        tab.setText(fragment.fragments.getmFragmentTitleList().get(position));
    }
}
