package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ViewInflater;
import app.util.FinanzasUtil;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

/**
 * Account rows of the home account card: icon, name, currency symbol and balance. The caller sets
 * the three public fields before the first bind. While compact is set, only the first
 * COMPACT_ROWS accounts are shown; ExpandAccountsListener clears it to show them all.
 */
public final class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountViewHolder> {
    public static final int COMPACT_ROWS = 3;

    public boolean compact;
    public Context context;
    public List<DTCuenta> cuentas;

    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView currency;
        public final TextView amount;

        public AccountViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iconCuenta);
            this.name = itemView.findViewById(R.id.nombreCuenta);
            this.currency = itemView.findViewById(R.id.monedaCuenta);
            this.amount = itemView.findViewById(R.id.importeCuenta);
        }
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(ViewInflater.inflate(parent, R.layout.cardview_cuenta, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        DTCuenta cuenta = cuentas.get(position);
        holder.name.setText(cuenta.getCuentaNombre());
        holder.currency.setText(cuenta.getCuentaMonedaSimbolo());
        holder.amount.setText(FinanzasUtil.formatAmount(cuenta.getCuentaSaldo()));
        // The icon is stored as a drawable name; an unknown name gives id 0 and no image.
        holder.icon.setImageResource(context.getResources().getIdentifier(cuenta.getCuentaIcono(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return compact ? Math.min(cuentas.size(), COMPACT_ROWS) : cuentas.size();
    }
}
