package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.budget.BudgetPagerFragment;

/**
 * Titles each budget tab with the period label the pager built for that page.
 */
public final class BudgetTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final BudgetPagerFragment fragment;

    public BudgetTabConfigurator(BudgetPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) fragment.fragments.get(position));
    }
}
