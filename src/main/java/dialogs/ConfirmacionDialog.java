package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;

import java.util.ArrayList;
import java.util.List;

import app.finance.dao.PresupuestoRow;

/**
 * Budget suggestions of the budget editor: the stored budgets of the account (those its
 * viewModel.gruposItems were built from); the budget picked goes back by id.
 */
public class ConfirmacionDialog extends DialogFragment {

    public interface ConfirmacionListener {
        void onSelectionChanged(int presupuestoId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ActivityAgregarPresupuesto activity = (ActivityAgregarPresupuesto) requireActivity();
        List<Integer> ids = new ArrayList<>();
        List<String> nombres = new ArrayList<>();
        // The stored budgets of the account and granularity, in the order of the suggestions; a
        // budget without a description is named by its period.
        for (Object o : activity.viewModel.database.getPresupuestoDao().findPresupuestosByCuenta(activity.viewModel.granularidad, activity.viewModel.cuentaId)) {
            PresupuestoRow presupuesto = (PresupuestoRow) o;
            ids.add(presupuesto.presupuestoId);
            String descripcion = presupuesto.presupuestoDescripcion;
            nombres.add(descripcion != null && !descripcion.isEmpty() ? descripcion
                    : presupuesto.presupuestoGranularidad == 2 ? presupuesto.presupuestoMes + "/" + presupuesto.presupuestoAnio : String.valueOf(presupuesto.presupuestoAnio));
        }
        return new AlertDialog.Builder(activity)
                .setItems(nombres.toArray(new String[0]), (d, which) -> activity.onSelectionChanged(ids.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
