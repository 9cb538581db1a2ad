/*
 * Runs voice and chat entry end to end from the main screen that pantallaPrincipal builds. dictar
 * clicks the mic, accepts the first-use dialog and delivers the recogniser's result by hand. The
 * assistant's reply arrives off the main thread, so esperar polls the database or the UI while
 * idling the main looper. The tests check saved movements, the editor opening instead of a save
 * when openEditTrn is true, and the chat list showing a message and its reply.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The assistant: voice entry from the main screen's mic button and the chat screen, answered by the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /** First run (seed, first account "Cash"), then the main screen. */
    public static ActivityMain pantallaPrincipal() {
        // Builds ActivityMain from the intent primeraCuenta returns and runs its posted work
        // before handing it back.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, ActivityMainTest.primeraCuenta()).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The chat reply comes on another thread: wait for it on the main looper. */
    static void esperar(BooleanSupplier listo) throws InterruptedException {
        // Up to 400 tries, 50 ms apart (about 20 seconds), stopping once the condition holds; the
        // final assert turns a timeout into a test failure.
        for (int i = 0; i < 400 && !listo.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listo.getAsBoolean());
    }

    /** Mic button, first-use note, the recogniser's sentence; returns the main screen. */
    private static ActivityMain dictar(ActivityMain main, String frase) {
        // The mic click must show an AlertDialog first; only after its positive button does the
        // recogniser start.
        main.findViewById(R.id.mic).performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The recogniser launch, taken off the queue; its action must be ACTION_RECOGNIZE_SPEECH.
        Intent reconocedor = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, reconocedor.getAction());
        ArrayList<String> resultados = new ArrayList<>();
        resultados.add(frase);
        // Delivers RESULT_OK with a one-sentence EXTRA_RESULTS list, the form a speech recogniser
        // returns.
        shadowOf(main).receiveResult(reconocedor, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, resultados));
        return main;
    }

    @Test
    public void dictatedSentenceBecomesSavedMovements() throws InterruptedException {
        ActivityMain main = dictar(pantallaPrincipal(), "taxi 15 and coffee 3.50");
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // "taxi 15 and coffee 3.50" must give two movements, one per item.
        esperar(() -> db.getMovimientoDao().listAll().size() == 2);
        List<DTMovimiento> movimientos = db.getMovimientoDao().listAll();
        List<String> vistos = new ArrayList<>();
        for (DTMovimiento movimiento : movimientos) {
            DTSubCategoria sub = db.getSubCategoriaDao().getById(movimiento.getMovimientoSubCategoriaId());
            // stripTrailingZeros then toPlainString makes 3.50 read "3.5" and 15.00 read "15",
            // whatever scale is stored; toPlainString keeps values like 150 from printing as
            // "1.5E+2".
            vistos.add(sub.getSubCategoriaNombre() + " " + movimiento.getMovimientoImporte().stripTrailingZeros().toPlainString());
        }
        // The saved subcategory names are capitalised ("Taxi", "Coffee"); the whole list is the
        // failure message.
        assertTrue(vistos.toString(), vistos.contains("Taxi 15") && vistos.contains("Coffee 3.5"));
    }

    @Test
    public void oneDictatedMovementOpensTheEditorWhenAsked() throws InterruptedException {
        ActivityMain main = pantallaPrincipal();
        // With openEditTrn true, a single dictated movement must go to the editor and not be
        // saved.
        main.getSharedPreferences("MisFinanzasPref", Activity.MODE_PRIVATE).edit().putBoolean("openEditTrn", true).apply();
        dictar(main, "coffee 3.50");
        // peek does not take the intent off the queue, so getNextStartedActivity below still finds
        // it.
        esperar(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), editor.getComponent().getClassName());
        // The amount travels as a string extra and is compared as BigDecimal, so "3.5" or "3.50"
        // both pass.
        assertEquals(0, new BigDecimal("3.50").compareTo(new BigDecimal(editor.getStringExtra("ARG_AUDIO_TRN_IMPORTE"))));
        assertEquals(0, FinanzasDataBase.getDatabase(main).getMovimientoDao().listAll().size());
    }

    @Test
    public void chatScreenShowsTheMessageAndItsReply() throws InterruptedException {
        ActivityMain main = pantallaPrincipal();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_chat, 0);
        Intent abierto = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), abierto.getComponent().getClassName());

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, abierto).setup().get();
        ((EditText) chat.findViewById(R.id.etMensajeChat)).setText("bus 2 and lunch 10.5");
        chat.findViewById(R.id.btnEnviarChat).performClick();
        RecyclerView lista = chat.findViewById(R.id.recycler_chat);
        // Two items are expected: the sent message and the reply.
        esperar(() -> lista.getAdapter().getItemCount() == 2);
        // Measure and layout are forced so that view holders exist for positions 0 and 1; without
        // a layout, findViewHolderForAdapterPosition returns null.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 2000);
        assertEquals("bus 2 and lunch 10.5", ((TextView) lista.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.myText)).getText().toString());
        // The reply must mention 12.5, which equals 2 plus 10.5 from the message.
        assertTrue(((TextView) lista.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.otherText))
                .getText().toString().contains("12.5"));
    }
}
