/*
 * Lets the user type a rate into a numeric text field and pick one of two labelled directions; the
 * first row sets multiplica to true and the second to false. The current values and both currency
 * symbols are kept in the saved state, and on OK the typed text is parsed and sent with the chosen
 * direction.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

import java.math.BigDecimal;

/**
 * Exchange rate between two currencies: the rate and whether the origin amount is multiplied
 * ("1 origin = rate destination") or divided by it. The host activity gets both.
 */
public class ExchangeRateDialog extends DialogFragment {

    public interface ExchangeRateListener {
        void onExchangeRateEntered(BigDecimal tasa, boolean multiplica);
    }

    public final int code;
    public boolean multiplica;
    public BigDecimal tasa;
    public String simboloOrigen;
    public String simboloDestino;

    public ExchangeRateDialog() {
        this(0);
    }

    public ExchangeRateDialog(int code) {
        this.code = code;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("multiplica", multiplica);
        outState.putSerializable("tasa", tasa);
        outState.putString("simboloOrigen", simboloOrigen);
        outState.putString("simboloDestino", simboloDestino);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            multiplica = savedInstanceState.getBoolean("multiplica");
            tasa = (BigDecimal) savedInstanceState.getSerializable("tasa");
            simboloOrigen = savedInstanceState.getString("simboloOrigen");
            simboloDestino = savedInstanceState.getString("simboloDestino");
        }
        EditText input = new EditText(requireContext());
        // The keyboard offers digits and a decimal point only, with no sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (tasa != null) {
            // toPlainString keeps the rate out of exponent form, so 1E+3 is shown as 1000 and can
            // be edited and parsed back.
            input.setText(tasa.toPlainString());
        }
        String[] operaciones = {"1 " + simboloOrigen + " = x " + simboloDestino, "1 " + simboloDestino + " = x " + simboloOrigen};
        // A one-element array gives the click lambda a mutable holder for the direction, since
        // locals it captures must be effectively final.
        boolean[] multiplicar = {multiplica};
        ExchangeRateListener listener = (ExchangeRateListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.TransferenciaTipoCambioIngresar)
                .setSingleChoiceItems(operaciones, multiplica ? 0 : 1, (d, which) -> multiplicar[0] = which == 0)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    try {
                        // BigDecimal accepts only a dot as the decimal point: "1.25" gives 1.25,
                        // while an empty field or "1,25" throws and is reported as zero with the
                        // same direction.
                        listener.onExchangeRateEntered(new BigDecimal(input.getText().toString()), multiplicar[0]);
                    } catch (NumberFormatException e) {
                        listener.onExchangeRateEntered(BigDecimal.ZERO, multiplicar[0]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
