/*
 * Robolectric tests that open the app's editor activities and check what each one keeps of the
 * user's input. The opening balance field keeps typed text with trailing decimals. The subcategory
 * editor's picked colour and exclude choice survive activity recreation through its viewModel. The
 * budget editor shows the yearly label for period extra 1. A movement editor opened on a scheduled
 * occurrence loads that schedule's tags. Each test starts from an emptied database and the
 * first-run state of MovementsTest, and it idles the main looper before reading dialogs or labels.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.budget.BudgetTabTest;
import app.budget.Seed;

/** What the editors keep of the user's entries: typed decimals, picked colour, the period type and an occurrence's tags. */
@RunWith(RobolectricTestRunner.class)
public class EditorEntriesTest {

    /**
     * This runs both before and after each test, so rows from one test never reach the next or a
     * later test class.
     */
    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    @Before
    public void freshInstall() {
        // This reuses MovementsTest's fresh-install setup so these tests start from the same
        // first-run state as that class.
        new MovementsTest().freshInstall();
    }

    @Test
    public void theOpeningBalanceKeepsATypedZeroDecimal() {
        // The check reads the field's raw text, not a parsed number: "1.0" must not be shortened
        // to "1", and "1.05" must keep both decimals.
        ActivityInitial activity = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        EditText saldo = activity.findViewById(R.id.etSaldoInicial);
        saldo.setText("1.0");
        assertEquals("1.0", saldo.getText().toString());
        saldo.setText("1.05");
        assertEquals("1.05", saldo.getText().toString());
    }

    @Test
    public void aPickedColourOutlivesARotation() {
        // The main screen is built first so the database and its categories exist; the subcategory
        // editor receives the first category that Seed.categorias returns for -1.
        ActivityMain main = MovementsTest.mainScreen().get();
        DTCategoria categoria = Seed.categorias(FinanzasDataBase.getDatabase(main), -1).get(0);
        Intent intent = new Intent(main, ActivityAgregarSubCategoria.class).putExtra("ParamCategoria", categoria.getCategoriaId());
        ActivityController<ActivityAgregarSubCategoria> controller = Robolectric.buildActivity(ActivityAgregarSubCategoria.class, intent).setup();
        // onColorPicked is called directly with 3, and the resulting colour string is recorded, so
        // the check does not depend on which colour 3 selects.
        controller.get().onColorPicked(3);
        String elegido = controller.get().viewModel.subCategoria.getSubCategoriaColor();
        // recreate() destroys and rebuilds the activity as a rotation does; the rebuilt activity
        // must get the same colour back from its viewModel.
        controller.recreate();
        assertEquals(elegido, controller.get().viewModel.subCategoria.getSubCategoriaColor());
        controller.pause().stop().destroy();
    }

    @Test
    public void theExcludeTickOutlivesARotation() {
        ActivityMain main = MovementsTest.mainScreen().get();
        DTCategoria categoria = Seed.categorias(FinanzasDataBase.getDatabase(main), -1).get(0);
        Intent intent = new Intent(main, ActivityAgregarSubCategoria.class).putExtra("ParamCategoria", categoria.getCategoriaId());
        ActivityController<ActivityAgregarSubCategoria> controller = Robolectric.buildActivity(ActivityAgregarSubCategoria.class, intent).setup();
        // The delete menu item opens a list dialog; idling the looper lets it show before the
        // latest dialog is read.
        shadowOf(controller.get()).clickMenuItem(R.id.menu_global_delete);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The first list item is ticked, then the activity is recreated while the choice is still
        // pending; the dialog shown after recreation must still confirm that tick through its
        // positive button.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().viewModel.subCategoria.isSubCategoriaExclude());
        controller.pause().stop().destroy();
    }

    @Test
    public void aYearlyBudgetIsLabelledYearly() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // The budget editor is opened with PresupuestoAnioOMes set to 1, and its period label must
        // read the texto_anual string.
        Intent intent = BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL).putExtra("PresupuestoAnioOMes", 1);
        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, intent);
        ShadowLooper.idleMainLooper();
        assertEquals(editor.getString(R.string.texto_anual), ((TextView) editor.findViewById(R.id.periodTypeTextView)).getText().toString());
    }

    @Test
    public void anOccurrenceOpensWithItsScheduleTags() {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // The scheduled movement "Gym" for "15" supplies the id that the tag link and the
        // occurrence extras use below.
        int gym = MovementListsTest.programado(db, "Gym", "15", -1, 5).getMovimientoProgramadoId();
        // The tag is written with raw SQL, with EtiquetaEstado 0 and the resource entry name of
        // COLOR_BLANCO as its colour.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Etiqueta (EtiquetaNombre, EtiquetaColor, EtiquetaEstado) VALUES (?, ?, 0)", new Object[]{"Sport", main.getResources().getResourceEntryName(R.color.COLOR_BLANCO)});
        // INSERT ... SELECT links the schedule to the tag by its name, so the new tag id never has
        // to be read back.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO MovimientoProgEtiqueta (MovEtiquetaMovProgId, MovProgEtiquetaEtiquetaId) SELECT ?, EtiquetaId FROM Etiqueta WHERE EtiquetaNombre = ?", new Object[]{gym, "Sport"});
        // These extras open the editor on an occurrence of the Gym schedule dated today, formatted
        // with DateUtils.formatDate.
        Intent intent = new Intent(main, ActivityAgregarMovimiento.class).putExtra("MovimientoProgramadoAdelantarId", gym)
                .putExtra("MovimientoProgramadoAdelantarDate", app.util.DateUtils.formatDate(new java.util.Date()));
        ActivityAgregarMovimiento editor = Seed.abrir(ActivityAgregarMovimiento.class, intent);
        ShadowLooper.idleMainLooper();
        // Opening from these extras must put the editor into modo 7.
        assertEquals(7, editor.viewModel.modo);
        List<DTEtiqueta> etiquetas = editor.viewModel.etiquetas;
        // Exactly one tag, named Sport, shows that the editor loaded the schedule's tag list.
        assertEquals(1, etiquetas.size());
        assertEquals("Sport", etiquetas.get(0).getEtiquetaNombre());
    }
}
