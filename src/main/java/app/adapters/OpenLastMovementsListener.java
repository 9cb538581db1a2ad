/*
 * Starts ActivityMostrarMovimientos with an extras bundle whose "Modo" int is 5. HomeAdapter
 * attaches it to the see-all control of the recent-movements card.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;

// Click listener: abre la lista completa de últimos movimientos.
public final class OpenLastMovementsListener implements View.OnClickListener {
    public final Context context;

    public OpenLastMovementsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The stored context launches the activity; the clicked view is ignored.
        Intent intent = new Intent(this.context, ActivityMostrarMovimientos.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Modo", 5);
        intent.putExtras(bundle);
        this.context.startActivity(intent);
    }
}
