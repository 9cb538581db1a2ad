/*
 * Robolectric tests of exports, the text backup and restore, the Drive copy and the full wipe. An
 * Excel report and a CSV are started from the main menu's dialog, then read back through the
 * FileProvider URI in the share chooser, and the free-export count ends in the premium offer.
 * Every table is filled, backed up from settings and restored into a simulated new install; a
 * name-based dump of all tables must match, and a malformed file is refused with nothing changed.
 * Auto backup needs a purchase and, once paid, ActivityDrive writes to and wipes a local
 * "google-drive" folder. The database, the "MisFinanzasPref" preferences, TestPurchase's paid flag
 * and the FileProvider cache are shared state, so reset() runs around every test.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;
import com.google.android.material.navigation.NavigationView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.files.AdjuntoPathResolver;
import app.util.DateUtils;
import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.EtiquetaEntity;
import app.finance.dao.IntPair;
import app.finance.dao.MovimientoData;
import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.finance.dao.PresupuestoRow;
import app.finance.dao.SubCategoria;
import csv.CsvParser;
import k4.TestPurchase;

/** Exports from the main menu, the text backup and its restore, the Drive backup and "delete all data". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReceiptScanTest.DecodingMediaImages.class)
public class ExportBackupDriveTest {

    @Before
    @After
    public void reset() throws Exception {
        // Each test empties the database and starts unpaid, both before it runs and after it ends.
        app.budget.Seed.resetDatabase();
        TestPurchase.setPaid(false);
        // FileProvider keeps the folders of its first use in a static cache; each test has its own data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // setAccessible is needed because sCache is private; the map is cleared in place, so the
        // provider looks up its folders again for the current test.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The file a share chooser (started by the activity) hands on through the app's FileProvider, from folder dir. */
    private static byte[] shared(Activity activity, String dir) throws Exception {
        // The activity's next started intent is the chooser. The share intent sits inside its
        // EXTRA_INTENT, and the file URI sits in that intent's EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fentavo.expenless.fileprovider", uri.getAuthority());
        // The URI's last path segment is used as the file name, and AdjuntoPathResolver joins it
        // with folder dir, so the bytes come straight from the file the app wrote.
        return Files.readAllBytes(new File(AdjuntoPathResolver.resolvePath(activity, dir, uri.getLastPathSegment())).toPath());
    }

    /** Each text ends one row of the sheet (its cells' texts joined by spaces). */
    private static void assertRows(HSSFWorkbook report, int sheet, String... ends) {
        // Every cell adds a space before its text, so cells Cash, XUA and 137.15 give " Cash XUA
        // 137.15". An expected end that starts with a space therefore matches whole cells only.
        List<String> rows = new ArrayList<>();
        for (org.apache.poi.ss.usermodel.Row row : report.getSheetAt(sheet)) {
            StringBuilder text = new StringBuilder();
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                text.append(' ').append(cell);
            }
            rows.add(text.toString());
        }
        // Row order does not matter: each expected end needs at least one row that ends with it,
        // and a failure message lists every row.
        for (String end : ends) {
            assertTrue(end + " in " + rows, rows.stream().anyMatch(row -> row.endsWith(end)));
        }
    }

    private static void openExportMenu(ActivityMain main) {
        NavigationView nav = main.findViewById(R.id.nav_menu);
        // The item selection is passed straight to the activity's listener; idling then lets the
        // export dialog appear.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.mnu_import));
        ShadowLooper.idleMainLooper();
    }

    /**
     * This clicks item number option in the latest framework AlertDialog (android.app, unlike the
     * androidx dialogs elsewhere), then idles so the chosen export runs.
     */
    private static void chooseOption(int option) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void excelReportAndCsvAreSharedFromTheMainMenuAndOpenThenTheFreeLimitShowsTheOffer() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        ReceiptScanTest.scanAndAddToExpenses(main);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // "Pay" for 50 is moved back one month, so the report holds two months of totals.
        DTMovimiento pay = MovementsTest.plantilla(db, "Pay", "50", 1);
        pay.setMovimientoFecha(DateUtils.addMonths(-1, new java.util.Date()));
        db.getMovimientoDao().insertMovimiento(new MovimientoData(pay));
        int movimientos = db.getMovimientoDao().listAllMovimientos().size();
        // The count taken here is reused below as the number of movement rows in both exports.
        assertEquals(5, movimientos);

        openExportMenu(main);
        // Option 0 produces the Excel workbook, which is read from the Exports folder.
        chooseOption(0);
        HSSFWorkbook report = new HSSFWorkbook(new java.io.ByteArrayInputStream(shared(main, "Exports")));
        assertEquals(4, report.getNumberOfSheets());
        // Balance and monthly totals, then last month and this month by category and by subcategory, then each movement with its currency.
        assertRows(report, 0, "Cash XUA 137.15", " 50 0 50", " 0 12.85 -12.85");
        assertRows(report, 1, "Investments 50 0", "Others 0 12.85");
        assertRows(report, 2, "Investments Dividends 50 0", "Others Uncategorized 0 12.85");
        assertRows(report, 3, " ADB Unit of Account XUA 50.00 Investments Dividends", " XUA -5.75 Others Uncategorized");
        // The movement sheet holds exactly one row more than there are movements.
        assertEquals(1 + movimientos, report.getSheetAt(3).getPhysicalNumberOfRows());

        openExportMenu(main);
        // Option 1 produces the CSV. It is split on newlines and parsed, and a null result would
        // mean the parser rejected it.
        chooseOption(1);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList(new String(shared(main, "Exports"), StandardCharsets.UTF_8).split("\n")));
        ArrayList<List<String>> rows = CsvParser.parseLines(lines);
        assertNotNull(rows);
        assertEquals(1 + movimientos, rows.size());

        // Each export counts; a free user's sixth export is the last one, then the premium offer.
        android.content.SharedPreferences prefs = main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // The two exports above raised ReportCount from 0 to 2.
        assertEquals(2, prefs.getInt("ReportCount", 0));
        // With the count set to 5, the next export is the sixth; it still goes through and shares
        // a file.
        prefs.edit().putInt("ReportCount", 5).apply();
        openExportMenu(main);
        chooseOption(1);
        shared(main, "Exports");
        // Earlier dialogs are forgotten so that the null check below sees only what opening the
        // menu now shows.
        ShadowDialog.reset();
        openExportMenu(main);
        // This seventh attempt shows no export dialog and starts PremiumOfferActivity instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<String> receiptItems(FinanzasDataBase db) {
        // For every receipt item this builds "text=amount@accountId", with the linked movement's
        // amount at two decimals, so that 12.5 and 12.50 print alike.
        List<String> texts = new ArrayList<>();
        for (DTReconocimiento receipt : (List<DTReconocimiento>) db.getReconocimientoDao().listAll()) {
            for (DTReconocimientoItem item : (List<DTReconocimientoItem>) db.getReconocimientoDao2().getItemsByReconocimiento(receipt.getReconocimientoId())) {
                DTMovimiento movement = db.getMovimientoDao().loadMovimiento(item.getItemMovimientoId());
                texts.add(item.getItemTexto() + "=" + movement.getMovimientoImporte().setScale(2) + "@" + movement.getMovimientoCuentaId());
            }
        }
        return texts;
    }

    private static String cuenta(FinanzasDataBase db, Integer id) {
        // A null or 0 account id prints "-", so rows without an account still compare.
        return id == null || id == 0 ? "-" : db.getCuentaDao().getDtByIdAlt(id).getCuentaNombre();
    }

    private static String sub(FinanzasDataBase db, int id) {
        DTSubCategoria sub = db.getSubCategoriaDao().getById(id);
        return sub.getSubCategoriaNombre() + "/" + db.getCategoriaDaoContract().findById(sub.getSubCategoriaCategoriaId()).getCategoriaNombre();
    }

    private static String movimiento(FinanzasDataBase db, int id) {
        // This builds name=signed whole amount@account name plus the schedule suffix; a signo of
        // -1 and an amount of 45 give "=-45". intValue drops any decimals.
        DTMovimiento m = db.getMovimientoDao().loadMovimiento(id);
        return m.getMovimientoNombre() + "=" + m.getMovimientoSigno() * m.getMovimientoImporte().intValue() + "@" + cuenta(db, m.getMovimientoCuentaId())
                + programado(db, m.getMovimientoMovimientoProgramadoId());
    }

    private static String programado(FinanzasDataBase db, Integer id) {
        // The suffix " of <schedule name>" is added only for a non-null, non-zero schedule id;
        // otherwise nothing is added.
        return id == null || id == 0 ? "" : " of " + db.getScheduledMovementDao().getById(id).getMovimientoProgramadoNombre();
    }

    private static String etiquetas(List<DTEtiqueta> tags) {
        // Each tag adds its name followed at once by its colour, so the tag Dog with colour rojo
        // prints " tags Dogrojo"; an empty list leaves " tags".
        StringBuilder names = new StringBuilder(" tags");
        for (DTEtiqueta tag : tags) {
            names.append(' ').append(tag.getEtiquetaNombre()).append(tag.getEtiquetaColor());
        }
        return names.toString();
    }

    /** Every table the backup covers, each row with its links by name. */
    @SuppressWarnings("unchecked")
    private static List<String> contents(FinanzasDataBase db) {
        // Links are printed as names rather than ids, and the rows are sorted at the end, so the
        // dump before the backup and after the restore depends on neither row ids nor insertion
        // order.
        List<String> rows = new ArrayList<>(receiptItems(db));
        for (DTCuenta c : (List<DTCuenta>) db.getCuentaDao().listDt()) {
            rows.add("account " + c.getCuentaNombre() + " " + c.getCuentaSaldoIni().intValue() + c.getCuentaMonedaSimbolo());
        }
        for (DTExportCategoria c : (List<DTExportCategoria>) db.getCategoriaDaoContract().getAllExport()) {
            rows.add("category " + c.getCategoriaSigno() + " " + c.getCategoriaNombre() + "/" + c.getSubCategoriaNombre());
        }
        for (DTExportMovimiento m : (List<DTExportMovimiento>) db.getMovimientoDao().listAllMovimientos()) {
            rows.add(movimiento(db, m.getMovimientoId()) + " " + sub(db, m.getMovimientoSubCategoriaId())
                    + etiquetas(db.getReconocimientoLinkDao().getEtiquetasByMovimiento(m.getMovimientoId())));
        }
        for (DTTransferencia t : (List<DTTransferencia>) db.getTransferenciaDao().getAllTransferencias()) {
            // A transfer row carries both accounts, the rate operation, both movements and the
            // schedule suffix.
            rows.add("transfer " + t.getTransferenciaDescripcion() + " " + cuenta(db, t.getCuentaOrigenId()) + ">" + cuenta(db, t.getCuentaDestinoId()) + " op" + t.getMovimientoTipoCambioOperacion()
                    + " " + movimiento(db, t.getMovimientoOrigenId()) + ">" + movimiento(db, t.getMovimientoDestinoId()) + programado(db, t.getTransferenciaMovProgId()));
        }
        for (DTMovimientoProgramado mp : (List<DTMovimientoProgramado>) db.getScheduledMovementDao().getAll()) {
            rows.add("scheduled " + mp.getMovimientoProgramadoNombre() + " " + cuenta(db, mp.getMovimientoProgramadoCuentaId()) + ">"
                    + cuenta(db, mp.getMovProgTransfCuentaDestinoId()) + " " + sub(db, mp.getMovimientoProgramadoSubCategoriaId())
                    + etiquetas(db.getMovimientoProgramadoExclusionDao().findTagsByMovimiento(mp.getMovimientoProgramadoId())));
        }
        for (DTExportPresupuesto p : (List<DTExportPresupuesto>) db.getPresupuestoDao().getPresupuestosLiveData()) {
            // A budget row names the subcategory when its id is not 0; otherwise it names the
            // category.
            rows.add("budget " + p.getDTPresupuestoAnio() + "-" + p.getDTPresupuesotMes() + " " + cuenta(db, p.getDTPresupuestoCuentaId())
                    + " " + p.getDTGrupoMonto().intValue() + " " + (p.getDTGrupoItemSubcategoriaId() != 0 ? sub(db, p.getDTGrupoItemSubcategoriaId())
                    : db.getCategoriaDaoContract().findById(p.getDTGrupoItemCategoriaId()).getCategoriaNombre()));
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    /** Beside the scanned receipt: a second account, a monthly transfer to it (its first one made), a category of
     *  the user's, a tag on a movement and on the scheduled transfer, a budget on a subcategory and a category. */
    private static void seedEveryTable(ActivityMain main, FinanzasDataBase db) {
        DTCuenta cash = db.getCuentaDao().getDtByName("Cash");
        // "Bank" uses Cash's currency and opens with 10.
        db.getCuentaDao().insert(new Cuenta("Bank", "Bank", cash.getCuentaMonedaId(), BigDecimal.TEN));
        // A transfer of 30 is made through the transfer editor, scheduled with frequency chip 3, 3
        // installments and the description Savings, then confirmed.
        ActivityAgregarTransferencia transfer = TransfersTest.nuevaTransferencia(main, "30");
        transfer.scheduledCheckBox.performClick();
        transfer.chipFrequency3.performClick();
        transfer.installmentsInput.setText("3");
        ((android.widget.EditText) transfer.findViewById(R.id.descriptionTransfer)).setText("Savings");
        transfer.findViewById(R.id.confirmTransfer).performClick();
        // Names with the backup line's separator, and a transfer whose rate multiplies.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Cuenta SET CuentaNombre = ?, CuentaDescripcion = ? WHERE CuentaNombre = ?",
                new Object[]{"Bank; Savings", "Bank; Savings", "Bank"});
        // The dump looks accounts up by id, so the renamed account appears in every account,
        // transfer and schedule row.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Transferencia SET MovimientoTipoCambioOperacion = ?", new Object[]{2});

        // Vet belongs to a new category "Pets; Vets" created with -1; both ids come from the
        // inserts, and the movement and the budget use them below.
        SubCategoria vet = new SubCategoria();
        vet.nombre = "Vet";
        vet.categoriaId = (int) db.getCategoriaDaoContract().insert(new Categoria("Pets; Vets", -1));
        vet.subCategoriaId = (int) db.getSubCategoriaDao().insert(vet);
        DTMovimiento visit = MovementsTest.plantilla(db, "Checkup", "45", -1);
        visit.setMovimientoSubCategoriaId(vet.subCategoriaId);
        int visitId = (int) db.getMovimientoDao().insertMovimiento(new MovimientoData(visit));
        // The tag Dog with colour rojo is linked to the Checkup movement and to the first
        // scheduled movement, so both dump rows end in " tags Dogrojo".
        int tag = (int) db.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity("Dog", "rojo"));
        db.getReconocimientoLinkDao().insert(new IntPair(tag, visitId));
        int scheduled = ((DTMovimientoProgramado) db.getScheduledMovementDao().getAll().get(0)).getMovimientoProgramadoId();
        db.getMovimientoProgramadoExclusionDao().insert(new MovimientoProgEtiqueta(tag, scheduled));

        PresupuestoRow budget = new PresupuestoRow();
        // The budget is for 2026-5 on Cash with granularity 2. Its group of 200 named "Pets" gets
        // two items, one on the Vet subcategory and one on its category, so the dump covers both
        // kinds of budget row.
        budget.presupuestoGranularidad = 2;
        budget.presupuestoCuentaId = cash.getCuentaId();
        budget.presupuestoAnio = 2026;
        budget.presupuestoMes = 5;
        budget.presupuestoFecha = new java.util.Date();
        budget.presupuestoFechaCreacion = budget.presupuestoFecha;
        int group = (int) db.getCategoriaDao().insert(new PresupuestoGrupoRow((int) db.getPresupuestoDao().insertPresupuesto(budget), new BigDecimal("200"), "Pets"));
        db.getPresupuestoItemDao().insert(new PresupuestoItem(group, vet.subCategoriaId, null));
        db.getPresupuestoItemDao().insert(new PresupuestoItem(group, null, vet.categoriaId));
    }

    @Test
    public void backupFromTheSettingsIsRestoredIntoANewInstallAndAMalformedFileIsRefused() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        ReceiptScanTest.scanAndAddToExpenses(main);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        seedEveryTable(main, db);
        List<String> contents = contents(db);
        // The dump is taken before the backup, and the four receipt items show that the scan's
        // receipts are part of it.
        assertEquals(4, receiptItems(db).size());

        ActivityConfiguracion settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        // The settings export writes the text backup to the Backups folder. Its bytes are copied
        // to a temp file, and the restore later reads that file through a plain file URI.
        settings.findViewById(R.id.export_excel_btn).performClick();
        File backup = File.createTempFile("backup", ".bkp");
        try (FileOutputStream out = new FileOutputStream(backup)) {
            out.write(shared(settings, "Backups"));
        }

        // A new install: no database, no preferences; the first run and the first account again.
        reset();
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase(db.getOpenHelper().getDatabaseName());
        app.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().clear().commit();
        ReceiptScanTest.mainScreen();
        db = FinanzasDataBase.getDatabase(app);
        // An empty receipt table shows that the scanned data is gone before the restore.
        assertTrue(db.getReconocimientoDao().listAll().isEmpty());

        settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        // The restore button must ask for ACTION_OPEN_DOCUMENT; the result then hands back the
        // backup's URI as a document picker would.
        settings.findViewById(R.id.share_excel_btn).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        ShadowLooper.idleMainLooper();
        // The restored tables must give exactly the dump taken before the backup.
        assertEquals(contents, contents(db));

        File malformed = File.createTempFile("malformed", ".bkp");
        try (FileOutputStream out = new FileOutputStream(malformed)) {
            // The file has the accounts header followed by a line that is not an account.
            out.write("#CUENTAS#\nnot an account\n".getBytes(StandardCharsets.UTF_8));
        }
        settings.findViewById(R.id.share_excel_btn).performClick();
        pick = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(malformed)));
        ShadowLooper.idleMainLooper();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) refused.findViewById(android.R.id.message)).getText().toString();
        // The refusal dialog's text must start with this message, and the dump after it must equal
        // the earlier one, so the bad file changed nothing.
        assertTrue(message, message.startsWith("The file is not a valid backup of this app"));
        assertEquals(contents, contents(db));
    }

    @Test
    public void autoBackupIsPremiumAndGoesToTheDriveAndDeleteAllDataEmptiesEverything() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        // ActivityDrive's copies are looked for in files/google-drive.
        File drive = new File(main.getFilesDir(), "google-drive");

        ActivityConfiguracion settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        ((android.widget.Switch) settings.findViewById(R.id.switch_drive_enable)).setChecked(true);
        // While unpaid, turning the switch on leaves AutoBackup false and starts the premium
        // offer.
        assertFalse(main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getBoolean("AutoBackup", false));
        assertEquals("com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        TestPurchase.setPaid(true);
        // After the purchase a new settings activity is built, and turning the switch on starts an
        // intent with ModoAccion 1.
        settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        ((android.widget.Switch) settings.findViewById(R.id.switch_drive_enable)).setChecked(true);
        Intent backup = shadowOf(settings).getNextStartedActivity();
        assertEquals(1, backup.getIntExtra("ModoAccion", 0));
        // Running ActivityDrive with that intent must leave exactly one copy, and the copy
        // contains the accounts header.
        Robolectric.buildActivity(ActivityDrive.class, backup).setup();
        File[] copies = drive.listFiles();
        assertEquals(1, copies.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(copies[0].toPath()), StandardCharsets.UTF_8).contains("#CUENTAS#"));

        // Delete-all asks for confirmation; after the positive button, the next started intent
        // carries ModoAccion 2.
        settings.findViewById(R.id.borrar_todo).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent wipe = shadowOf(settings).getNextStartedActivity();
        assertEquals(2, wipe.getIntExtra("ModoAccion", 0));
        ActivityDrive wiping = Robolectric.buildActivity(ActivityDrive.class, wipe).setup().get();
        // The activity is polled up to 100 times, 50 ms apart (about 5 s), with the main looper
        // idled each time so posted work runs, until the wiping activity finishes.
        for (int i = 0; i < 100 && !wiping.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(wiping.isFinishing());
        // The wipe leaves no Drive copies and no accounts.
        assertEquals(0, drive.listFiles().length);
        assertTrue(FinanzasDataBase.getDatabase(main).getCuentaDao().listDt().isEmpty());
        // The settings are gone too (auto backup off) and the app starts again as a new install.
        assertFalse(main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getBoolean("AutoBackup", false));
        // The wipe then starts ActivityLoadData.
        assertEquals(ActivityLoadData.class.getName(), shadowOf(wiping).getNextStartedActivity().getComponent().getClassName());
    }
}
