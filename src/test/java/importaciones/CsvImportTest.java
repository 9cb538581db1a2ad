/*
 * Tests ActivityImportSelection's CSV import from end to end. Each test adds a currency and the
 * account "Caja", answers the file picker the screen opened with an in-memory CSV, maps columns
 * through the spinners, presses import and reads the saved movements back from the database. Rx
 * schedulers are swapped so the file load runs at once, or under a TestScheduler when a test needs
 * to choose when the load finishes. Two @After methods reset the database singleton and the Rx
 * plugin hooks, so no test leaks state into the next.
 */
package importaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.finance.dao.Cuenta;
import app.finance.dao.Currency;

import com.fentavo.expenless.Actividades.ActivityImportSelection;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** CSV import: a picked file is read into the column spinners, then the import button saves its rows as movements. */
@RunWith(RobolectricTestRunner.class)
public class CsvImportTest {

    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @After
    public void resetSchedulers() {
        // Removes the scheduler handlers that load() installed; otherwise later tests would keep
        // running on the trampoline or a TestScheduler.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private ActivityImportSelection load(String csv) {
        // Only create() is run here, so the picker intent sent during creation is available to the
        // helper below without starting or resuming the activity.
        return load(Robolectric.buildActivity(ActivityImportSelection.class).create(), csv);
    }

    /** The account "Caja" is added, then the picker the screen opened answers with the CSV. */
    private ActivityImportSelection load(ActivityController<ActivityImportSelection> controller, String csv) {
        return load(controller, csv, Schedulers.trampoline());
    }

    private ActivityImportSelection load(ActivityController<ActivityImportSelection> controller, String csv, Scheduler io) {
        // The handlers must be set before receiveResult below starts the file load, so that the
        // load runs on the chosen scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActivityImportSelection activity = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        // The returned row id becomes the account's currency, so the currency must exist before
        // the account is inserted.
        int monedaId = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        db.getCuentaDao().insert(new Cuenta("Caja", "Caja", monedaId, BigDecimal.ZERO));
        Uri uri = Uri.parse("content://test/movimientos.csv");
        // Opening this uri through the activity's content resolver now yields the CSV bytes.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(csv.getBytes()));
        // Answers the intent the screen started (the picker) with RESULT_OK and the uri, as if the
        // user had picked the file.
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        return activity;
    }

    @Test
    public void rowsBecomeMovementsOfTheMappedColumns() {
        ActivityImportSelection activity = load("fecha,importe,categoria,detalle\r\n01/02/2024,-12.50,Comida,Pan\r\n03/02/2024,100,Sueldo,Enero\r\n");
        // Spinner positions are one more than the header column index: categoria is column 2, so
        // position 3, and detalle is column 3, so position 4 for spinnerTag.
        activity.spinnerMethod.setSelection(3);   // categoria
        activity.spinnerTag.setSelection(4);      // descripcion
        activity.buttonImport.performClick();

        List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listAll();
        assertEquals(2, movimientos.size());
        // The list order is not assumed, so the "Pan" row is found by its sign of -1, which comes
        // from "-12.50".
        DTMovimiento pan = movimientos.get(0).getMovimientoSigno() == -1 ? movimientos.get(0) : movimientos.get(1);
        // compareTo ignores scale, and a value of 0 shows the amount was stored without its minus
        // sign.
        assertEquals(0, new BigDecimal("12.50").compareTo(pan.getMovimientoImporte()));
        assertEquals("Pan", pan.getMovimientoDescripcion());
    }

    @Test
    public void aTurnOfTheDeviceKeepsTheFileAndItsMapping() {
        // setup() takes the activity through its full lifecycle, which configurationChange() needs
        // in order to recreate it.
        ActivityController<ActivityImportSelection> controller = Robolectric.buildActivity(ActivityImportSelection.class).setup();
        ActivityImportSelection activity = load(controller,
                "fecha,tipo,importe,categoria,detalle\n01/02/2024,out,12.50,Comida,Pan\n03/02/2024,in,100,Sueldo,Enero\n");
        ShadowLooper.idleMainLooper();
        activity.spinnerMethod.setSelection(4);   // categoria
        activity.spinnerTag.setSelection(5);      // descripcion
        activity.spinnerType.setSelection(1);     // expense value "out"
        activity.spinnerAccount.setSelection(0);  // income value "in"

        // The landscape qualifier plus configurationChange() makes a new activity instance, so the
        // reference must be fetched again from the controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
        activity = controller.get();
        // null means the recreated screen did not open the file picker again, so it kept the
        // loaded file.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        activity.buttonImport.performClick();

        List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao().listAll();
        // Two rows and the "Pan" description show that the column mapping set before the rotation
        // still applies.
        assertEquals(2, movimientos.size());
        DTMovimiento pan = movimientos.get(0).getMovimientoSigno() == -1 ? movimientos.get(0) : movimientos.get(1);
        assertEquals("Pan", pan.getMovimientoDescripcion());
    }

    @Test
    public void aFileLoadRunningWhileTheUserIsAwayIsShownOnReturn() {
        // A TestScheduler holds the file load until triggerActions(), so the test decides when it
        // finishes.
        TestScheduler io = new TestScheduler();
        ActivityController<ActivityImportSelection> controller = Robolectric.buildActivity(ActivityImportSelection.class).setup();
        ActivityImportSelection activity = load(controller, "fecha,importe,categoria,detalle\n01/02/2024,-12.50,Comida,Pan\n", io);
        // The load finishes while the screen is stopped, and the test then checks what the screen
        // shows once it is resumed.
        controller.pause().stop();
        io.triggerActions();
        controller.restart().start().resume();

        assertFalse(activity.progressDialog.isShowing());
        // Four header columns give 5 spinner entries, one more than the column count, just as the
        // positions above are shifted by one.
        assertEquals(5, activity.spinnerDate.getCount());
    }

    @Test
    public void amountsWithoutSignNeedASignColumnAndNothingIsSaved() {
        // The amount "5" has no sign and no column gives the direction, so the import must refuse
        // to run.
        ActivityImportSelection activity = load("fecha,importe,categoria\n01/02/2024,5,Comida\n");
        // Position 3 maps categoria (column 2), so the only missing mapping is the sign.
        activity.spinnerMethod.setSelection(3);
        activity.buttonImport.performClick();

        assertEquals(activity.getString(R.string.STR_IMPORT_SING_OBLIGATORIO), ShadowToast.getTextOfLatestToast());
        // Besides the toast, no movement at all may be written.
        assertEquals(0, FinanzasDataBase.getDatabase(activity).getMovimientoDao().listAll().size());
    }
}
