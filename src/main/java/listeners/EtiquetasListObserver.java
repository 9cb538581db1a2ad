package listeners;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityTrabajarEtiquetas;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

import adapters.EtiquetasAdapter;

/**
 * Shows every new tag list of the tag screen with each tag's movement count: keeps it in the view
 * model and gives the list a new adapter. The mode is kept as given (0 = tag screen).
 */
public final class EtiquetasListObserver implements Observer<List<DTEtiqueta>> {
    public final ActivityTrabajarEtiquetas activity;
    public final int modo;

    public EtiquetasListObserver(ActivityTrabajarEtiquetas activity, int modo) {
        this.activity = activity;
        this.modo = modo;
    }

    @Override
    public void onChanged(List<DTEtiqueta> etiquetas) {
        // The live query reads the tags alone: each row's movement count is counted here.
        for (DTEtiqueta etiqueta : etiquetas) {
            etiqueta.setEtiquetaCantMovimientos((int) activity.viewModel.repository.movementDao.countEtiquetaUsage(etiqueta.getEtiquetaId()));
        }
        activity.viewModel.etiquetas = etiquetas;
        activity.recyclerView.setAdapter(new EtiquetasAdapter(etiquetas, activity));
    }
}
