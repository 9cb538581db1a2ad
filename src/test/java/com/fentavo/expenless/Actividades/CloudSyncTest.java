/*
 * Drives the app's activities under Robolectric to check the cloud account: registration is
 * refused while unpaid, sign-in and password-reset errors are shown, and data made, changed or
 * deleted on one install reaches another. One device plays several installs. instalacion moves the
 * database directory, the attachment and ticket directories, the preferences and the signed-in
 * user aside under one key, and brings back those saved under another, leaving Firestore as it is.
 * arrancar stands for a new process and returns the intent the splash hands over, which principal
 * opens as the main screen; registrar and iniciarSesion build on these and are shared as static
 * helpers with the scheduled-movement tests. Saved installs live in two static maps that
 * resetDatabase empties, and every account uses the password instalacion signs back in with.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import app.adapters.MovimientosAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import app.files.AdjuntoPathResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import k4.TestPurchase;
import k4.m_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Cloud account: registration is paid; a registered user's data goes up on one install and comes down on a fresh one. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    @Before
    @After
    public void resetDatabase() {
        // Besides the app's data, both maps are emptied so an install saved by one test can never
        // be restored into the next.
        app.budget.Seed.resetDatabase();
        instalaciones.clear();
        usuarios.clear();
    }

    /** A new process: the Application starts again; the splash runs until it hands over, and that intent is returned. */
    static Intent arrancar() throws InterruptedException {
        m_2.B = null;
        // Calling onCreate again on the same Application stands for a new process; intents started
        // earlier are dropped next, so the loop below only sees the splash's handover.
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup takes the splash through create, start and resume; its handover comes from
        // background work, hence the polling.
        ActivityLoadData splash = Robolectric.buildActivity(ActivityLoadData.class).setup().get();
        Intent next = null;
        // Up to 200 rounds of 50 ms, about 10 s, each running the main looper's pending tasks; if
        // nothing was started, null is returned and principal then fails on it.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    /**
     * setText fires the field's text watchers as typing would, but with no focus or key events.
     */
    static void escribir(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    @Test
    public void registrationIsRefusedWhileUnpaid() {
        // ActivityStart is run first and what it starts is discarded, before the initial screen is
        // built directly.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        initial.findViewById(R.id.linkInicioSesion).performClick();
        ActivityRegister login = Robolectric.buildActivity(ActivityRegister.class, shadowOf(initial).getNextStartedActivity()).setup().get();
        // While unpaid, the login screen hides its switch to registration.
        assertEquals(View.GONE, login.findViewById(R.id.toggleModeText).getVisibility());

        // Opened straight in registration mode, the submit itself refuses.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityRegister.class)).setup().get();
        // The intent above carries no extras and the form is filled with the repeated password
        // too, the registration case.
        escribir(register, R.id.emailField, "unpaid@example.com");
        escribir(register, R.id.passwordField, "secret1");
        escribir(register, R.id.repeatPasswordField, "secret1");
        register.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        // The refusal is a toast; the screen stays open and no cloud user id is stored in
        // preferences.
        assertEquals(register.getString(R.string.register_es_pago), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertEquals("", register.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", ""));
    }

    /** Install 1: the first account, then the drawer header's sign-in link, switched to registration; the next start uploads. */
    static ActivityController<ActivityMain> registrar(String email) throws InterruptedException {
        // Registration starts from an install that already has its first account and main screen.
        ActivityController<ActivityMain> controller = MovementsTest.mainScreen();
        ActivityMain main = controller.get();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getHeaderView(0).findViewById(R.id.tvLogout).performClick();
        // The header link starts ActivityRegister in login mode, and the toggle switches it to
        // registration before the fields are filled.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class, shadowOf(main).getNextStartedActivity()).setup().get();
        register.findViewById(R.id.toggleModeText).performClick();
        escribir(register, R.id.emailField, email);
        // Every test account uses this password because instalacion signs users back in with it.
        escribir(register, R.id.passwordField, "secret1");
        escribir(register, R.id.repeatPasswordField, "secret1");
        register.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        // Success finishes the form and stores the Firebase uid under fsUserId, which ties the
        // local data to that cloud user.
        assertTrue(register.isFinishing());
        String uid = main.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", "");
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), uid);
        // The main screen is destroyed and the app started again, since the upload happens on that
        // next start; the new main screen is returned still resumed.
        controller.pause().stop().destroy();
        return principal(arrancar());
    }

    /** A fresh install signs in from the first-account form and downloads; the main screen that follows. */
    static ActivityController<ActivityMain> iniciarSesion(String email) throws InterruptedException {
        Intent start = arrancar();
        // With no preferences, the first start must land on ActivityStart rather than the main
        // screen.
        assertEquals(ActivityStart.class.getName(), start.getComponent().getClassName());
        // The first-run screen's own handover is discarded and ActivityInitial is built directly.
        shadowOf(Robolectric.buildActivity(ActivityStart.class, start).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        initial.findViewById(R.id.linkInicioSesion).performClick();
        Intent pedido = shadowOf(initial).getNextStartedActivity();
        // Opened from the initial screen's link, the form is in login mode, so no repeated
        // password is filled.
        ActivityRegister login = Robolectric.buildActivity(ActivityRegister.class, pedido).setup().get();
        escribir(login, R.id.emailField, email);
        escribir(login, R.id.passwordField, "secret1");
        login.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        // Robolectric does not route a finished activity's result back, so RESULT_OK is delivered
        // by hand with the same request intent; the initial screen answers by starting the data
        // load.
        shadowOf(initial).receiveResult(pedido, Activity.RESULT_OK, null);
        assertEquals(ActivityLoadData.class.getName(), shadowOf(initial).getNextStartedActivity().getComponent().getClassName());
        // A process start after sign-in runs the download and reaches the main screen.
        return principal(arrancar());
    }

    static ActivityController<ActivityMain> principal(Intent toMain) {
        // Any other target, such as ActivityStart on an install without data, fails here instead
        // of opening the wrong screen.
        assertEquals(ActivityMain.class.getName(), toMain.getComponent().getClassName());
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, toMain).setup();
        // Idling runs what the main screen posted during setup, so callers see it laid out.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * The device goes over to another install: this one's database, preferences, own files and
     * signed-in user are put aside under {@code guardar}, and those put aside under {@code volver}
     * come back (none: a fresh install). The cloud stays.
     */
    static void instalacion(String guardar, String volver) throws IOException {
        // The open database is closed before its files are moved, and the field is cleared so
        // later access does not keep using the old handle.
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("MisFinanzasPref", 0);
        // The preferences are copied because the store is cleared below; saving twice under one
        // key replaces the earlier copy.
        instalaciones.put(guardar, new HashMap<>(prefs.getAll()));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An empty string marks an install with nobody signed in; on return it means no sign-in is
        // attempted.
        usuarios.put(guardar, user == null ? "" : user.getEmail());
        FirebaseAuth.getInstance().signOut();
        // Each install keeps its files in a cache subdirectory named after its key, for example
        // install-1.
        File aparte = new File(app.getCacheDir(), "install-" + guardar);
        File vuelve = new File(app.getCacheDir(), "install-" + volver);
        aparte.mkdirs();
        // The whole directory holding finanzasDB is moved, so any files the database keeps beside
        // it travel with it.
        File[] propios = {app.getDatabasePath("finanzasDB").getParentFile(), new File(app.getFilesDir(), "Attachs"), new File(app.getFilesDir(), "Tickets")};
        for (File propio : propios) {
            if (propio.exists()) {
                // Without a replace option Files.move fails if the target exists, so a key must be
                // restored before it is saved again, which holds when calls alternate as in these
                // tests.
                Files.move(propio.toPath(), new File(aparte, propio.getName()).toPath());
            }
            // A key never saved has nothing to bring back, so the location stays missing and the
            // install starts empty.
            if (new File(vuelve, propio.getName()).exists()) {
                Files.move(new File(vuelve, propio.getName()).toPath(), propio.toPath());
            }
        }
        // Clearing first drops keys that the returning install never had, instead of leaving the
        // departing install's values behind.
        SharedPreferences.Editor editor = prefs.edit().clear();
        Map<String, ?> guardadas = instalaciones.containsKey(volver) ? instalaciones.get(volver) : new HashMap<String, Object>();
        for (Map.Entry<String, ?> entry : guardadas.entrySet()) {
            // Each saved value is written back with the setter of its stored type.
            Object v = entry.getValue();
            if (v instanceof String) {
                editor.putString(entry.getKey(), (String) v);
            } else if (v instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) v);
            } else if (v instanceof Long) {
                editor.putLong(entry.getKey(), (Long) v);
            } else if (v instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) v);
            }
        }
        // commit writes synchronously, so the next start reads the restored preferences.
        editor.commit();
        // A background job of the install left behind may have opened the database meanwhile.
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
        if (usuarios.containsKey(volver) && !usuarios.get(volver).isEmpty()) {
            // The sign-in task is not awaited here; the user comes back with the shared test
            // password.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(usuarios.get(volver), "secret1");
        }
    }

    /**
     * Saved preferences per install key, filled by instalacion and emptied by resetDatabase.
     */
    private static final Map<String, Map<String, ?>> instalaciones = new HashMap<>();
    /**
     * The signed-in user's email per install key, or an empty string when nobody was.
     */
    private static final Map<String, String> usuarios = new HashMap<>();

    private static int categorias() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
        // Categories of sign -1 and of sign 1 are counted together, so doubled categories would
        // show as a larger total.
        return db.getCategoriaDaoContract().findBySigno(-1).size() + db.getCategoriaDaoContract().findBySigno(1).size();
    }

    @Test
    public void signInAndPasswordResetRefuseAWrongPasswordOrAnUnknownEmail() {
        // The known account is created and signed out so the form starts with nobody logged in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        initial.findViewById(R.id.linkInicioSesion).performClick();
        ActivityRegister login = Robolectric.buildActivity(ActivityRegister.class, shadowOf(initial).getNextStartedActivity()).setup().get();

        escribir(login, R.id.emailField, "known@example.com");
        escribir(login, R.id.passwordField, "wrong");
        login.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong password is refused with Firebase's message as a toast, and nobody becomes
        // signed in.
        assertEquals("The email address or the password is not valid.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());

        // The reset link uses the address still in the field, the known one, so the success toast
        // appears.
        login.findViewById(R.id.forgotPasswordText).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.correo_envio_exitoso), ShadowToast.getTextOfLatestToast());
        escribir(login, R.id.emailField, "nobody@example.com");
        login.findViewById(R.id.forgotPasswordText).performClick();
        ShadowLooper.idleMainLooper();
        // An unknown address is reported with Firebase's own message.
        assertEquals("There is no user record for this email address.", ShadowToast.getTextOfLatestToast());

        // The email field still holds the unknown address, so this is a sign-in with an unknown
        // email: the form stays open and no user id is stored.
        escribir(login, R.id.passwordField, "secret1");
        login.findViewById(R.id.registerButton).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertEquals("", login.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", ""));
    }

    @Test
    public void aRegisteredUsersDataComesDownOnAFreshInstall() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            // registrar uploads on its second start, so the cloud already holds this user's data
            // here.
            registrar("sync@example.com");
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            QuerySnapshot cuentas = FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("cuentas").get().getResult();
            assertEquals(1, cuentas.size());
            // The single account is the default one named Cash.
            assertEquals("Cash", cuentas.getDocuments().get(0).getString("CuentaNombre"));
            // The local category count right after registration is the reference for the cloud and
            // for install 2.
            int seeded = categorias();
            CollectionReference nube = FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("categorias");
            assertEquals(seeded, nube.get().getResult().size());

            // Install 2: empty database and preferences, nobody signed in; the cloud store stays.
            instalacion("1", "2");
            // iniciarSesion returns install 2's main screen after its download.
            ActivityMain main2 = iniciarSesion("sync@example.com").get();
            // The home shows the downloaded account once its background load is done.
            app.budget.Seed.await(() -> "Cash".equals(((TextView) main2.findViewById(R.id.tv_item_title)).getText().toString()));
            assertEquals("Cash", ((TextView) main2.findViewById(R.id.tv_item_title)).getText().toString());
            // The general balance comes from the downloaded account and reads "100" once loaded.
            app.budget.Seed.await(() -> MovementsTest.saldoGeneral(main2).equals("100"));
            assertEquals("100", MovementsTest.saldoGeneral(main2));
            // Its own seeded categories are the same as the downloaded ones: neither side doubles them.
            assertEquals(seeded, categorias());
            assertEquals(seeded, nube.get().getResult().size());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /** The movements of one install, by name, with their amounts. */
    static Map<String, String> movimientos() {
        Map<String, String> todos = new HashMap<>();
        for (Object m : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getMovimientoDao().listAll()) {
            // For example, 25.00 becomes "25" through stripTrailingZeros and toPlainString; when
            // two movements share a name, the one listed last wins.
            todos.put(((DTMovimiento) m).getMovimientoNombre(), ((DTMovimiento) m).getMovimientoImporte().stripTrailingZeros().toPlainString());
        }
        return todos;
    }

    /** Whether the movements tab's rows (read off the main thread) hold a movement of that name. */
    static boolean tiene(RecyclerView tab, String nombre) {
        // Reads the adapter's list instead of laid-out rows, and is false while no adapter is
        // attached.
        return tab.getAdapter() != null && ((app.adapters.MovementsAdapter) tab.getAdapter()).movimientos.stream().anyMatch(m -> nombre.equals(m.getMovimientoNombre()));
    }

    static void gasto(ActivityController<ActivityMain> controller, String nombre, String importe) throws InterruptedException {
        // The expense is entered as a user would: amount, a looper idle for the editor's reaction,
        // subcategory, name, then a confirmed save.
        ActivityAgregarMovimiento editor = MovementsTest.editorFromFab(controller);
        editor.onValueEntered(0, new BigDecimal(importe));
        ShadowLooper.idleMainLooper();
        MovementsTest.pickSubcategory(editor, "");
        escribir(editor, R.id.InputTxtNombreMov_id, nombre);
        MovementsTest.confirmAndWait(editor);
        // Taking the main screen through restart and resume mirrors coming back to it from the
        // editor.
        controller.restart().resume();
    }

    @Test
    public void anEditAndADeleteOnOneInstallReachTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("edits@example.com");
            // Both movements are made on install 1 before its first swap, so its upload includes
            // them.
            gasto(controller, "Lunch", "25");
            gasto(controller, "Taxi", "9");
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            controller.pause().stop().destroy();

            instalacion("1", "2");
            iniciarSesion("edits@example.com").pause().stop().destroy();
            // Install 2's download brings both movements with their amounts.
            assertEquals(Map.of("Lunch", "25", "Taxi", "9"), movimientos());

            // Install 1 edits Lunch and deletes Taxi from the movements tab.
            instalacion("2", "1");
            // A process start on install 1; its movements tab loads in the background, hence the
            // wait below.
            ActivityMain main = principal(arrancar()).get();
            RecyclerView tab = MovementsTest.movementsTab(main);
            app.budget.Seed.await(() -> tiene(tab, "Lunch"));
            ((MovimientosAdapter.MovimientoViewHolder) MovementsTest.row(tab, "Lunch")).contenedor.performClick();
            ActivityAgregarMovimiento editor = MovementsTest.started(main, ActivityAgregarMovimiento.class);
            // Lunch is set to 30 in the editor opened from its row.
            editor.onValueEntered(0, new BigDecimal("30"));
            MovementsTest.confirmAndWait(editor);
            // The row menu's tertiary action opens the editor with a delete confirmation tagged
            // Confirmar, whose positive button deletes Taxi.
            MovementsTest.menu(tab, "Taxi").iconoAccionTerciaria.performClick();
            ActivityAgregarMovimiento borrar = MovementsTest.started(main, ActivityAgregarMovimiento.class);
            DialogFragment confirm = (DialogFragment) borrar.getSupportFragmentManager().findFragmentByTag("Confirmar");
            ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Deletion runs in the background, so the test waits for one movement to remain before
            // asserting.
            app.budget.Seed.await(() -> movimientos().size() == 1);
            assertEquals(Map.of("Lunch", "30"), movimientos());

            // Install 2's next start brings both.
            instalacion("1", "2");
            // Install 2's start applies both the edit and the delete.
            principal(arrancar()).pause().stop().destroy();
            assertEquals(Map.of("Lunch", "30"), movimientos());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * The editor tests a local attachment by decoding it; Robolectric's own MediaStore answers a
     * bitmap for any Uri, so here the file is read as on a device, and a missing one fails.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        /**
         * Stands in for MediaStore.Images.Media.getBitmap in tests that list this shadow.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // The Uri's path is opened as a file, so a file Uri works and a missing file throws
            // FileNotFoundException; try-with-resources closes the stream.
            try (InputStream in = new FileInputStream(url.getPath())) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = ShadowImagesMedia.class)
    public void anAttachmentGoesUpWithItsMovementAndComesDownOnTheOtherInstall() throws Exception {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("files@example.com");
            ActivityAgregarMovimiento editor = MovementsTest.editorFromFab(controller);
            editor.onValueEntered(0, new BigDecimal("8"));
            ShadowLooper.idleMainLooper();
            MovementsTest.pickSubcategory(editor, "");
            escribir(editor, R.id.InputTxtNombreMov_id, "Receipt");
            File archivo = new File(editor.getCacheDir(), "ticket.jpg");
            // The file holds the bytes of "ticket", compared again after the download.
            Files.write(archivo.toPath(), "ticket".getBytes());
            editor.findViewById(R.id.back_add_attach_id).performClick();
            // The attach button starts a picker for a result; its request intent is answered with
            // the file's Uri as if a picture had been chosen.
            Intent pedido = shadowOf(editor).getNextStartedActivityForResult().intent;
            shadowOf(editor).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archivo)));
            // The movement is saved with its attachment before install 1 is torn down.
            MovementsTest.confirmAndWait(editor);
            controller.pause().stop().destroy();

            instalacion("1", "2");
            ActivityMain main = iniciarSesion("files@example.com").get();
            RecyclerView tab = MovementsTest.movementsTab(main);
            // The downloaded movement appears in install 2's tab after its background load.
            app.budget.Seed.await(() -> tiene(tab, "Receipt"));
            ((MovimientosAdapter.MovimientoViewHolder) MovementsTest.row(tab, "Receipt")).contenedor.performClick();
            ActivityAgregarMovimiento visto = MovementsTest.started(main, ActivityAgregarMovimiento.class);
            String nombre = visto.viewModel.adjuntos.get(0).getPath();
            // The attachment is kept under a generated name starting with adjunto_, not the picked
            // file's name.
            assertTrue(nombre.startsWith("adjunto_"));
            // Resolving that name in the Attachs directory gives the downloaded file, whose bytes
            // must equal those written on install 1.
            assertEquals("ticket", new String(Files.readAllBytes(new File(AdjuntoPathResolver.resolvePath(visto, "Attachs", nombre)).toPath())));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * Depth-first search: the view itself if it is an EditText, otherwise the first one found
     * among its children in order, or null when there is none.
     */
    private static EditText campo(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = campo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theProfileChangesTheNickSendsTheResetMailAndDeletesTheData() throws InterruptedException {
        TestPurchase.setPaid(true);
        try {
            // A new account's nick is "profile", the part of its address before the @.
            ActivityMain main = registrar("profile@example.com").get();
            View header = ((NavigationView) main.findViewById(R.id.nav_menu)).getHeaderView(0);
            assertEquals("profile", ((TextView) header.findViewById(R.id.tvName)).getText().toString());
            header.findViewById(R.id.tvName).performClick();
            // The header name opens ActivityUsuario; the intent is kept so the result can be fed
            // back later.
            Intent pedido = shadowOf(main).getNextStartedActivity();
            ActivityUsuario perfil = Robolectric.buildActivity(ActivityUsuario.class, pedido).setup().get();
            assertEquals("profile", ((TextView) perfil.findViewById(R.id.nickTextView)).getText().toString());

            shadowOf(perfil).clickMenuItem(R.id.menu_nick);
            ShadowLooper.idleMainLooper();
            AlertDialog nick = (AlertDialog) ((DialogFragment) perfil.getSupportFragmentManager().findFragmentByTag("Confirmar")).getDialog();
            // The dialog's field is found by walking its window's views, because no id is used to
            // look it up.
            campo(nick.getWindow().getDecorView()).setText("Pat");
            nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            SharedPreferences prefs = perfil.getSharedPreferences("MisFinanzasPref", 0);
            // The new nick is both stored under usuarioNick and shown.
            assertEquals("Pat", prefs.getString("usuarioNick", ""));
            assertEquals("Pat", ((TextView) perfil.findViewById(R.id.nickTextView)).getText().toString());

            perfil.findViewById(R.id.changePassTextView).performClick();
            ShadowLooper.idleMainLooper();
            // Changing the password sends a reset mail, confirmed by the same toast as on the
            // sign-in form.
            assertEquals(perfil.getString(R.string.correo_envio_exitoso), ShadowToast.getTextOfLatestToast());

            // Deleting the account asks for confirmation in a dialog tagged Confirmar.
            perfil.findViewById(R.id.deleteAccountTextView).performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ((DialogFragment) perfil.getSupportFragmentManager().findFragmentByTag("Confirmar")).getDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // After deletion the profile finishes with RESULT_OK, local accounts and categories
            // are gone, the user id is cleared and nobody is signed in.
            assertTrue(perfil.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(perfil).getResultCode());
            FinanzasDataBase db = FinanzasDataBase.getDatabase(perfil);
            assertEquals(0, db.getCuentaDao().getAll().size());
            assertEquals(0, categorias());
            assertEquals("", prefs.getString("fsUserId", ""));
            assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
            // Back on the main screen, the drawer header offers the sign-in again.
            shadowOf(main).receiveResult(pedido, Activity.RESULT_OK, null);
            // Given that result, the main screen offers its sign-in link again.
            assertEquals(View.VISIBLE, header.findViewById(R.id.tvLogout).getVisibility());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void resetDeletesTheDataHereAndInTheCloudSignsOutAndStartsAfresh() throws InterruptedException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("reset@example.com");
            // A movement exists before the reset, so its cloud document can be checked afterwards.
            gasto(controller, "Lunch", "25");
            ActivityMain main = controller.get();
            String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(uid);
            // A tag made on another install comes down on the next start.
            usuario.collection("etiquetas").document("t1").set(Map.of("etiquetaNombre", "Work", "etiquetaColor", "red"));
            // The user document's tag timestamp is set to now alongside the new tag document.
            usuario.update("lastUpdateEtiquetas", new java.util.Date());
            principal(arrancar()).pause().stop().destroy();
            // The process start brought down the tag written straight into Firestore.
            assertEquals(1, FinanzasDataBase.getDatabase(main).getEtiquetaDao().getEtiquetasNotDeleted().size());

            ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_reset, 0);
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Confirmar")).getDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After confirming, local accounts, categories and tags are gone, and so are the cloud
            // collections that held them.
            ShadowLooper.idleMainLooper();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
            assertEquals(0, db.getCuentaDao().getAll().size());
            assertEquals(0, categorias());
            assertEquals(0, db.getEtiquetaDao().getEtiquetasNotDeleted().size());
            assertEquals(0, usuario.collection("cuentas").get().getResult().size());
            assertEquals(0, usuario.collection("categorias").get().getResult().size());
            assertEquals(0, usuario.collection("etiquetas").get().getResult().size());
            // The movement's cloud document stays, marked with movimientoEliminado true, instead
            // of being removed.
            assertEquals(Boolean.TRUE, usuario.collection("movimientos").get().getResult().getDocuments().get(0).getBoolean("movimientoEliminado"));
            // Both the user id and FirstRun are removed from preferences, so the app no longer
            // counts as set up.
            assertFalse(main.getSharedPreferences("MisFinanzasPref", 0).contains("fsUserId"));
            assertFalse(main.getSharedPreferences("MisFinanzasPref", 0).contains("FirstRun"));
            assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
            assertTrue(main.isFinishing());
            // The main screen finishes and starts the data load.
            assertEquals(ActivityLoadData.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The restart is a first start again.
            assertEquals(ActivityStart.class.getName(), arrancar().getComponent().getClassName());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /** The amounts of this install's movements, in order. */
    private static java.util.List<String> importes() {
        java.util.List<String> todos = new java.util.ArrayList<>();
        for (Object m : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getMovimientoDao().listAll()) {
            todos.add(((DTMovimiento) m).getMovimientoImporte().stripTrailingZeros().toPlainString());
        }
        // Sorting makes the comparison independent of the DAO's order; a transfer of 30 gives two
        // movements of 30, so the list reads ["30", "30"].
        java.util.Collections.sort(todos);
        return todos;
    }

    /** The drawer's transfers screen opens its only transfer in the editor. */
    private static ActivityAgregarTransferencia transferencia(ActivityMain main) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_transfers, 0);
        // The drawer action starts ActivityTransferencia, which is built from that intent.
        ActivityTransferencia lista = Robolectric.buildActivity(ActivityTransferencia.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TransfersTest.abrirPrimera(lista, 1);
        // The editor is built from the intent the list started for a result.
        return Robolectric.buildActivity(ActivityAgregarTransferencia.class, shadowOf(lista).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void aTransferEditAndDeleteOnOneInstallReachTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("transfers@example.com");
            // A second account, uploaded on the next start.
            ActivityAgregarCuenta cuenta = Robolectric.buildActivity(ActivityAgregarCuenta.class).setup().get();
            // A second account, Bank with 50 to start, is saved on its own screen, because a
            // transfer needs two accounts.
            escribir(cuenta, R.id.etNombreCuenta, "Bank");
            escribir(cuenta, R.id.etSaldoInicialCuenta, "50");
            cuenta.findViewById(R.id.btnGuardarCuenta).performClick();
            // The restart uploads the new account before the transfer is made.
            controller.pause().stop().destroy();
            ActivityMain main = principal(arrancar()).get();
            // A transfer of 30 is created and confirmed from the main screen.
            TransfersTest.nuevaTransferencia(main, "30").findViewById(R.id.confirmTransfer).performClick();

            instalacion("1", "2");
            iniciarSesion("transfers@example.com").pause().stop().destroy();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
            // Install 2 has one transfer and its two movements, both of 30.
            assertEquals(1, db.getTransferenciaDao().listTransferencias().size());
            assertEquals(java.util.Arrays.asList("30", "30"), importes());

            // Install 1 makes it 40; install 2's next start has it.
            instalacion("2", "1");
            main = principal(arrancar()).get();
            ActivityAgregarTransferencia editor = transferencia(main);
            // The source amount field is chosen first, so the 40 goes into it.
            editor.findViewById(R.id.amountFrom).performClick();
            editor.onValueEntered(0, new BigDecimal("40"));
            editor.findViewById(R.id.confirmTransfer).performClick();
            // Install 1 is swapped out right after confirming; install 2's next start then shows
            // the transfer and both movements at 40.
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
            assertEquals(1, db.getTransferenciaDao().listTransferencias().size());
            assertEquals(java.util.Arrays.asList("40", "40"), importes());

            // Install 1 deletes it; install 2's next start drops it.
            instalacion("2", "1");
            main = principal(arrancar()).get();
            ActivityAgregarTransferencia borrar = transferencia(main);
            // The delete menu item asks for confirmation in a plain dialog, taken as the latest
            // one shown.
            shadowOf(borrar).clickMenuItem(R.id.menu_eliminar2);
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
            // After install 2's start, neither the transfer nor its movements remain.
            assertEquals(0, db.getTransferenciaDao().listTransferencias().size());
            assertEquals(java.util.Collections.emptyList(), importes());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /** The names of this install's categories. */
    private static java.util.Set<String> nombresDeCategorias() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
        java.util.Set<String> nombres = new java.util.HashSet<>();
        // Both signs are read into a Set, so a name that appears more than once counts once.
        for (int signo : new int[]{-1, 1}) {
            for (Object c : db.getCategoriaDaoContract().findBySigno(signo)) {
                nombres.add(((com.fentavo.expenless.TiposDatos.DTCategoria) c).getCategoriaNombre());
            }
        }
        return nombres;
    }

    @Test
    public void aCategoryRenamedAndOneDeletedOnOneInstallReachTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            registrar("categories@example.com").pause().stop().destroy();
            instalacion("1", "2");
            iniciarSesion("categories@example.com").pause().stop().destroy();
            // The seeded categories Travel and Education came down with the account.
            assertTrue(nombresDeCategorias().containsAll(java.util.Arrays.asList("Travel", "Education")));

            instalacion("2", "1");
            ActivityMain main = principal(arrancar()).get();
            ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_categorias, 0);
            ActivityCategoria lista = CategoriasTest.siguiente(main, ActivityCategoria.class);
            // Travel is opened from the first list of the categories screen.
            ActivityTrabajarCategoriaScrolling travel = CategoriasTest.abrirCategoria(lista, 0, "Travel");
            shadowOf(travel).clickMenuItem(R.id.opcion_renombrar);
            ActivityAgregarCategoria renombrar = CategoriasTest.siguiente(travel, ActivityAgregarCategoria.class);
            // Travel is renamed to Trips and saved.
            escribir(renombrar, R.id.etNombreCategoria, "Trips");
            renombrar.findViewById(R.id.btnGuardarCategoria).performClick();
            ActivityTrabajarCategoriaScrolling education = CategoriasTest.abrirCategoria(lista, 0, "Education");
            shadowOf(education).clickMenuItem(R.id.opcion_borrar);
            // Education is deleted through the confirmation dialog, and the change is local at
            // once.
            CategoriasTest.pulsar(CategoriasTest.dialogo(education, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
            assertFalse(nombresDeCategorias().contains("Education"));

            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            java.util.Set<String> nombres = nombresDeCategorias();
            // Install 2's start has the new name, not the old one, and no Education.
            assertTrue(nombres.contains("Trips"));
            assertFalse(nombres.contains("Travel"));
            assertFalse(nombres.contains("Education"));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    private static java.util.List<String> etiquetas() {
        java.util.List<String> nombres = new java.util.ArrayList<>();
        // Only tags not marked deleted are listed, in the DAO's order.
        for (Object e : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getEtiquetaDao().getEtiquetasNotDeleted()) {
            nombres.add(((com.fentavo.expenless.TiposDatos.DTEtiqueta) e).getEtiquetaNombre());
        }
        return nombres;
    }

    /** The drawer's tags screen, its list laid out. */
    private static ActivityTrabajarEtiquetas etiquetasDesdeElMenu() throws InterruptedException {
        // Each call starts the process again, so whatever that start uploads or downloads has run
        // first.
        ActivityMain main = principal(arrancar()).get();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_etiquetas, 0);
        ActivityTrabajarEtiquetas tags = CategoriasTest.siguiente(main, ActivityTrabajarEtiquetas.class);
        RecyclerView filas = tags.findViewById(R.id.recyclerEtiquetas);
        // Waits until the list shows as many rows as there are live tags.
        CategoriasTest.esperar(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() == etiquetas().size());
        return tags;
    }

    @Test
    public void aTagMadeRenamedAndDeletedOnOneInstallReachesTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            registrar("tags@example.com").pause().stop().destroy();
            ActivityTrabajarEtiquetas tags = etiquetasDesdeElMenu();
            tags.findViewById(R.id.fab).performClick();
            // A tag named Trip is saved from the form the floating button opened.
            CategoriasTest.guardarEtiqueta(tags, "Trip", -1);
            instalacion("1", "2");
            iniciarSesion("tags@example.com").pause().stop().destroy();
            assertEquals(java.util.Arrays.asList("Trip"), etiquetas());

            instalacion("2", "1");
            tags = etiquetasDesdeElMenu();
            RecyclerView filas = tags.findViewById(R.id.recyclerEtiquetas);
            // Row 0 is the only tag; its edit icon opens the same form, this time saved as
            // Holidays.
            CategoriasTest.fila(filas, 0).findViewById(R.id.editEtiquetaIV).performClick();
            CategoriasTest.guardarEtiqueta(tags, "Holidays", -1);
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertEquals(java.util.Arrays.asList("Holidays"), etiquetas());

            instalacion("2", "1");
            tags = etiquetasDesdeElMenu();
            filas = tags.findViewById(R.id.recyclerEtiquetas);
            // Its delete icon asks for confirmation; after the next start install 2 has no tags.
            CategoriasTest.fila(filas, 0).findViewById(R.id.deleteEtiquetaIV).performClick();
            CategoriasTest.pulsar(CategoriasTest.dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertEquals(java.util.Collections.emptyList(), etiquetas());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    private static java.util.Set<String> subcategorias() {
        java.util.Set<String> nombres = new java.util.HashSet<>();
        // Every subcategory the DAO returns, whatever its category.
        for (Object sub : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getSubCategoriaDao().getAll()) {
            nombres.add(((com.fentavo.expenless.TiposDatos.DTSubCategoria) sub).getSubCategoriaNombre());
        }
        return nombres;
    }

    /** The drawer's categories screen opens the Salary category. */
    private static ActivityTrabajarCategoriaScrolling salario() throws InterruptedException {
        ActivityMain main = principal(arrancar()).get();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_categorias, 0);
        // Salary is opened from the second list of the categories screen.
        return CategoriasTest.abrirCategoria(CategoriasTest.siguiente(main, ActivityCategoria.class), 1, "Salary");
    }

    /** The row of that subcategory, once the screen's list (loaded in the background) holds it. */
    private static int posicion(ActivityTrabajarCategoriaScrolling detalle, String nombre) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, running the main looper between tries; it returns
        // the index in the adapter's list, or after about 10 s fails with the name as the message.
        for (int k = 0; k < 200; k++) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) detalle.findViewById(R.id.subItemsRecycler)).getAdapter();
            // A missing adapter counts as an empty list, so polling goes on.
            List<com.fentavo.expenless.TiposDatos.DTSubCategoria> subs = adapter == null ? java.util.Collections.emptyList() : ((app.adapters.SubCategoryAdapter) adapter).subCategories;
            for (int i = 0; i < subs.size(); i++) {
                if (subs.get(i).getSubCategoriaNombre().equals(nombre)) {
                    return i;
                }
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(nombre);
    }

    @Test
    public void aSubcategoryAddedRenamedAndDeletedOnOneInstallReachesTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            registrar("subs@example.com").pause().stop().destroy();
            ActivityTrabajarCategoriaScrolling detalle = salario();
            detalle.findViewById(R.id.fab).performClick();
            ActivityAgregarSubCategoria editor = CategoriasTest.siguiente(detalle, ActivityAgregarSubCategoria.class);
            escribir(editor, R.id.nameInput, "Tips");
            // Tips is added under Salary on install 1.
            editor.findViewById(R.id.aceptarButton).performClick();
            instalacion("1", "2");
            iniciarSesion("subs@example.com").pause().stop().destroy();
            assertTrue(subcategorias().contains("Tips"));

            instalacion("2", "1");
            detalle = salario();
            // This row menu item opens the subcategory form for editing, saved as Gratuities.
            CategoriasTest.menuDeFila(detalle, posicion(detalle, "Tips"), R.id.menu_sub_select);
            ActivityAgregarSubCategoria edicion = CategoriasTest.siguiente(detalle, ActivityAgregarSubCategoria.class);
            escribir(edicion, R.id.nameInput, "Gratuities");
            edicion.findViewById(R.id.aceptarButton).performClick();
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertTrue(subcategorias().contains("Gratuities"));
            assertFalse(subcategorias().contains("Tips"));

            instalacion("2", "1");
            detalle = salario();
            // Another row menu item deletes it after confirmation; the deletion is local at once
            // and reaches install 2 at its next start.
            CategoriasTest.menuDeFila(detalle, posicion(detalle, "Gratuities"), R.id.menu_sub_id);
            CategoriasTest.pulsar(CategoriasTest.dialogo(detalle, "missiles"), DialogInterface.BUTTON_POSITIVE);
            assertFalse(subcategorias().contains("Gratuities"));
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertFalse(subcategorias().contains("Gratuities"));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    static java.util.List<String> programados() {
        java.util.List<String> importes = new java.util.ArrayList<>();
        // Amounts in the DAO's order, normalised as in movimientos.
        for (Object mp : FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication()).getScheduledMovementDao().getAllOrdered()) {
            importes.add(((com.fentavo.expenless.TiposDatos.DTMovimientoProgramado) mp).getMovimientoProgramadoImporte().stripTrailingZeros().toPlainString());
        }
        return importes;
    }

    /** The drawer's scheduled movements screen opens its only record in the editor (mode 4). */
    static ActivityAgregarMovimiento programado() throws InterruptedException {
        ActivityMain main = principal(arrancar()).get();
        // The drawer item is handed straight to the activity's listener.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_movimientos_programados));
        ActivityMovimientoProgramado lista = MovementsTest.started(main, ActivityMovimientoProgramado.class);
        RecyclerView rv = lista.findViewById(R.id.recycler_programados);
        // A view holder is made and bound by hand for position 0, the only scheduled movement, so
        // the click works without a laid-out list.
        RecyclerView.ViewHolder fila = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(fila, 0);
        fila.itemView.performClick();
        return MovementsTest.started(lista, ActivityAgregarMovimiento.class);
    }

    @Test
    public void aScheduledMovementMadeChangedAndDeletedOnOneInstallReachesTheOther() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("scheduled@example.com");
            ActivityAgregarMovimiento editor = MovementsTest.editorFromFab(controller);
            editor.onValueEntered(0, new BigDecimal("300"));
            ShadowLooper.idleMainLooper();
            MovementsTest.pickSubcategory(editor, "");
            escribir(editor, R.id.InputTxtNombreMov_id, "Rent");
            editor.findViewById(R.id.checkRecurring_id).performClick();
            // A monthly schedule of 300 named Rent.
            editor.findViewById(R.id.chipMensual_id).performClick();
            // Started two months ago (as the movement tests do).
            java.util.Calendar inicio = java.util.Calendar.getInstance();
            // Two months back, so past occurrences exist when it is saved.
            inicio.add(java.util.Calendar.MONTH, -2);
            editor.onDateSet(null, inicio.get(java.util.Calendar.YEAR), inicio.get(java.util.Calendar.MONTH), inicio.get(java.util.Calendar.DAY_OF_MONTH));
            MovementsTest.confirmAndWait(editor);
            controller.pause().stop().destroy();
            instalacion("1", "2");
            iniciarSesion("scheduled@example.com").pause().stop().destroy();
            // Install 2 downloads the schedule with its amount.
            assertEquals(java.util.Arrays.asList("300"), programados());

            instalacion("2", "1");
            ActivityAgregarMovimiento registro = programado();
            // Its amount becomes 320 on install 1.
            registro.onValueEntered(0, new BigDecimal("320"));
            MovementsTest.confirmAndWait(registro);
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertEquals(java.util.Arrays.asList("320"), programados());

            instalacion("2", "1");
            ActivityAgregarMovimiento borrar = programado();
            // The editor's delete item asks for confirmation; install 1 then has no schedule, and
            // install 2 has none after its start.
            shadowOf(borrar).clickMenuItem(R.id.menu_borrar_id);
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ((DialogFragment) borrar.getSupportFragmentManager().findFragmentByTag("Confirmar")).getDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(java.util.Collections.emptyList(), programados());
            instalacion("1", "2");
            principal(arrancar()).pause().stop().destroy();
            assertEquals(java.util.Collections.emptyList(), programados());
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }

    /** The budget tab, once its page shows the budget: planned amount per group, by name. */
    static Map<String, String> presupuesto(ActivityMain main) throws InterruptedException {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // Waits until the budget tab has a current page and that page's list has an adapter.
        app.budget.Seed.await(() -> app.budget.BudgetTabTest.paginaActual(main) != null
                && ((RecyclerView) app.budget.BudgetTabTest.paginaActual(main).getView().findViewById(R.id.rv_budget)).getAdapter() != null);
        Map<String, String> grupos = new HashMap<>();
        app.budget.BudgetState pagina = app.budget.BudgetTabTest.paginaActual(main);
        // The check is repeated so a page still not ready gives an empty map instead of an
        // exception.
        if (pagina != null && ((RecyclerView) pagina.getView().findViewById(R.id.rv_budget)).getAdapter() != null) {
            for (com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo g : ((app.adapters.BudgetAdapter) ((RecyclerView) pagina.getView().findViewById(R.id.rv_budget)).getAdapter()).groups) {
                // Groups with id 0 are left out; the rest map description to planned amount, for
                // example 303.00 to "303".
                if (g.getDTGrupoId() != 0) {
                    grupos.put(g.getDTPresupuestoDescripcion(), g.getDTPresupuestoMonto().stripTrailingZeros().toPlainString());
                }
            }
        }
        return grupos;
    }

    @Test
    public void aBudgetMadeInTheEditorReachesTheOtherInstallsBudgetTab() throws InterruptedException, IOException {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = registrar("budget@example.com");
            ActivityMain main = controller.get();
            // The first expense category's name, used for the budget group.
            String comida = ((com.fentavo.expenless.TiposDatos.DTCategoria) FinanzasDataBase.getDatabase(main).getCategoriaDaoContract().findBySigno(-1).get(0)).getCategoriaNombre();
            ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
            // The budget editor is built from the intent the tab's new-budget item starts.
            ActivityAgregarPresupuesto editor = Robolectric.buildActivity(ActivityAgregarPresupuesto.class, app.budget.BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL)).setup().get();
            ShadowLooper.idleMainLooper();
            // One group for that category, planned at 300.
            app.budget.Seed.agregarGrupo(editor, comida, "300");
            // This menu item saves the budget and finishes the editor, as asserted next.
            shadowOf(editor).clickMenuItem(R.id.action_duplicate);
            ShadowLooper.idleMainLooper();
            assertTrue(editor.isFinishing());
            controller.pause().stop().destroy();
            instalacion("1", "2");
            controller = iniciarSesion("budget@example.com");
            Map<String, String> grupos = presupuesto(controller.get());
            controller.pause().stop().destroy();
            assertEquals(1, grupos.size());
            String grupo = grupos.keySet().iterator().next();
            // The group's description starts with the category name.
            assertTrue(grupo, grupo.startsWith(comida));
            assertEquals("300", grupos.get(grupo));

            // Edited on the first install from the drawer's budgets list (its start left the groups to the page): every group 1 % up.
            instalacion("2", "1");
            controller = principal(arrancar());
            ActivityMain main1 = controller.get();
            // Before the edit, install 1's budget tab also shows 300.
            assertEquals("300", presupuesto(main1).get(grupo));
            main1.onNavigationItemSelected(((NavigationView) main1.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_presupuestos));
            ActivityPresupuesto lista = MovementsTest.started(main1, ActivityPresupuesto.class);
            // The first budget in the list is opened for editing.
            lista.listView.performItemClick(lista.listView, 0, 0);
            ActivityAgregarPresupuesto edicion = MovementsTest.started(lista, ActivityAgregarPresupuesto.class);
            // Waits for the editor to load its single group.
            app.budget.Seed.await(() -> edicion.viewModel.grupoAdapter.grupos.size() == 1);
            edicion.findViewById(R.id.button).performClick();
            shadowOf(edicion).clickMenuItem(R.id.action_duplicate);
            ShadowLooper.idleMainLooper();
            assertTrue(edicion.isFinishing());
            controller.pause().stop().destroy();
            instalacion("1", "2");
            controller = principal(arrancar());
            // 300 raised by 1 % is 300 × 1.01 = 303, which install 2's budget tab shows after its
            // next start.
            assertEquals("303", presupuesto(controller.get()).get(grupo));
            controller.pause().stop().destroy();
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
