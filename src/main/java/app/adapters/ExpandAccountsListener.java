package app.adapters;

import android.view.View;

/**
 * "Show all" button of the home account card: switches the account list between its compact and
 * its full form.
 */
public final class ExpandAccountsListener implements View.OnClickListener {
    public final AccountsAdapter adapter;

    public ExpandAccountsListener(AccountsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.compact = !adapter.compact;
        adapter.notifyDataSetChanged();
    }
}
