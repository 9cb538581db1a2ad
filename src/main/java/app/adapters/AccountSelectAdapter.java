/*
 * Backs the account picker of AccountSelectDialog. Each row shows an account with a checkbox.
 * Selected accounts that have budgets also show an icon marking whether that account holds the
 * budget choice. Binding attaches click listeners that carry the row position. toggleSelection
 * copies the checkbox state into the account, rescans the dialog's accounts to show or hide the
 * multiple-budget warning and to move the dialog's budget choice, then redraws the whole list. It
 * indexes this adapter's list and the dialog's list with the same position, so the two must be in
 * the same order.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import app.dialogs.AccountSelectDialog;

import java.util.List;

public final class AccountSelectAdapter extends RecyclerView.Adapter  {
    public List<DTCuenta> accounts;
    public Context context;
    /**
     * Dialog whose accounts, budget choice, warning view and adapter toggleSelection reads and
     * updates.
     */
    public AccountSelectDialog selectionState;
    /**
     * When true, rows show neither the checkbox nor the budget icon.
     */
    public boolean hideCheckboxes;
    /**
     * When true, budget icons stay hidden even for selected accounts that have budgets.
     */
    public boolean hideBudgetIcons;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View view = ViewInflater.inflate(parent, 2131558724, parent, false);
        return new AccountSelectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountSelectViewHolder viewHolder = (AccountSelectViewHolder) holder;

        RelativeLayout budgetLayout = viewHolder.budgetLayout;
        ImageView budgetIcon = viewHolder.budgetIcon;
        // The budget icon shows only when checkboxes are shown, the account is selected, budget
        // icons are not hidden and the account has at least one budget. Its image then tells
        // whether this account holds the budget choice.
        if (hideCheckboxes) {
            viewHolder.checkBox.setVisibility(View.GONE);
            budgetIcon.setVisibility(View.GONE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (accounts.get(position).isCuentaIsSelected()) {
                if (!hideBudgetIcons) {
                    if (accounts.get(position).getCantPresupuestos() > 0) {
                        budgetIcon.setVisibility(View.VISIBLE);
                        if (accounts.get(position).isPresupuestoSeleccionado()) {
                            budgetIcon.setImageResource(2131231620);
                        } else {
                            budgetIcon.setImageResource(2131231621);
                        }
                    } else {
                        budgetIcon.setVisibility(View.GONE);
                    }
                } else {
                    budgetIcon.setVisibility(View.GONE);
                }
            } else {
                budgetIcon.setVisibility(View.GONE);
            }
        }

        TextView nameView = viewHolder.nameView;
        nameView.setText(accounts.get(position).getCuentaNombre());

        Context context = this.context;
        int blackWhiteId = context.getResources().getColor(2131099978);
        nameView.setTextColor(blackWhiteId);

        String currency = accounts.get(position).getCuentaMonedaFullDescripcion();
        TextView currencyView = viewHolder.currencyView;
        currencyView.setText(currency);

        Resources resources = context.getResources();
        String iconCodiguito = accounts.get(position).getCuentaIcono();
        final String icon = "drawable";
        // The icon and the color are resolved by name in this package. getIdentifier returns 0
        // when the name matches nothing.
        int iconId = context.getResources()
                .getIdentifier(iconCodiguito, icon, context.getPackageName());
        ImageView iconView = viewHolder.iconView;
        iconView.setImageResource(iconId);

        String color = accounts.get(position).getCuentaCircleColor();
        final String type = "color";
        int cardColor = resources.getColor(
                context.getResources().getIdentifier(color, type, context.getPackageName()));
        CardView colorCard = viewHolder.colorCard;
        colorCard.setCardBackgroundColor(cardColor);

        boolean isCuentaSelected = accounts.get(position).isCuentaIsSelected();

        CheckBox checkBox = viewHolder.checkBox;
        // Checkbox state is set from the data on every bind, because a recycled row would
        // otherwise keep the previous account's state.
        checkBox.setChecked(isCuentaSelected);

        // The listeners capture the bind-time position. toggleSelection ends with
        // notifyDataSetChanged, which rebinds the rows and refreshes these listeners.
        AccountItemClickListener checkClickListener = new AccountItemClickListener(this,
                viewHolder, position);
        checkBox.setOnClickListener(checkClickListener);

        SelectAccountListener budgetLayoutClickListener = new SelectAccountListener(this,
                viewHolder, position);
        budgetLayout.setOnClickListener(budgetLayoutClickListener);

        BudgetSelectListener budgetIconClickListener = new BudgetSelectListener(this,
                viewHolder, position);
        budgetIcon.setOnClickListener(budgetIconClickListener);
    }

    // Applies the checkbox state and moves the budget choice away from an unselected account.
    public final void toggleSelection(final AccountSelectViewHolder holder, final int position) {

        boolean isChecked = holder.checkBox.isChecked();
        ImageView budgetIcon = holder.budgetIcon;
        // Checking shows the budget icon only when the account has budgets. Unchecking clears the
        // selection and hides the icon.
        if (isChecked) {
            accounts.get(position).setCuentaIsSelected(true);
            int cantPresupuestos = accounts.get(position).getCantPresupuestos();
            if (cantPresupuestos > 0) {
                budgetIcon.setVisibility(View.VISIBLE);
            }
        } else {
            accounts.get(position).setCuentaIsSelected(false);
            budgetIcon.setVisibility(View.GONE);
        }

        AccountSelectDialog dialog = selectionState;
        DTCuenta cuenta = dialog.accounts.get(position);
        // One pass over the dialog's accounts does three things. It counts the selected accounts
        // with budgets. It keeps the id and position of the last such account that is not the
        // current budget holder. It keeps the id of the last selected account without budgets.
        // E.g. with A (holder, 2 budgets), B (1 budget) and C (none) all selected, the count is 2,
        // the candidate is B at position 1 and the fallback is C.
        int pos = 0;
        int amountSelectedWithBuds = 0;
        int someAccountWithBudId = 0;
        int keepSelectedAccountId = 0;
        int accountPosWithBudget = 0;

        for (DTCuenta ac: dialog.accounts) {
            if (ac.isCuentaIsSelected()) {
                if (ac.getCantPresupuestos() > 0) {
                    ++amountSelectedWithBuds;
                    if (ac.getCuentaId() != dialog.selectedBudgetAccountId) {
                        someAccountWithBudId = ac.getCuentaId();
                        accountPosWithBudget = pos;
                    }
                } else {
                    keepSelectedAccountId = ac.getCuentaId();
                }
            }
            ++pos;
        }
        // The warning shows when more than one selected account has budgets, unless the dialog has
        // it hidden.
        if (amountSelectedWithBuds > 1 && !dialog.budgetWarningHidden) {
            dialog.budgetWarning.setVisibility(View.VISIBLE);
        } else {
            dialog.budgetWarning.setVisibility(View.GONE);
        }
        // If the account just unchecked held the budget choice, the choice moves to the remembered
        // budget account, which is also flagged. With no budget account left, it moves to the last
        // selected account without budgets, or to 0 when there is none. The unchecked account
        // loses its flag.
        if (dialog.selectedBudgetAccountId == cuenta.getCuentaId()) {
            if (!cuenta.isCuentaIsSelected()) {
                if (amountSelectedWithBuds >= 1) {
                    dialog.selectedBudgetAccountId = someAccountWithBudId;
                    dialog.accounts.get(accountPosWithBudget).setPresupuestoSeleccionado(true);
                } else {
                    dialog.selectedBudgetAccountId = keepSelectedAccountId;
                }
                cuenta.setPresupuestoSeleccionado(false);
            }
        }
        // A selected account with budgets gets the flag when it is the only such account. With
        // several, no flag is changed here.
        if (cuenta.isCuentaIsSelected() && cuenta.getCantPresupuestos() > 0) {
            if (amountSelectedWithBuds == 1) {
                cuenta.setPresupuestoSeleccionado(true);
            }
        }
        // Redraws every row through the dialog's adapter, so the icons of other rows reflect any
        // moved flag.
        dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Holds one picker row's views. budgetLayout and budgetIcon get their own listeners on each
     * bind.
     */
    public static final class AccountSelectViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView currencyView;
        public final ImageView iconView;
        public final CardView colorCard;
        public final CheckBox checkBox;
        public final RelativeLayout budgetLayout;
        public final ImageView budgetIcon;

        public AccountSelectViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(2131363134);
            currencyView = itemView.findViewById(2131362427);
            iconView = itemView.findViewById(2131362747);
            colorCard = itemView.findViewById(2131362743);
            checkBox = itemView.findViewById(2131362265);
            budgetLayout = itemView.findViewById(2131363204);
            budgetIcon = itemView.findViewById(2131363270);
        }
    }
}
