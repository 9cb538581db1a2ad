/*
 * Builds three text fields in code for a currency's code, symbol and description. On OK it inserts
 * a Currency into the database and then tells the host activity. If any field is blank after
 * trimming, a short toast appears and nothing is stored or reported.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import app.finance.dao.Currency;

/**
 * A new currency (code, symbol, description), all three required; once stored the host activity
 * is told.
 */
public class NewCurrencyDialog extends DialogFragment {

    public interface Listener {
        void onCurrencyConfirmed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText codigo = new EditText(requireContext());
        codigo.setHint(R.string.activities2_codigo);
        EditText simbolo = new EditText(requireContext());
        simbolo.setHint(R.string.activities2_simbolo);
        EditText descripcion = new EditText(requireContext());
        descripcion.setHint(R.string.activities2_descripcion);
        LinearLayout layout = new LinearLayout(requireContext());
        // The layout is vertical so the fields stack in the order they are added: code, then
        // symbol, then description.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(codigo);
        layout.addView(simbolo);
        layout.addView(descripcion);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String c = codigo.getText().toString().trim();
                    String s = simbolo.getText().toString().trim();
                    String n = descripcion.getText().toString().trim();
                    // All three fields are required. For example, with code "USD" and an empty
                    // symbol the check fails, so the toast shows and the return skips both the
                    // insert and the callback.
                    if (c.isEmpty() || s.isEmpty() || n.isEmpty()) {
                        Toast.makeText(requireContext(), R.string.activities2_moneda_incompleta, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The Currency constructor takes the symbol, the description, null and then
                    // the upper-cased code, so a code typed as " eur " is stored as "EUR". The
                    // host is called only after the insert returns.
                    FinanzasDataBase.getDatabase(requireContext()).getCurrencyDao().insertCurrency(new Currency(s, n, null, c.toUpperCase()));
                    ((Listener) requireActivity()).onCurrencyConfirmed();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
