package viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

/**
 * State of the main screen that outlives a configuration change: user, selected accounts, budget
 * period being created and the voice entry in progress.
 */
public final class MainViewModel extends ViewModel {
    public String userUID;
    public boolean premium;
    public ArrayList<DTCuenta> cuentasSeleccionadas;
    public int filtro;
    public int[] cuentaIds;
    public String[] cuentaFSIds;
    public int cuentaIdPresupuesto;
    public boolean convertirImportes;
    public View[] helpViews;
    public boolean abrirVoz;
    public boolean esperandoVoz;
    public String textoVoz;
    public String cuentasTexto;
    public String categoriasTexto;
    public int presupuestoAnioOMes;
    public int presupuestoAnio;
    public int presupuestoMes;
}
