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
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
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
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
        TestPurchase.setPaid(false);
        // FileProvider keeps the folders of its first use in a static cache; each test has its own data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The file a share chooser (started by the activity) hands on through the app's FileProvider, from folder dir. */
    private static byte[] shared(Activity activity, String dir) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fentavo.expenless.fileprovider", uri.getAuthority());
        return Files.readAllBytes(new File(AdjuntoPathResolver.resolvePath(activity, dir, uri.getLastPathSegment())).toPath());
    }

    private static void openExportMenu(ActivityMain main) {
        NavigationView nav = main.findViewById(R.id.nav_menu);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.mnu_import));
        ShadowLooper.idleMainLooper();
    }

    private static void chooseOption(int option) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void excelReportAndCsvAreSharedFromTheMainMenuAndOpenThenTheFreeLimitShowsTheOffer() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        ReceiptScanTest.scanAndAddToExpenses(main);
        int movimientos = FinanzasDataBase.getDatabase(main).getReconocimientoItemTempDao().listAllMovimientos().size();
        assertEquals(4, movimientos);

        openExportMenu(main);
        chooseOption(0);
        HSSFWorkbook report = new HSSFWorkbook(new java.io.ByteArrayInputStream(shared(main, "Exports")));
        assertEquals(4, report.getNumberOfSheets());

        openExportMenu(main);
        chooseOption(1);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList(new String(shared(main, "Exports"), StandardCharsets.UTF_8).split("\n")));
        ArrayList<List<String>> rows = CsvParser.parseLines(lines);
        assertNotNull(rows);
        assertEquals(1 + movimientos, rows.size());

        main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putInt("ReportCount", 6).apply();
        ShadowDialog.reset();
        openExportMenu(main);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @SuppressWarnings("unchecked")
    private static List<String> receiptItems(FinanzasDataBase db) {
        List<String> texts = new ArrayList<>();
        for (DTReconocimiento receipt : (List<DTReconocimiento>) db.getTarjetaCierreDao().listAll()) {
            for (DTReconocimientoItem item : (List<DTReconocimientoItem>) db.getTipoCambioDao().getItemsByReconocimiento(receipt.getReconocimientoId())) {
                DTMovimiento movement = db.getReconocimientoItemTempDao().loadMovimiento(item.getItemMovimientoId());
                texts.add(item.getItemTexto() + "=" + movement.getMovimientoImporte().setScale(2) + "@" + movement.getMovimientoCuentaId());
            }
        }
        return texts;
    }

    @Test
    public void backupFromTheSettingsIsRestoredIntoANewInstallAndAMalformedFileIsRefused() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        ReceiptScanTest.scanAndAddToExpenses(main);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<String> items = receiptItems(db);
        assertEquals(4, items.size());
        int movimientos = db.getReconocimientoItemTempDao().listAllMovimientos().size();

        ActivityConfiguracion settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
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
        assertTrue(db.getTarjetaCierreDao().listAll().isEmpty());

        settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        settings.findViewById(R.id.share_excel_btn).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        ShadowLooper.idleMainLooper();
        assertEquals(items, receiptItems(db));
        assertEquals(movimientos, db.getReconocimientoItemTempDao().listAllMovimientos().size());
        assertEquals(1, db.getCuentaDao().listDt().size());

        File malformed = File.createTempFile("malformed", ".bkp");
        try (FileOutputStream out = new FileOutputStream(malformed)) {
            out.write("#CUENTAS#\nnot an account\n".getBytes(StandardCharsets.UTF_8));
        }
        settings.findViewById(R.id.share_excel_btn).performClick();
        pick = shadowOf(settings).getNextStartedActivity();
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(malformed)));
        ShadowLooper.idleMainLooper();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((android.widget.TextView) refused.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("The file is not a valid backup of this app"));
        assertEquals(1, db.getCuentaDao().listDt().size());
    }

    @Test
    public void autoBackupIsPremiumAndGoesToTheDriveAndDeleteAllDataEmptiesEverything() throws Exception {
        ActivityMain main = ReceiptScanTest.mainScreen();
        File drive = new File(main.getFilesDir(), "google-drive");

        ActivityConfiguracion settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        ((android.widget.Switch) settings.findViewById(R.id.switch_drive_enable)).setChecked(true);
        assertFalse(main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getBoolean("AutoBackup", false));
        assertEquals("com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        TestPurchase.setPaid(true);
        settings = Robolectric.buildActivity(ActivityConfiguracion.class).setup().get();
        ((android.widget.Switch) settings.findViewById(R.id.switch_drive_enable)).setChecked(true);
        Intent backup = shadowOf(settings).getNextStartedActivity();
        assertEquals(1, backup.getIntExtra("ModoAccion", 0));
        Robolectric.buildActivity(ActivityDrive.class, backup).setup();
        File[] copies = drive.listFiles();
        assertEquals(1, copies.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(copies[0].toPath()), StandardCharsets.UTF_8).contains("#CUENTAS#"));

        settings.findViewById(R.id.borrar_todo).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent wipe = shadowOf(settings).getNextStartedActivity();
        assertEquals(2, wipe.getIntExtra("ModoAccion", 0));
        ActivityDrive wiping = Robolectric.buildActivity(ActivityDrive.class, wipe).setup().get();
        for (int i = 0; i < 100 && !wiping.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(wiping.isFinishing());
        assertEquals(0, drive.listFiles().length);
        assertTrue(FinanzasDataBase.getDatabase(main).getCuentaDao().listDt().isEmpty());
    }
}
