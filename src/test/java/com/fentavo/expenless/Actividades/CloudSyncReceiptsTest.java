/*
 * Two-install cloud sync tests cover scanned receipts. escanear opens the scan from the main
 * screen's camera button, feeds it a bundled image through the content resolver in place of a
 * camera, and can turn the receipt's items into expenses. recibos and recibo open the drawer's
 * receipts list and its first receipt, and items() flattens every receipt's items into
 * "text=price" strings. Tests switch between paid and unpaid starts to check what is uploaded, and
 * at which start, and then read either the other install's database and screens or Firestore
 * directly.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.files.AdjuntoPathResolver;
import k4.TestPurchase;

/** Cloud account: a receipt scanned on one install reaches the other's receipts screen with its expenses, and its deletion with them too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReceiptScanTest.DecodingMediaImages.class)
public class CloudSyncReceiptsTest {

    @Before
    @After
    public void resetDatabase() {
        // Uses the same reset as the other cloud sync tests, before and after each test.
        new CloudSyncTest().resetDatabase();
    }

    /** The drawer's receipts screen, once it lists {@code cantidad} receipts. */
    private static ActivityReconocimiento recibos(ActivityMain main, int cantidad) throws InterruptedException {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_reconocimiento));
        ActivityReconocimiento list = Robolectric.buildActivity(ActivityReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Polls up to 200 times at 50 ms, about ten seconds, until the adapter exists and holds
        // cantidad rows; the list is returned even on timeout, so callers assert the count
        // themselves.
        for (int i = 0; i < 200 && (list.adapter == null || list.adapter.getItemCount() != cantidad); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    /** The receipt screen opened from the list's first row. */
    private static ActivityController<ActivityAgregarReconocimiento> recibo(ActivityReconocimiento list) {
        ((RecyclerView) list.findViewById(R.id.re_reconocimiento)).getChildAt(0).findViewById(R.id.tarjetaContenedorClienteMostrar).performClick();
        return Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    /** The main screen's scan button reads the groceries receipt, its items become expenses (when asked); the scan screen and the main screen close. */
    private static void escanear(ActivityController<ActivityMain> controller, boolean agregar) throws InterruptedException {
        ActivityMain main = controller.get();
        main.findViewById(R.id.camera).performClick();
        ActivityController<ActivityAgregarReconocimiento> scan = Robolectric.buildActivity(ActivityAgregarReconocimiento.class, shadowOf(main).getNextStartedActivity()).setup();
        // The scan activity starts a camera intent at once; its EXTRA_OUTPUT URI is where the
        // image is expected.
        Intent camera = shadowOf(scan.get()).getNextStartedActivity();
        // The content resolver serves groceries.png from test resources for that URI, and the
        // result sent after it is what makes the scan screen read the image.
        shadowOf(scan.get().getContentResolver()).registerInputStreamSupplier(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> ReceiptScanTest.class.getResourceAsStream("/receipts/groceries.png"));
        shadowOf(scan.get()).receiveResult(camera, Activity.RESULT_OK, null);
        View screen = ReceiptScanTest.shown(scan.get()).requireView();
        // Only when agregar is true are the receipt's items added as expenses; otherwise the
        // receipt is saved without any.
        if (agregar) {
            screen.findViewById(R.id.fabAddToBudget).performClick();
        }
        ShadowLooper.idleMainLooper();
        // The scan screen is torn down before the main screen that started it.
        scan.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void aReceiptScannedOnOneInstallShowsOnTheOthersReceiptsScreenAndItsDeletionComesBack() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            CloudSyncTest.registrar("receipts@example.com").pause().stop().destroy();
            // The scan button preference is set before the start whose main screen escanear uses.
            prefs().edit().putBoolean("showSmartScanButton", true).apply();
            escanear(CloudSyncTest.principal(CloudSyncTest.arrancar()), true);
            CloudSyncTest.instalacion("1", "2");
            ActivityController<ActivityMain> controller = CloudSyncTest.iniciarSesion("receipts@example.com");
            ActivityMain main2 = controller.get();
            ActivityReconocimiento list = recibos(main2, 1);
            assertEquals(1, list.adapter.getItemCount());
            // The first local receipt's ticket name locates the image file under the "Tickets"
            // folder of this install.
            String ticket = ((DTReconocimiento) FinanzasDataBase.getDatabase(main2).getReconocimientoDao().listAll().get(0)).getReconocimientoTicket();
            File local = new File(AdjuntoPathResolver.resolvePath(main2, "Tickets", ticket));
            // The image arrives separately from the receipt row, so this polls up to about ten
            // seconds for the file.
            for (int i = 0; i < 200 && !local.exists(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(local.exists());
            ActivityController<ActivityAgregarReconocimiento> receipt = recibo(list);
            View screen = ReceiptScanTest.shown(receipt.get()).requireView();
            assertEquals("Cash", ((TextView) screen.findViewById(R.id.tvReceiptAccount)).getText().toString());
            // All four recognized items of the receipt show on the second install.
            assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycler_items_reconocimiento)).getAdapter().getItemCount());
            // Its items are the expenses that came down with it: nothing left to add.
            assertEquals(4, FinanzasDataBase.getDatabase(main2).getMovimientoDao().listAll().size());
            // With the expenses already present, the add-to-budget button is hidden.
            assertEquals(View.GONE, screen.findViewById(R.id.fabAddToBudget).getVisibility());

            // Deleted there with its expenses, both go away on the first install at its next start.
            shadowOf(receipt.get()).clickMenuItem(R.id.action_receipt_delete);
            ShadowLooper.idleMainLooper();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // The delete dialog is a list dialog: its first entry is chosen before the positive
            // button is clicked.
            confirm.getListView().performItemClick(confirm.getListView().getChildAt(0), 0, 0);
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(receipt.get().isFinishing());
            receipt.pause().stop().destroy();
            controller.pause().stop().destroy();
            CloudSyncTest.instalacion("2", "1");
            controller = CloudSyncTest.principal(CloudSyncTest.arrancar());
            // After its next start, the first install lists no receipts, and its receipt and
            // movement tables are both empty.
            assertEquals(0, recibos(controller.get(), 0).adapter.getItemCount());
            assertTrue(FinanzasDataBase.getDatabase(controller.get()).getReconocimientoDao().listAll().isEmpty());
            assertTrue(FinanzasDataBase.getDatabase(controller.get()).getMovimientoDao().listAll().isEmpty());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void editsOnTheReceiptScreenReachTheOtherInstallThatHasTheReceiptAtItsNextStart() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            CloudSyncTest.registrar("edits@example.com").pause().stop().destroy();
            prefs().edit().putBoolean("showSmartScanButton", true).apply();
            // This scan adds no expenses, so only the receipt and its items take part.
            escanear(CloudSyncTest.principal(CloudSyncTest.arrancar()), false);
            CloudSyncTest.instalacion("1", "2");
            CloudSyncTest.iniciarSesion("edits@example.com").pause().stop().destroy();
            // The second install gets all four items of the receipt when it signs in.
            assertEquals(4, items().size());
            CloudSyncTest.instalacion("2", "1");
            ActivityController<ActivityMain> controller = CloudSyncTest.principal(CloudSyncTest.arrancar());
            ActivityController<ActivityAgregarReconocimiento> receipt = recibo(recibos(controller.get(), 1));
            RecyclerView rows = ReceiptScanTest.shown(receipt.get()).requireView().findViewById(R.id.recycler_items_reconocimiento);
            // The first item's name and the second item's price are edited on the first install.
            ReceiptScanTest.editFirstNameAndSecondPrice(rows);
            ShadowLooper.idleMainLooper();
            receipt.pause().stop().destroy();
            controller.pause().stop().destroy();
            CloudSyncTest.instalacion("1", "2");
            CloudSyncTest.principal(CloudSyncTest.arrancar()).pause().stop().destroy();
            // A set comparison, because the item order is not checked here; against the scanned
            // Bread=2.50 and Milk=1.20, only the first item's name and the second's price change.
            assertEquals(new HashSet<>(List.of("Rye bread=2.50", "Milk=1.35", "Apples=3.40", "Cheese=5.75")), new HashSet<>(items()));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void theRecognizedLinesOfAReceiptScannedWithCloudSyncGoUpAtTheNextStart() throws InterruptedException {
        TestPurchase.setPaid(true);
        try {
            CloudSyncTest.registrar("lines@example.com").pause().stop().destroy();
            prefs().edit().putBoolean("showSmartScanButton", true).apply();
            escanear(CloudSyncTest.principal(CloudSyncTest.arrancar()), false);
            // A second paid start is the one that uploads the recognized lines; the scan alone
            // does not.
            CloudSyncTest.principal(CloudSyncTest.arrancar()).pause().stop().destroy();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
            DTReconocimiento recibo = (DTReconocimiento) db.getReconocimientoDao().listAll().get(0);
            int lineas = db.getReconciliationDao().getByReconocimientoId(recibo.getReconocimientoId()).size();
            assertTrue(lineas > 0);
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            // The cloud's reconocimientosItemsTemps count under the receipt's Firestore id must
            // equal the local count of reconciliation rows for that receipt.
            assertEquals(lineas, FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("reconocimientos")
                    .document(recibo.getReconocimientoFSId()).collection("reconocimientosItemsTemps").get().getResult().size());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    private static SharedPreferences prefs() {
        // The same preferences file and key name that the app reads, opened in private mode.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private static List<String> items() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
        List<String> textos = new ArrayList<>();
        for (DTReconocimiento r : (List<DTReconocimiento>) db.getReconocimientoDao().listAll()) {
            for (DTReconocimientoItem item : (List<DTReconocimientoItem>) db.getReconocimientoDao2().getItemsByReconocimiento(r.getReconocimientoId())) {
                // Each item becomes "text=price", receipt by receipt, in the order the DAOs return
                // them.
                textos.add(item.getItemTexto() + "=" + item.getItemPrecio());
            }
        }
        return textos;
    }

    @Test
    public void aReceiptScannedWhileNotPremiumGoesUpWithItsItemsAtTheNextPremiumStart() throws InterruptedException {
        TestPurchase.setPaid(true);
        try {
            CloudSyncTest.registrar("lapsed@example.com").pause().stop().destroy();
            prefs().edit().putBoolean("showSmartScanButton", true).apply();
            // The scan, with its expenses added, happens while unpaid; the paid start that follows
            // must then upload the receipt.
            TestPurchase.setPaid(false);
            escanear(CloudSyncTest.principal(CloudSyncTest.arrancar()), true);
            TestPurchase.setPaid(true);
            CloudSyncTest.principal(CloudSyncTest.arrancar()).pause().stop().destroy();
            // A list comparison, so the items must also come back in the order they were scanned.
            assertEquals(List.of("Bread=2.50", "Milk=1.20", "Apples=3.40", "Cheese=5.75"), items());
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            CollectionReference nube = FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("reconocimientos");
            DocumentSnapshot recibo = nube.get().getResult().getDocuments().get(0);
            // The first cloud receipt must carry all four items in its reconocimientosItems
            // collection.
            assertEquals(4, nube.document(recibo.getId()).collection("reconocimientosItems").get().getResult().size());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void expensesAddedWhileNotPremiumToAnUploadedReceiptArriveLinkedToItsItems() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            CloudSyncTest.registrar("later@example.com").pause().stop().destroy();
            prefs().edit().putBoolean("showSmartScanButton", true).apply();
            // Scanned while paid and with no expenses; the receipt is on the cloud before the
            // unpaid start.
            escanear(CloudSyncTest.principal(CloudSyncTest.arrancar()), false);
            TestPurchase.setPaid(false);
            ActivityController<ActivityMain> controller = CloudSyncTest.principal(CloudSyncTest.arrancar());
            ActivityController<ActivityAgregarReconocimiento> receipt = recibo(recibos(controller.get(), 1));
            // While unpaid, the items are turned into expenses from the receipt screen.
            ReceiptScanTest.shown(receipt.get()).requireView().findViewById(R.id.fabAddToBudget).performClick();
            ShadowLooper.idleMainLooper();
            receipt.pause().stop().destroy();
            controller.pause().stop().destroy();
            TestPurchase.setPaid(true);
            // The next paid start must upload those expenses linked to the receipt's items, before
            // the second install signs in.
            CloudSyncTest.principal(CloudSyncTest.arrancar()).pause().stop().destroy();
            CloudSyncTest.instalacion("1", "2");
            controller = CloudSyncTest.iniciarSesion("later@example.com");
            receipt = recibo(recibos(controller.get(), 1));
            // The other install has the items as the expenses made of them: nothing left to add.
            assertEquals(View.GONE, ReceiptScanTest.shown(receipt.get()).requireView().findViewById(R.id.fabAddToBudget).getVisibility());
            receipt.pause().stop().destroy();
            controller.pause().stop().destroy();
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
