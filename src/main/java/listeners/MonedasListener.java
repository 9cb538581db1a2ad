/*
 * Links local currencies to the shared currencies collection once that collection has been read.
 * Each local currency whose code equals a document's "monedaCodigo" gets that document's id stored
 * as its fsId. Only after this matching does the load screen upload the accounts. A failed read
 * shows a toast and stops the chain there.
 */
package listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import app.finance.dao.Currency;

/**
 * Reads the shared currencies collection and stores on each local currency the id of the document
 * with the same code; then the accounts are uploaded.
 */
public final class MonedasListener implements OnCompleteListener<QuerySnapshot> {
    public final ActivityLoadData activity;

    public MonedasListener(ActivityLoadData activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            FinanzasDataBase db = FinanzasDataBase.getDatabase(activity.getApplication());
            // Local currencies are read once and checked against every document. If several
            // documents carry the same code, the currency ends up with the id of the last one
            // matched.
            List<DTMoneda> monedas = db.getCurrencyDao().getAllCurrencies();
            for (QueryDocumentSnapshot document : task.getResult()) {
                String codigo = document.getString("monedaCodigo");
                for (DTMoneda moneda : monedas) {
                    // Documents without a code are skipped, and the comparison is exact and
                    // case-sensitive.
                    if (codigo != null && codigo.equals(moneda.getMonedaCodigo())) {
                        Currency currency = new Currency(moneda);
                        currency.fsId = document.getId();
                        db.getCurrencyDao().updateCurrency(currency);
                    }
                }
            }
            activity.uploadCuentas();
        } else {
            Toast.makeText(activity, "Error getting currencies info", Toast.LENGTH_SHORT).show();
        }
    }
}
