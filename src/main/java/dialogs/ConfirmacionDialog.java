package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Budget suggestions of the budget editor (its viewModel.gruposItems: the groups of each stored
 * budget of the account); the budget picked goes back by id.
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
        for (ArrayList<DTFSGrupoItems> grupos : activity.viewModel.gruposItems) {
            if (!grupos.isEmpty()) {
                int id = grupos.get(0).getPresupuestoGrupo().getDTPresupuestoId();
                ids.add(id);
                nombres.add(activity.viewModel.database.getPresupuestoDao().getPresupuestoById(id).getPresupuestoDescripcion());
            }
        }
        return new AlertDialog.Builder(activity)
                .setItems(nombres.toArray(new String[0]), (d, which) -> activity.onSelectionChanged(ids.get(which)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
