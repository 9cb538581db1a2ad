/*
 * Robolectric tests drive real screens and fail when a control shows its own view id as words
 * instead of a label. They then import a CSV file by mapping its columns in the import screen.
 * assertNoIdLikeText walks a whole window's view tree. importar opens the import screen with a
 * file already read into it, and elegir picks one column in the dropdown under a label. importar
 * swaps the Rx schedulers for trampoline ones, so the import runs on the calling thread, and
 * reset() puts them back around every test.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.adapters.MovimientosAdapter;
import app.budget.Seed;

/** Screens whose controls read as view ids: the transfer editor, the movement list's long-press menu, the CSV import. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLabelsTest {

    /**
     * Runs before and after each test, so no database rows and no Rx scheduler hooks from one test
     * reach another. The trampoline hooks set by importar must not outlive their test.
     */
    @Before
    @After
    public void reset() {
        app.budget.Seed.resetDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Fails on a shown text of two words or more (or the hint of an empty field) that is its view's id in words, as "Scheduled checkbox2". */
    static void assertNoIdLikeText(View v) {
        // An invisible view returns before its children are visited, so a hidden subtree is never
        // checked.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids with a nonzero top byte are looked up. This keeps out ids made at run time by
        // View.generateViewId, whose top byte is zero and which have no resource entry name.
        if (v instanceof TextView && v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            TextView t = (TextView) v;
            // The hint is checked only when the text is empty and a hint exists. Otherwise the
            // text, possibly empty, is checked.
            CharSequence shown = t.getText().length() > 0 || t.getHint() == null ? t.getText() : t.getHint();
            // The id is reduced to lowercase letters and digits, so chip_frequency_group2 becomes
            // chipfrequencygroup2.
            String id = v.getResources().getResourceEntryName(v.getId()).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            // Fails only when the trimmed text holds a space and the id ends with the same text
            // reduced the same way. "Scheduled checkbox2" against scheduledCheckBox2 fails. A
            // one-word label such as "Copy" never fails, and an empty text passes because it has
            // no space.
            assertFalse(shown + " names " + id, shown.toString().trim().contains(" ")
                    && id.endsWith(shown.toString().replaceAll("[^A-Za-z0-9]", "").toLowerCase()));
        }
        // Recurses depth first. The instanceof test sits in the loop condition, so a leaf view
        // ends the walk at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            assertNoIdLikeText(((ViewGroup) v).getChildAt(i));
        }
    }

    @Test
    public void theTransferEditorAndTheLongPressMenuSayWhatEachControlDoes() throws InterruptedException {
        ActivityMain main = TransfersTest.mainConDosCuentas("USD");
        ActivityAgregarTransferencia editor = TransfersTest.nuevaTransferencia(main, "30");
        // The editor's whole window is checked with Bank as destination and 30 entered.
        assertNoIdLikeText(editor.getWindow().getDecorView());
        // Despite its id, this button must carry the day's-rate label.
        Button tasaDelDia = editor.findViewById(R.id.viewScheduledButton);
        assertEquals(editor.getString(R.string.transfer_rate_today), tasaDelDia.getText().toString());
        // The frequency codes 1 to 8 step a schedule as ScheduledInsertHelper.ocurrencia does.
        List<String> periodos = Arrays.asList("Daily", "Fortnightly", "Monthly", "Quarterly", "Weekly", "Half-yearly", "Yearly", "Bimonthly");
        ChipGroup chips = editor.findViewById(R.id.chip_frequency_group2);
        // Each chip's click sets viewModel.frecuencia, and the chip's text must be the name at
        // that code minus one, so code 3 reads Monthly. The order of the chips on screen is not
        // assumed.
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            chip.performClick();
            assertEquals(periodos.get(editor.viewModel.frecuencia - 1), chip.getText().toString());
        }

        // Seeds a movement named Lunch of 12 with sign -1 straight into the database, so that the
        // movements tab lists it.
        MovementsTest.seed(FinanzasDataBase.getDatabase(main), "Lunch", "12", -1);
        MovimientosAdapter.MenuViewHolder menu = MovementsTest.menu(MovementsTest.movementsTab(main), "Lunch");
        // The long-press menu's three actions read Copy, Edit and Delete, in that order, and each
        // carries an icon.
        assertEquals(Arrays.asList("Copy", "Edit", "Delete"), Arrays.asList(menu.accionPrimaria.getText().toString(),
                menu.accionSecundaria.getText().toString(), menu.accionTerciaria.getText().toString()));
        assertNotNull(menu.iconoAccionPrimaria.getDrawable());
        assertNotNull(menu.iconoAccionSecundaria.getDrawable());
        assertNotNull(menu.iconoAccionTerciaria.getDrawable());
    }

    /** Picks, in the dropdown under the label, the file's column of that name. */
    private static void elegir(ActivityImportSelection screen, int label, String columna) {
        // Labels and dropdowns are siblings under the import button's parent, with each dropdown
        // directly after its label.
        ViewGroup campos = (ViewGroup) screen.buttonImport.getParent();
        for (int i = 0; i < campos.getChildCount(); i++) {
            View v = campos.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(screen.getString(label))) {
                // Precondition: the child after a matching label is a Spinner; otherwise the cast
                // throws.
                Spinner spinner = (Spinner) campos.getChildAt(i + 1);
                for (int p = 0; p < spinner.getCount(); p++) {
                    // The first item equal to the column name is selected, and the search ends
                    // there.
                    if (columna.equals(spinner.getItemAtPosition(p))) {
                        spinner.setSelection(p);
                        return;
                    }
                }
            }
        }
        // Reached when no label matches or when the label's dropdown lacks the column. The failure
        // names both.
        throw new AssertionError(screen.getString(label) + ": " + columna);
    }

    /** Drawer, import, CSV: the import screen with this file read into its dropdowns. */
    private static ActivityImportSelection importar(String csv) {
        // Trampoline schedulers run io and main-thread Rx work at once on the calling thread.
        // Reading the file and importing it therefore finish before each call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActivityMain main = MovementsTest.mainScreen().get();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_import));
        // Idling lets the drawer's handler show its format dialog. Position 2 of that dialog's
        // list is then clicked as the CSV choice.
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ActivityImportSelection screen = MovementsTest.started(main, ActivityImportSelection.class);
        Uri uri = Uri.parse("content://test/bank.csv");
        // The stream is registered before the result is delivered, because handling the result
        // opens this URI through the content resolver.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(csv.getBytes()));
        // Hands the screen the file picker's OK result carrying the URI, as if the user had chosen
        // the file.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        return screen;
    }

    @Test
    public void aCsvFileIsImportedByPickingEachColumnFromItsLabelledDropdown() {
        ActivityImportSelection screen = importar("when,kind,sum,wallet,at,what,group,item,labels\n"
                + "02/03/2024,out,12.50,Wallet,09:15,Bread,Food,Bakery,home\n"
                + "05/03/2024,in,100,Wallet,18:00,Pay,Salary,Job,work\n");
        assertNoIdLikeText(screen.getWindow().getDecorView());

        elegir(screen, R.string.ExportColumnMovFecha, "when");
        elegir(screen, R.string.csv_time, "at");
        elegir(screen, R.string.ExportColumnMovDes, "what");
        elegir(screen, R.string.ExportColumnMovImporte, "sum");
        elegir(screen, R.string.csv_sign, "kind");
        // These two pick, among the sign column's values, the one meaning expense and the one
        // meaning income.
        elegir(screen, R.string.csv_expense_value, "out");
        elegir(screen, R.string.csv_income_value, "in");
        elegir(screen, R.string.ExportColumnCuentaDesc, "wallet");
        elegir(screen, R.string.ExportColumnMovCategoria, "group");
        elegir(screen, R.string.ExportColumnMovSubcategoria, "item");
        elegir(screen, R.string.csv_tags, "labels");
        assertEquals(screen.getString(R.string.csv_import), screen.buttonImport.getText().toString());
        // With trampoline schedulers, the rows are already in the database when the click returns.
        screen.buttonImport.performClick();

        FinanzasDataBase db = FinanzasDataBase.getDatabase(screen);
        SimpleDateFormat fecha = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        List<String> filas = new ArrayList<>();
        for (Object o : db.getMovimientoDao().listAll()) {
            DTMovimiento m = (DTMovimiento) o;
            // stripTrailingZeros then toPlainString prints 12.50 as 12.5 and 100 as 100 rather
            // than 1E+2.
            filas.add(m.getMovimientoDescripcion() + " " + m.getMovimientoSigno() + " " + m.getMovimientoImporte().stripTrailingZeros().toPlainString()
                    + " " + fecha.format(m.getMovimientoFecha()) + " " + m.getMovimientoCuentaNombre() + " " + m.getMovimientoCategoriaNombre()
                    + "/" + m.getMovimientoSubCategoriaNombre());
        }
        // out becomes sign -1 and in becomes sign 1, and the 05/03 row is expected first.
        assertEquals(Arrays.asList("Pay 1 100 05/03/2024 18:00 Wallet Salary/Job", "Bread -1 12.5 02/03/2024 09:15 Wallet Food/Bakery"), filas);
        // The labels column becomes tags, so home exists as a tag after the import.
        assertNotNull(db.getEtiquetaDao().findEtiquetaByName("home"));
    }

    @Test
    public void aSignColumnPickedByTheUserOffersItsValuesAsTheExpenseAndIncomeValues() throws InterruptedException {
        // "kind" has three values, so the screen finds no sign column of its own.
        ActivityImportSelection screen = importar("when,kind,sum,what,group\n02/03/2024,out,12.50,Bread,Food\n"
                + "05/03/2024,in,100,Pay,Salary\n06/03/2024,fee,1,Card,Bank\n");
        // The type dropdown stays hidden while no sign column is known.
        assertEquals(View.GONE, screen.spinnerType.getVisibility());
        elegir(screen, R.string.csv_sign, "kind");
        // Picking a sign column reveals the value dropdowns, and Seed.await polls until that
        // happens.
        Seed.await(() -> screen.spinnerType.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.labelIncomeValue).getVisibility());
        elegir(screen, R.string.csv_expense_value, "out");
        elegir(screen, R.string.csv_income_value, "in");
        // Only description and category are mapped beyond the sign; the date and amount keep what
        // the screen set for them.
        elegir(screen, R.string.ExportColumnMovDes, "what");
        elegir(screen, R.string.ExportColumnMovCategoria, "group");
        screen.buttonImport.performClick();
        List<String> filas = new ArrayList<>();
        for (Object o : FinanzasDataBase.getDatabase(screen).getMovimientoDao().listAll()) {
            filas.add(((DTMovimiento) o).getMovimientoDescripcion() + " " + ((DTMovimiento) o).getMovimientoSigno());
        }
        // fee matches neither picked value and is expected with sign -1, like out. The rows are
        // expected newest date first.
        assertEquals(Arrays.asList("Card -1", "Pay 1", "Bread -1"), filas);
    }
}
