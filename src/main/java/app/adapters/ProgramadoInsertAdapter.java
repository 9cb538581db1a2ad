package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityAgregarCuenta;

/**
 * "Add" button of the home account card: opens the new-account screen.
 */
public final class ProgramadoInsertAdapter implements View.OnClickListener {
    public final Context context;

    public ProgramadoInsertAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, ActivityAgregarCuenta.class));
    }
}
