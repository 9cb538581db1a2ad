/*
 * Shows a random quote with its author from the database and logs that quote as shown, with the
 * current time; the single button just closes the dialog. The pick, the lookup and the log all
 * happen while the dialog is built, so every creation, including a re-creation, adds a log row.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import java.util.Calendar;
import java.util.Random;

import app.finance.dao.Frase;
import app.finance.dao.FraseDicha;

public class FrasesDialog extends DialogFragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View fragmentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_frase, null);

        TextView textViewFrase = fragmentView.findViewById(R.id.fraseTV);
        TextView textViewAutor = fragmentView.findViewById(R.id.autorTV);
        FinanzasDataBase finanzas = FinanzasDataBase.getDatabase(getContext());
        int maxFrases = finanzas.getFraseDao().count2();
        // nextInt needs a positive bound, so count2 must report at least one quote. The draw gives
        // 0 to maxFrases-1, the shift gives 1 to maxFrases, and 1 is moved to 2. With 5 quotes,
        // ids 2 to 5 can appear, and id 2 comes up twice as often as each of the others.
        int fraseNr = new Random().nextInt(maxFrases);
        fraseNr = fraseNr + 1;
        if (fraseNr == 1) {
            fraseNr = fraseNr + 1;
        }
        Frase frase = finanzas.getFraseDao().findById(fraseNr);
        textViewFrase.setText(frase.descripcion);
        textViewAutor.setText(frase.autor);
        FraseDicha fraseDicha = new FraseDicha(fraseNr, Calendar.getInstance().getTime());
        // The log row holds the id shown and the moment it was picked.
        finanzas.getFraseDichaDao().insertAll(fraseDicha);

        builder.setView(fragmentView)
                // -- Add action buttons
                .setPositiveButton(R.string.word_entendido, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });


        return builder.create();
    }
}
