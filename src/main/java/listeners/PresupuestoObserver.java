package listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;

import java.util.ArrayList;
import java.util.List;

import app.movements.BudgetSync;

import viewmodels.PresupuestoViewModel;

/**
 * The loaded budget becomes the editor's budget; with cargarGrupos its groups and their items are
 * read too, and the budget is shown with them. Without cargarGrupos (copying a budget) only its
 * groups are taken over.
 */
public final class PresupuestoObserver implements Observer<DTPresupuesto> {
    public final ActivityAgregarPresupuesto activity;
    public final boolean cargarGrupos;
    public final int presupuestoId;
    private LiveData<List<DTPresupuestoGrupo>> gruposObservados;

    public PresupuestoObserver(ActivityAgregarPresupuesto activity, boolean cargarGrupos, int presupuestoId) {
        this.activity = activity;
        this.cargarGrupos = cargarGrupos;
        this.presupuestoId = presupuestoId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(DTPresupuesto presupuesto) {
        PresupuestoViewModel vm = activity.viewModel;
        if (presupuesto == null) {
            // The budget is gone (deleted): nothing is left to show.
            return;
        }
        if (!cargarGrupos) {
            // A copy: the chosen budget's groups, with their categories, become the groups of the
            // budget being made; its own header (period, id) stays.
            ArrayList grupos = vm.database.getPresupuestoDao().getPresupuestosByAnio(presupuestoId);
            BudgetSync.prepareGroups(activity, grupos);
            vm.grupos = grupos;
            activity.setupGroups(vm.grupos);
            return;
        }
        vm.presupuesto = presupuesto;
        // The budget's items with the names, icons and colours of their categories and
        // subcategories (findByCategoria matches the budget id), which the group chips show.
        vm.itemsLiveData = new MutableLiveData<>((List<DTPresupuestoGrupoItem>)
                vm.database.getPresupuestoItemDao().findByCategoria(presupuestoId));
        LiveData<List<DTPresupuestoGrupo>> grupos = vm.database.getPresupuestoDao().getPresupuestoLiveDataById(presupuestoId);
        vm.gruposLiveData = grupos;
        if (gruposObservados != null) {
            gruposObservados.removeObservers(activity);
        }
        gruposObservados = grupos;
        grupos.observe(activity, lista -> activity.showLoadedBudget());
    }
}
