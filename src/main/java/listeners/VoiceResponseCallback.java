/*
 * Turns the chat reply to a voice entry into movements. onRespuesta parses the reply with
 * leerMovimientos and posts the list to ActivityMain.procesarMovimientosVoz; any RuntimeException
 * from parsing goes to onError, which shows a localized toast. leerMovimientos reads accounts and
 * subcategories from the local database, then matches each array object to them by name, ignoring
 * case. Both outcomes reach the screen through runOnUiThread, so the callbacks may run on another
 * thread.
 */
package listeners;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api.ChatClient;
import app.util.DateUtils;

/**
 * Reads the chat reply to a voice entry (the JSON array helpers.PromptTexts asks for), turns each
 * object into a movement of the named account and subcategory and hands the list to the main
 * screen; a failure or an unreadable reply is shown as a message.
 */
public final class VoiceResponseCallback implements ChatClient.Callback {

    private final ActivityMain activity;

    public VoiceResponseCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onRespuesta(String texto) {
        ArrayList<DTMovimiento> movimientos;
        try {
            // A reply without brackets, malformed JSON, a missing field or a bad number all raise
            // a RuntimeException, which ends in onError rather than escaping the callback.
            movimientos = leerMovimientos(texto);
        } catch (RuntimeException e) {
            onError(String.valueOf(e.getMessage()));
            return;
        }
        // The list may be empty when every object was skipped; it is passed on as it is.
        activity.runOnUiThread(() -> activity.procesarMovimientosVoz(movimientos));
    }

    @Override
    public void onError(String error) {
        // Posted to the UI thread because the toast must be shown there. The error text fills the
        // voz_error_asistente format.
        activity.runOnUiThread(() -> Toast.makeText(activity,
                activity.getString(R.string.voz_error_asistente, error), Toast.LENGTH_LONG).show());
    }

    private ArrayList<DTMovimiento> leerMovimientos(String texto) {
        // Accounts and subcategories are loaded once per reply, before the loop, so every object
        // is matched against the same lists.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        List<DTCuenta> cuentas = db.getCuentaDao().listDt();
        List<DTSubCategoria> subCategorias = db.getSubCategoriaDao().getAll();
        // The array may come wrapped in other text (e.g. a code block).
        String json = texto.substring(texto.indexOf('['), texto.lastIndexOf(']') + 1);
        ArrayList<DTMovimiento> movimientos = new ArrayList<>();
        // For a reply such as Sure: [{"importe":"5"}] ok, the cut keeps the span from the first
        // '[' to the last ']', that is [{"importe":"5"}], which must parse as one JSON array.
        for (JsonElement elemento : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject item = elemento.getAsJsonObject();
            // With no matching name, the first listed account is used; with no accounts at all,
            // this stays null and the object is skipped below.
            DTCuenta cuenta = cuentas.isEmpty() ? null : cuentas.get(0);
            // The loop does not stop at the first match, so when several accounts share a name
            // (ignoring case), the last one wins.
            for (DTCuenta c : cuentas) {
                if (c.getCuentaDescripcion().equalsIgnoreCase(item.get("cuenta").getAsString())) {
                    cuenta = c;
                }
            }
            DTSubCategoria subCategoria = null;
            // The subcategory has no fallback: an unknown name leaves this null and the object is
            // skipped. As with accounts, the last match wins.
            for (DTSubCategoria s : subCategorias) {
                if (s.getSubCategoriaNombre().equalsIgnoreCase(item.get("subcategoria").getAsString())) {
                    subCategoria = s;
                }
            }
            // A skipped object is dropped quietly; the rest of the reply is still used.
            if (cuenta == null || subCategoria == null) {
                continue;
            }
            // Without a "fecha" key, or when parseDate returns null, the movement is dated now.
            Date fecha = item.has("fecha") ? DateUtils.parseDate(item.get("fecha").getAsString()) : null;
            // abs() drops the amount's sign and getCategoriaSigno of the matched subcategory
            // supplies the direction, so "-12.50" becomes 12.50 with that sign. Reading the amount
            // as a string accepts both "12.5" and 12.5.
            DTMovimiento movimiento = new DTMovimiento(cuenta.getCuentaId(), new BigDecimal(item.get("importe").getAsString()).abs(),
                    subCategoria.getCategoriaSigno(), subCategoria.getSubCategoriaId(), fecha == null ? DateUtils.now() : fecha);
            // Without a "descripcion" key, the movement is named after its subcategory.
            movimiento.setMovimientoNombre(item.has("descripcion") ? item.get("descripcion").getAsString() : subCategoria.getSubCategoriaNombre());
            movimiento.setMovimientoCuentaMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());
            movimiento.setMovimientoFechaCreacion(DateUtils.now());
            // Flags the movement as made by voice and stores the recognised speech text from the
            // main view model with it.
            movimiento.setMovimientoByMic(true);
            movimiento.setMovimientoByMicMensaje(activity.mainViewModel.textoVoz);
            movimientos.add(movimiento);
        }
        return movimientos;
    }
}
