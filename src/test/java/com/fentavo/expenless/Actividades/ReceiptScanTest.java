/*
 * Drives receipt scanning end to end under Robolectric. The main screen's camera button opens the
 * scan activity, the camera request is answered with a PNG from the test resources, and the test
 * waits until the result is stored and shown. The shadow DecodingMediaImages makes MediaStore
 * return the real test image instead of a blank one. The helpers scan, shown and
 * editFirstNameAndSecondPrice are shared by the tests here. The reading finishes outside the main
 * looper, so each wait loop sleeps 50 ms and drains the looper until its condition holds or its
 * limit passes, and results are read from FinanzasDataBase and the "MisFinanzasPref" preferences.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.budget.ReceiptFragment;
import app.files.AdjuntoPathResolver;
import app.budget.ReceiptLinesFragment;
import app.dialogs.AttachmentDialog;
import k4.TestPurchase;

/** Receipts: a photo taken from the main screen's scan button is read, its items stored, then shown, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReceiptScanTest.DecodingMediaImages.class)
public class ReceiptScanTest {

    /** The platform's MediaStore.Images.Media.getBitmap decodes the content's stream; Robolectric's answers a blank image. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed once decoding returns, and BitmapFactory answers null for
            // content it cannot decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    @After
    public void resetDatabase() {
        // Every test starts from an empty database, whatever the last one left. The paid flag is
        // not reset here, so tests that set it clear it again in finally blocks.
        app.budget.Seed.resetDatabase();
    }

    /** First run with the account "Cash" and the scan button switched on; returns the main screen. */
    static ActivityMain mainScreen() {
        Intent next = ActivityMainTest.primeraCuenta();
        // Written before the main screen is built from the first-account intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putBoolean("showSmartScanButton", true).apply();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The scan button, then the camera answers with the image of the test resource. */
    static ActivityAgregarReconocimiento scan(ActivityMain main, String image) throws InterruptedException {
        return scan(main, image, "FragmentMostrarReconocimiento");
    }

    /** As above, waiting for the fragment of this tag. */
    static ActivityAgregarReconocimiento scan(ActivityMain main, String image, String tag) throws InterruptedException {
        main.findViewById(R.id.camera).performClick();
        // Robolectric records the scan activity's intent instead of starting it, so the activity
        // is built here from that intent.
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        ActivityAgregarReconocimiento scan = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, scanIntent).setup().get();
        // The scan screen asks for a photo during setup. Its intent carries the output URI where
        // the camera would write.
        Intent camera = shadowOf(scan).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // From now on, any read of that URI through the scan's resolver yields the named resource,
        // such as /receipts/groceries.png.
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(photo,
                () -> ReceiptScanTest.class.getResourceAsStream("/receipts/" + image));
        // The camera request is answered with RESULT_OK and no data.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        // This waits up to 200 rounds of 50 ms, about ten seconds. The activity is returned even
        // if the tag never appears, and the caller's checks then report it.
        for (int i = 0; i < 200 && scan.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return scan;
    }

    /** The groceries receipt scanned and its four items added as expenses. */
    static void scanAndAddToExpenses(ActivityMain main) throws InterruptedException {
        // shown waits until the adapter is bound before the add button is touched.
        shown(scan(main, "groceries.png")).requireView().findViewById(R.id.fabAddToBudget).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first item renamed "Rye bread" and the second priced 1.35, each kept when its field loses focus. */
    static void editFirstNameAndSecondPrice(RecyclerView rows) {
        EditText name = rows.getChildAt(0).findViewById(R.id.recognizedEditName);
        name.setText("Rye bread");
        // The field's focus listener is called with false, the loss of focus after which the edit
        // is kept.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        EditText price = rows.getChildAt(1).findViewById(R.id.priceField);
        price.setText("1.35");
        price.getOnFocusChangeListener().onFocusChange(price, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> items(FinanzasDataBase db, int reconocimientoId) {
        List<String> texts = new ArrayList<>();
        // Each item becomes text=price in the order the DAO returns them, such as Bread=2.50.
        for (DTReconocimientoItem item : (List<DTReconocimientoItem>) db.getReconocimientoDao2().getItemsByReconocimiento(reconocimientoId)) {
            texts.add(item.getItemTexto() + "=" + item.getItemPrecio());
        }
        return texts;
    }

    @Test
    public void scannedReceiptIsStoredWithItsItemsAndShown() throws InterruptedException {
        ActivityMain main = mainScreen();
        ActivityAgregarReconocimiento scan = scan(main, "groceries.png");
        assertNotNull(scan.getSupportFragmentManager().findFragmentByTag("FragmentMostrarReconocimiento"));
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // One scan stores exactly one receipt.
        List<DTReconocimiento> receipts = db.getReconocimientoDao().listAll();
        assertEquals(1, receipts.size());
        // The items are compared in order, with text and price as stored.
        assertEquals(List.of("Bread=2.50", "Milk=1.20", "Apples=3.40", "Cheese=5.75"), items(db, receipts.get(0).getReconocimientoId()));
    }

    @Test
    public void oneItemReceiptOpensTheMovementEditorFilledFromIt() throws InterruptedException {
        ActivityMain main = mainScreen();
        ActivityAgregarReconocimiento scan = scan(main, "coffee.png");
        Intent editor = null;
        // A single-item receipt starts the movement editor. It is polled for up to 100 rounds of
        // 50 ms, about five seconds.
        for (int i = 0; i < 100 && editor == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            editor = shadowOf(scan).getNextStartedActivity();
        }
        assertEquals(ActivityAgregarMovimiento.class.getName(), editor.getComponent().getClassName());
        assertEquals("Coffee beans", editor.getStringExtra("ARG_SCAN_TRN_DESC"));
        assertEquals("8.90", editor.getStringExtra("ARG_SCAN_TRN_IMPORTE"));
        DTReconocimiento receipt = (DTReconocimiento) FinanzasDataBase.getDatabase(main).getReconocimientoDao().listAll().get(0);
        // The account id and ticket path given to the editor must match the stored receipt.
        assertEquals(receipt.getReconocimientoCuentaId(), editor.getIntExtra("ARG_SCAN_TRN_CUENTAID", 0));
        assertEquals(receipt.getReconocimientoTicket(), editor.getStringExtra("ARG_SCAN_TRN_PATH"));
    }

    @Test
    public void receiptFromTheDrawerListIsEditedShownAndDeletedWithItsExpenses() throws InterruptedException {
        ActivityMain main = mainScreen();
        scan(main, "groceries.png");
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        int id = ((DTReconocimiento) db.getReconocimientoDao().listAll().get(0)).getReconocimientoId();

        NavigationView nav = main.findViewById(R.id.nav_menu);
        // The drawer entry is fired by calling the listener directly, without touching the drawer.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.mnu_reconocimiento));
        ActivityReconocimiento list = Robolectric.buildActivity(ActivityReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The loop waits until the list's adapter is set before reading rows.
        for (int i = 0; i < 200 && list.adapter == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView receipts = list.findViewById(R.id.re_reconocimiento);
        assertEquals(1, receipts.getAdapter().getItemCount());
        // With one receipt in the list, the empty placeholder is hidden.
        assertEquals(View.GONE, list.emptyView.getVisibility());
        receipts.getChildAt(0).findViewById(R.id.tarjetaContenedorClienteMostrar).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // A stored receipt opened from the list uses ModoActivity 3.
        assertEquals(3, open.getIntExtra("ModoActivity", 0));

        ActivityAgregarReconocimiento receipt = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, open).setup().get();
        ReceiptFragment shown = shown(receipt);
        View screen = shown.requireView();
        assertEquals("Cash", ((TextView) screen.findViewById(R.id.tvReceiptAccount)).getText().toString());
        screen.findViewById(R.id.ivTicket).performClick();
        ShadowLooper.idleMainLooper();
        // Touching the ticket image shows AttachmentDialog under the tag "missiles".
        assertTrue(receipt.getSupportFragmentManager().findFragmentByTag("missiles") instanceof AttachmentDialog);
        RecyclerView rows = screen.findViewById(R.id.recycler_items_reconocimiento);
        assertEquals(4, rows.getAdapter().getItemCount());
        editFirstNameAndSecondPrice(rows);
        ShadowLooper.idleMainLooper();
        // Only the two edited fields changed: the first item's name and the second item's price.
        assertEquals(List.of("Rye bread=2.50", "Milk=1.35", "Apples=3.40", "Cheese=5.75"), items(db, id));
        screen.findViewById(R.id.fabAddToBudget).performClick();
        ShadowLooper.idleMainLooper();
        // Adding to the budget makes one movement per item, four here.
        assertEquals(4, db.getMovimientoDao().listAll().size());

        shadowOf(receipt).clickMenuItem(R.id.action_receipt_delete);
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice in the confirm dialog's list is picked before OK. The test then expects
        // the screen to finish and the receipt, its items and its four movements to be gone.
        confirm.getListView().performItemClick(confirm.getListView().getChildAt(0), 0, 0);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(receipt.isFinishing());
        assertTrue(db.getReconocimientoDao().listAll().isEmpty());
        assertTrue(items(db, id).isEmpty());
        assertTrue(db.getMovimientoDao().listAll().isEmpty());
    }

    @Test
    public void receiptsListFetchesAPremiumUsersTicketImageMissingOnTheDevice() throws InterruptedException {
        ActivityMain main = mainScreen();
        // The stored user id and the paid flag are both set before scanning.
        main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putString("fsUserId", "u1").apply();
        TestPurchase.setPaid(true);
        try {
            scan(main, "groceries.png");
            String ticket = ((DTReconocimiento) FinanzasDataBase.getDatabase(main).getReconocimientoDao().listAll().get(0)).getReconocimientoTicket();
            // The ticket file is resolved under "Tickets" and deleted, and assertTrue checks that
            // the delete succeeded.
            File local = new File(AdjuntoPathResolver.resolvePath(main, "Tickets", ticket));
            assertTrue(local.delete());

            main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_reconocimiento));
            ActivityReconocimiento list = Robolectric.buildActivity(ActivityReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // Opening the list is expected to bring the file back, and the loop waits up to about
            // ten seconds for it.
            for (int i = 0; i < 200 && !local.exists(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(local.exists());
            assertEquals(1, list.adapter.getItemCount());
        } finally {
            // The class's reset touches only the database, so the paid flag is cleared here even
            // when an assertion fails.
            TestPurchase.setPaid(false);
        }
    }

    /** The receipt screen of a scan, once its items are bound. */
    static ReceiptFragment shown(ActivityAgregarReconocimiento scan) throws InterruptedException {
        ReceiptFragment shown = null;
        // The loop stops once the fragment exists and its adapter is bound, or after about five
        // seconds. In the second case it can return null or a fragment that is not yet bound.
        for (int i = 0; i < 100 && (shown == null || shown.adapter == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = (ReceiptFragment) scan.getSupportFragmentManager().findFragmentByTag("FragmentMostrarReconocimiento");
        }
        return shown;
    }

    /** Whether the receipt {@code first} was replaced by one with items; the list is read once, as the scan writes meanwhile. */
    private static boolean rescanned(FinanzasDataBase db, int first) {
        List<DTReconocimiento> receipts = db.getReconocimientoDao().listAll();
        // A new id alone is not enough: the new receipt must also have stored items, so a receipt
        // written before its items does not end the wait.
        return !receipts.isEmpty() && receipts.get(0).getReconocimientoId() != first
                && !items(db, receipts.get(0).getReconocimientoId()).isEmpty();
    }

    @Test
    public void rescanReplacesTheReceiptAndTheExpensesMadeOfIt() throws InterruptedException {
        ActivityMain main = mainScreen();
        ActivityAgregarReconocimiento scan = scan(main, "groceries.png");
        ReceiptFragment shown = shown(scan);
        shown.requireView().findViewById(R.id.fabAddToBudget).performClick();
        // the receipt screen shows its items as expenses before they go
        for (int i = 0; i < 100 && !shown.viewModel.analisis.isTieneMovimientosAsociasdos(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // An extra 300 ms and another drain follow after the flag turns true.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // The first receipt's id is kept to tell the replacement apart later.
        int first = ((DTReconocimiento) db.getReconocimientoDao().listAll().get(0)).getReconocimientoId();
        assertEquals(4, db.getMovimientoDao().listAll().size());

        // Rescan asks the camera again, and its new URI is given the coffee image.
        shadowOf(scan).clickMenuItem(R.id.action_receipt_rescan);
        Intent camera = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> ReceiptScanTest.class.getResourceAsStream("/receipts/coffee.png"));
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        for (int i = 0; i < 200 && !rescanned(db, first); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<DTReconocimiento> receipts = db.getReconocimientoDao().listAll();
        assertEquals(1, receipts.size());
        // After the rescan only the coffee receipt remains, with its single item. The first
        // receipt's items and the four movements made from it are gone.
        assertEquals(List.of("Coffee beans=8.90"), items(db, receipts.get(0).getReconocimientoId()));
        assertTrue(items(db, first).isEmpty());
        assertTrue(db.getMovimientoDao().listAll().isEmpty());
    }

    @Test
    public void freeUsersScanWhileTheCountAllowsThenGetTheOfferAndPremiumCreditsRefillMonthly() throws InterruptedException {
        ActivityMain main = mainScreen();
        SharedPreferences prefs = main.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // With 5 scans used, one more is allowed, and the count becomes 6.
        prefs.edit().putInt("TicketScanCount", 5).apply();
        scan(main, "coffee.png");
        assertEquals(6, prefs.getInt("TicketScanCount", 0));

        main.findViewById(R.id.camera).performClick();
        // At a count of 6, the scan screen starts the offer and finishes.
        ActivityAgregarReconocimiento refused = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity", shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refused.isFinishing());

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        prefs.edit().putInt("purchaseScansCredits", 3)
                .putString("lastDateCredits", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(lastMonth.getTime())).apply();
        main.findViewById(R.id.camera).performClick();
        Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup();
        // For an unpaid user, opening the scanner leaves the credits at 3.
        assertEquals(3, prefs.getInt("purchaseScansCredits", 0));
        TestPurchase.setPaid(true);
        try {
            main.findViewById(R.id.camera).performClick();
            Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup();
            // For a paid user, the month-old date turns 3 credits into 13.
            assertEquals(13, prefs.getInt("purchaseScansCredits", 0));
            main.findViewById(R.id.camera).performClick();
            Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup();
            // A second open leaves the credits at 13, so the refill does not repeat.
            assertEquals(13, prefs.getInt("purchaseScansCredits", 0));
        } finally {
            TestPurchase.setPaid(false);
        }
    }

    @Test
    public void linesThatDoNotPairOpenTheEditorWhereTheLinesAreCorrectedIntoItems() throws InterruptedException {
        ActivityMain main = mainScreen();
        // bread.png leads to the line editor, so the helper waits for that fragment instead of the
        // receipt screen.
        ActivityAgregarReconocimiento scan = scan(main, "bread.png", "FragmentEditarReconocimiento");
        ReceiptLinesFragment editor = (ReceiptLinesFragment) scan.getSupportFragmentManager().findFragmentByTag("FragmentEditarReconocimiento");
        View screen = editor.requireView();
        RecyclerView products = screen.findViewById(R.id.recycler_productos);
        RecyclerView prices = screen.findViewById(R.id.recycler_precios);
        // "Whole wheat" has no price: its last word was read as one.
        assertEquals(3, products.getAdapter().getItemCount());
        // The first price line holds the word "wheat".
        assertEquals("wheat", editor.precios.get(0).getItemTexto());

        // Accepting the lines as read stores no items for the receipt.
        screen.findViewById(R.id.fabAceptarLineas).performClick();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        int id = ((DTReconocimiento) db.getReconocimientoDao().listAll().get(0)).getReconocimientoId();
        assertTrue("a price line that is no number is refused", items(db, id).isEmpty());

        products.getChildAt(0).findViewById(R.id.item_edit_item_text).performClick();
        AlertDialog line = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) line.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Whole wheat bread");
        line.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting one product line and the price line "wheat" leaves lines that pair by position
        // into two items.
        products.getChildAt(1).findViewById(R.id.item_edit_delete).performClick();
        prices.getChildAt(0).findViewById(R.id.item_delete).performClick();
        screen.findViewById(R.id.fabAceptarLineas).performClick();
        // shown waits until the receipt screen appears with its adapter bound, and only then are
        // the stored items read.
        shown(scan);
        assertEquals(List.of("Whole wheat bread=2.50", "Milk=1.20"), items(db, id));
    }
}
