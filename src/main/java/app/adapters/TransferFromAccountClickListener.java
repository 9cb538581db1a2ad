/*
 * Opens the add-transfer screen with the account shown by AccountDetailsAdapter as destination.
 * The origin is the getCuentaCuentaPagoId value, used only when it is non-null and not 0. The
 * amount is the magnitude of a negative period net and zero otherwise, e.g. -350.00 becomes
 * "350.00" and 120 becomes "0". The result comes back to cardActivity under request code 6.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.math.BigDecimal;

public final class TransferFromAccountClickListener implements View.OnClickListener {
    public final AccountDetailsAdapter adapter;
    public final DTCuenta account;
    public final BigDecimal amount;

    @SuppressWarnings("deprecation")
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ActivityAgregarTransferencia.class);
        if (account.getCuentaCuentaPagoId() != null &&
                account.getCuentaCuentaPagoId() != 0) {
            intent.putExtra("CuentaOrigenIdParametro", account.getCuentaCuentaPagoId());
        }
        intent.putExtra("CuentaDestinoIdParametro", adapter.accountId);
        if (amount.compareTo(BigDecimal.ZERO) < 0) {
            intent.putExtra("MontoDestinoParametro", String.valueOf(amount.abs()));
        } else {
            intent.putExtra("MontoDestinoParametro", String.valueOf(BigDecimal.ZERO));
        }

        adapter.cardActivity.startActivityForResult(intent, 6);
    }

    public TransferFromAccountClickListener(AccountDetailsAdapter accountDetailsAdapter,
                                     DTCuenta cuenta, BigDecimal totalMovimientos) {
        adapter = accountDetailsAdapter;
        account = cuenta;
        amount = totalMovimientos;
    }
}
