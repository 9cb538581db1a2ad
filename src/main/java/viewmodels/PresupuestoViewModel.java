/*
 * Holds the budget editor's form state as public fields that the screen reads and writes, kept by
 * the view model across re-creation. The constructor builds the only fixed member, a budget
 * repository created from the application. Every other field starts null, zero or false and is
 * filled by the screen. That includes the database handle, the calculator dialog, the adapter and
 * the three LiveData sources.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.maltaisn.calcdialog.CalcDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PresupuestoGruposAdapter;
import app.sync.BudgetRepository;

/**
 * Form state of the budget editor (ActivityAgregarPresupuesto), kept across re-creation.
 */
public final class PresupuestoViewModel extends AndroidViewModel {
    public final BudgetRepository repository;
    public FinanzasDataBase database;
    public String fsUserId;
    public boolean cuentasDistintaMoneda;
    public CalcDialog calcDialog;
    public int modo;
    public int accion;
    public int granularidad;
    public int granularidadOriginal;
    public int anio;
    public int mes;
    public int anioParametro;
    public int mesParametro;
    public int cuentaParametro;
    public int cuentaId;
    public int[] accountIds;
    public String monedaSimbolo;
    public boolean mostrarSelectorFecha;
    public boolean ayudaVisible;
    public int modoAgrupacion;
    public int grupoIndex;
    /**
     * grupos is the only collection that starts as an empty list, so it can be read before groups
     * are loaded. gruposItems, by contrast, stays null until assigned.
     */
    public List<DTPresupuestoGrupo> grupos = new ArrayList<>();
    public ArrayList<ArrayList<DTFSGrupoItems>> gruposItems;
    public PresupuestoGruposAdapter grupoAdapter;
    public DTPresupuesto presupuesto;
    public LiveData<DTPresupuesto> presupuestoLiveData;
    public LiveData<List<DTPresupuestoGrupo>> gruposLiveData;
    public LiveData<List<DTPresupuestoGrupoItem>> itemsLiveData;

    public PresupuestoViewModel(Application application) {
        super(application);
        repository = new BudgetRepository(application);
    }
}
