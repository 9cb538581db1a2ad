/*
 * Forwards a click on one row of the account selection list to the owning adapter's
 * toggleSelection, passing the row's view holder and the position captured when this listener was
 * built for that row.
 */
package app.adapters;

import android.view.View;

public final class AccountItemClickListener implements View.OnClickListener {
    public final AccountSelectAdapter.AccountSelectViewHolder holder;
    public final int position;
    public final AccountSelectAdapter owner;

    public AccountItemClickListener(AccountSelectAdapter owner,
                                    AccountSelectAdapter.AccountSelectViewHolder holder,
                                    int position) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        owner.toggleSelection(holder, position);
    }
}
