/*
 * Click handler that starts ActivityTarjeta for one account, passing the account id as an int
 * extra. Context and account are fixed at construction, so a click always opens the account bound
 * when the listener was made.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityTarjeta;
import com.fentavo.expenless.TiposDatos.DTCuenta;

/**
 * "Details" button of the home credit-card card: opens the card screen for that account.
 */
public final class CreditDetailsListener implements View.OnClickListener {
    public final Context context;
    public final DTCuenta cuenta;

    public CreditDetailsListener(Context context, DTCuenta cuenta) {
        this.context = context;
        this.cuenta = cuenta;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, ActivityTarjeta.class);
        // The receiving screen has to read the same "ParamCuenta" key.
        intent.putExtra("ParamCuenta", cuenta.getCuentaId());
        context.startActivity(intent);
    }
}
