package app.budget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentavo.expenless.Actividades.ActivityMainTest;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.finance.dao.MovimientoData;

/** Start path and movements for the budget and report tests. */
public final class Seed {
    private Seed() {
    }

    private static final List<ActivityController<?>> abiertas = new ArrayList<>();

    /** Starts an activity as the host does; it is closed again when the test ends. */
    static <T extends Activity> ActivityController<T> controlador(Class<T> clase, Intent intent) {
        ActivityController<T> controller = (intent == null ? Robolectric.buildActivity(clase) : Robolectric.buildActivity(clase, intent)).setup();
        abiertas.add(controller);
        return controller;
    }

    public static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        return controlador(clase, intent).get();
    }

    static <T extends Activity> T abrir(Class<T> clase) {
        return controlador(clase, null).get();
    }

    /** Closes the test's activities (no screen stays open for later tests), then the database. */
    public static void resetDatabase() {
        for (int i = abiertas.size() - 1; i >= 0; i--) {
            try {
                abiertas.get(i).pause().stop().destroy();
            } catch (RuntimeException yaCerrada) {
                // already finished by the test
            }
        }
        abiertas.clear();
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
        // The view-model factory keeps the first test's application for good (the home's data
        // would read that test's preferences).
        try {
            java.lang.reflect.Field fabrica = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            fabrica.setAccessible(true);
            fabrica.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** First run: seed, then the first account "Cash" with 100; returns the intent that opens the main screen. */
    static Intent primeraCuenta() {
        return ActivityMainTest.primeraCuenta();
    }

    /** The seeded categories of one sign, in the order the pickers list them. */
    public static List<DTCategoria> categorias(FinanzasDataBase db, int signo) {
        return db.getCategoriaDaoContract().findBySigno(signo);
    }

    public static DTSubCategoria sub(FinanzasDataBase db, DTCategoria categoria) {
        return (DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId()).get(0);
    }

    public static void movimiento(FinanzasDataBase db, DTSubCategoria sub, String importe, int signo, Date fecha) {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoCuentaId(db.getCuentaDao().listOrdered().isEmpty() ? 1 : ((com.fentavo.expenless.TiposDatos.DTCuenta) db.getCuentaDao().listOrdered().get(0)).getCuentaId());
        m.setMovimientoSubCategoriaId(sub.getSubCategoriaId());
        m.setMovimientoNombre(sub.getSubCategoriaNombre());
        m.setMovimientoImporte(new BigDecimal(importe));
        m.setMovimientoSigno(signo);
        m.setMovimientoFecha(fecha);
        m.setMovimientoFechaCreacion(fecha);
        db.getMovimientoDao().insertMovimiento(new MovimientoData(m));
    }

    /** Presses the positive button of the dialog on screen (framework or AppCompat). */
    public static void ok() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row with that text in the category picker and confirms; the calculator then gives the amount. */
    public static void agregarGrupo(com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto editor, String nombre, String monto) {
        editor.findViewById(R.id.addGroup).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.ListView lista = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            if (nombre.equals(lista.getAdapter().getItem(i))) {
                lista.performItemClick(lista, i, i);
            }
        }
        ok();
        editor.onValueEntered(0, new BigDecimal(monto));
        editor.viewModel.calcDialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (the pages load on worker threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }
}
