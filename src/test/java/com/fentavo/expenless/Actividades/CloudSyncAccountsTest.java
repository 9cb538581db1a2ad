/*
 * Two-install cloud sync tests cover accounts and exchange rates. Each test registers a user,
 * makes changes through the UI, and then uses CloudSyncTest's instalacion to switch installs. It
 * starts or signs in on the other install and compares that install's local database through
 * cuentas() and CloudSyncTest.movimientos(). Some steps read Firestore directly to check what the
 * cloud holds. Each test switches paid status on, and its finally block switches it off and signs
 * out, so a failed assertion leaves no signed-in user or paid flag behind.
 */
package com.fentavo.expenless.Actividades;

import static com.fentavo.expenless.Actividades.CloudSyncTest.arrancar;
import static com.fentavo.expenless.Actividades.CloudSyncTest.escribir;
import static com.fentavo.expenless.Actividades.CloudSyncTest.iniciarSesion;
import static com.fentavo.expenless.Actividades.CloudSyncTest.instalacion;
import static com.fentavo.expenless.Actividades.CloudSyncTest.movimientos;
import static com.fentavo.expenless.Actividades.CloudSyncTest.principal;
import static com.fentavo.expenless.Actividades.CloudSyncTest.registrar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import k4.TestPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Accounts and exchange rates across two installs of one cloud user. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncAccountsTest {

    @Before
    @After
    public void resetDatabase() {
        // Delegates to CloudSyncTest's reset, so this class clears exactly the same state as the
        // other sync tests, before and after each test.
        new CloudSyncTest().resetDatabase();
    }

    /** This install's accounts, by name, with their opening balances. */
    private static Map<String, String> cuentas() {
        // The map is keyed by account name, so two accounts with the same name would collapse to
        // one entry.
        Map<String, String> todas = new HashMap<>();
        for (Object c : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getCuentaDao().listOrdered()) {
            // stripTrailingZeros alone would render 100.00 as "1E+2"; toPlainString turns that
            // back into "100", and 50.00 into "50", matching the Map.of literals in the
            // assertions.
            todas.put(((DTCuenta) c).getCuentaNombre(), ((DTCuenta) c).getCuentaSaldoIni().stripTrailingZeros().toPlainString());
        }
        return todas;
    }

    /** The drawer's accounts screen opens the editor, from its button (-1) or the row. */
    private static ActivityAgregarCuenta editor(ActivityMain main, int fila) {
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_cuentas, 0);
        ActivityCuenta lista = CategoriasTest.siguiente(main, ActivityCuenta.class);
        // A negative fila means a new account through the floating button; any other value clicks
        // the list row at that position.
        if (fila < 0) {
            lista.findViewById(R.id.fab_nueva_cuenta).performClick();
        } else {
            CategoriasTest.fila(lista.findViewById(R.id.recycler_cuentas), fila).performClick();
        }
        return CategoriasTest.siguiente(lista, ActivityAgregarCuenta.class);
    }

    /**
     * Fills name and opening balance as text, then saves; the editor is expected to finish on its
     * own after the click.
     */
    private static void guardar(ActivityAgregarCuenta editor, String nombre, String saldo) {
        escribir(editor, R.id.etNombreCuenta, nombre);
        escribir(editor, R.id.etSaldoInicialCuenta, saldo);
        editor.findViewById(R.id.btnGuardarCuenta).performClick();
    }

    @Test
    public void anAccountAddedEditedAndDeletedOnOneInstallReachesTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            // registrar returns the controller of the first install's main screen, already signed
            // up.
            ActivityController<ActivityMain> controller = registrar("accounts@example.com");
            guardar(editor(controller.get(), -1), "Bank", "50");
            // A movement in the new account, before any restart.
            ActivityAgregarMovimiento gasto = MovementsTest.editorFromFab(controller);
            // The amount 7 is entered at index 0; idling the main looper lets the work posted by
            // that entry run before a subcategory is picked.
            gasto.onValueEntered(0, new BigDecimal("7"));
            ShadowLooper.idleMainLooper();
            MovementsTest.pickSubcategory(gasto, "");
            escribir(gasto, R.id.InputTxtNombreMov_id, "Fee");
            // The account is looked up by name in this install's database, so the movement lands
            // in Bank and not the default account.
            gasto.onAccountSelected(FinanzasDataBase.getDatabase(gasto).getCuentaDao().getDtByName("Bank"));
            MovementsTest.confirmAndWait(gasto);
            // A transfer of 30 is confirmed from the main screen, still on the first install and
            // before any restart.
            TransfersTest.nuevaTransferencia(controller.get(), "30").findViewById(R.id.confirmTransfer).performClick();
            // The main screen is destroyed before the install switch, so nothing from it runs
            // against the second install.
            controller.destroy();
            instalacion("1", "2");
            // Signing in on the second install pulls the data down; its screen is torn down before
            // the local database is read.
            iniciarSesion("accounts@example.com").pause().stop().destroy();
            // Cash at 100 is present without any step here creating it, next to Bank with its
            // opening balance of 50.
            assertEquals(Map.of("Cash", "100", "Bank", "50"), cuentas());
            // The fee, and the transfer's two legs (no description).
            assertEquals(Map.of("Fee", "7", "", "30"), movimientos());

            // Install 1 renames it and changes its opening balance.
            instalacion("2", "1");
            // Row 1 of the list is the account saved above as Bank; the assertion after the next
            // start shows it as Savings at 80, with Cash untouched.
            guardar(editor(principal(arrancar()).get(), 1), "Savings", "80");
            instalacion("1", "2");
            // A plain start, not a new sign-in, on the second install is enough for it to pick up
            // the rename.
            principal(arrancar()).pause().stop().destroy();
            assertEquals(Map.of("Cash", "100", "Savings", "80"), cuentas());

            // Install 1 schedules a monthly rent in it and deletes it; install 2 drops it with its movement.
            instalacion("2", "1");
            ActivityController<ActivityMain> main1 = principal(arrancar());
            ActivityAgregarMovimiento renta = MovementsTest.editorFromFab(main1);
            renta.onValueEntered(0, new BigDecimal("300"));
            ShadowLooper.idleMainLooper();
            MovementsTest.pickSubcategory(renta, "");
            renta.onAccountSelected(FinanzasDataBase.getDatabase(renta).getCuentaDao().getDtByName("Savings"));
            // The recurring check and the monthly chip make the 300 expense a scheduled monthly
            // movement in Savings.
            renta.findViewById(R.id.checkRecurring_id).performClick();
            renta.findViewById(R.id.chipMensual_id).performClick();
            MovementsTest.confirmAndWait(renta);
            ActivityAgregarCuenta borrar = editor(main1.get(), 1);
            shadowOf(borrar).clickMenuItem(R.id.menu_eliminar2);
            // The delete confirmation is the most recent alert dialog, and its positive button
            // confirms it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Only Cash remains locally after the delete on the first install.
            assertEquals(Map.of("Cash", "100"), cuentas());
            // The cloud keeps no live movement of it, nor its transfer with the Cash leg.
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(FirebaseAuth.getInstance().getCurrentUser().getUid());
            assertEquals(0, usuario.collection("transferencias").get().getResult().size());
            // Movements are counted only where movimientoEliminado is false, so deleted ones kept
            // in the cloud with that flag set do not count.
            assertEquals(0, usuario.collection("movimientos").whereEqualTo("movimientoEliminado", false).get().getResult().size());
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertEquals(Map.of("Cash", "100"), cuentas());
            // The second install, after its start, holds no movements at all: the fee, both
            // transfer legs and the rent are all gone.
            assertEquals(Map.of(), movimientos());
            // A new install signing in afterwards gets nothing of it either (its rent no longer in the cloud).
            instalacion("2", "3");
            // A third install signing in from scratch must not bring the deleted account back.
            iniciarSesion("accounts@example.com").pause().stop().destroy();
            assertEquals(Map.of("Cash", "100"), cuentas());
        } finally {
            TestPurchase.setPaid(false);
            // Signing out here keeps the current user from reaching the next test.
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void aTransfersRateBetweenTwoCurrenciesReachesTheOtherInstall() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityAgregarCuenta cuenta = editor(registrar("rates@example.com").get(), -1);
            // Every currency coded EUR selects its index, and the loop does not stop at the first
            // match, so the last match wins.
            for (int i = 0; i < cuenta.monedas.size(); i++) {
                if ("EUR".equals(cuenta.monedas.get(i).getMonedaCodigo())) {
                    ((Spinner) cuenta.findViewById(R.id.spMonedaCuenta)).setSelection(i);
                }
            }
            guardar(cuenta, "Bank", "50");
            // The next start uploads it; a transfer to it at 0.9 euros a dollar.
            ActivityAgregarTransferencia editor = TransfersTest.nuevaTransferencia(principal(arrancar()).get(), "100");
            editor.tipoCambioInput.performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog tasa = (AlertDialog) ShadowDialog.getLatestDialog();
            // The first entry of the rate dialog's list is chosen, and the rate is typed into the
            // first child of the dialog's custom view.
            shadowOf(tasa.getListView()).performItemClick(0);
            ((EditText) ((ViewGroup) tasa.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("0.9");
            tasa.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            editor.findViewById(R.id.confirmTransfer).performClick();

            instalacion("1", "2");
            iniciarSesion("rates@example.com").pause().stop().destroy();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
            // The rate is looked up by the currency id of Cash and then that of Bank, in that
            // order.
            DTTipoCambio llegada = db.getTipoCambioDao().getByCuentas(db.getCuentaDao().getDtByName("Cash").getCuentaMonedaId(),
                    db.getCuentaDao().getDtByName("Bank").getCuentaMonedaId());
            assertEquals("0.9", llegada.getTipoCambioImp().toPlainString());
            // The operation code saved with the rate must also arrive unchanged, as 2.
            assertEquals(2, llegada.getTipoCambioOperacion());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}

