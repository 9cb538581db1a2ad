/*
 * Shows tags as RecyclerView rows from a list the adapter keeps by reference, so its size and
 * items are read directly on each count and bind. Each bind rebuilds the row's single chip and
 * movement count. Both buttons first report the row's current position through selectEtiqueta and
 * only then open the edit dialog or ask for confirmation, so the listener already knows which tag
 * the next step concerns.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import dialogs.EtiquetaDialog;

/**
 * Tag rows (item_etiqueta): the tag as a chip in its colour, its movement count, an edit button
 * (opens EtiquetaDialog on the tag) and a delete button (asks the listener for confirmation).
 */
public final class EtiquetasAdapter extends RecyclerView.Adapter<EtiquetasAdapter.EtiquetaHolder> {

    /**
     * Host callbacks: selectEtiqueta always comes before the dialog or confirmation that follows
     * it.
     */
    public interface EtiquetaListener {
        void selectEtiqueta(int position);

        /**
         * This adapter passes 1 here, from the delete button.
         */
        void showConfirmDialog(int tipo);
    }

    public final List<DTEtiqueta> etiquetas;
    public final EtiquetaListener listener;

    public EtiquetasAdapter(List<DTEtiqueta> etiquetas, EtiquetaListener listener) {
        this.etiquetas = etiquetas;
        this.listener = listener;
    }

    @Override
    public EtiquetaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EtiquetaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_etiqueta, parent, false));
    }

    @Override
    public void onBindViewHolder(EtiquetaHolder holder, int position) {
        DTEtiqueta etiqueta = etiquetas.get(position);
        View item = holder.itemView;
        // A recycled holder still has the previous tag's chip, so the group is emptied before the
        // new chip is added; otherwise chips would pile up.
        holder.grupo.removeAllViews();
        Chip chip = (Chip) LayoutInflater.from(item.getContext()).inflate(R.layout.chip_tag, holder.grupo, false);
        chip.setText(etiqueta.getEtiquetaNombre());
        // The colour is stored as a colour resource name; getIdentifier returns 0 for an unknown
        // name, and the chip then keeps the background from its layout.
        int colorId = item.getResources().getIdentifier(etiqueta.getEtiquetaColor(), "color", item.getContext().getPackageName());
        if (colorId != 0) {
            chip.setChipBackgroundColorResource(colorId);
        }
        holder.grupo.addView(chip);
        holder.cantidad.setText(String.valueOf(etiqueta.getEtiquetaCantMovimientos()));
        item.findViewById(R.id.editEtiquetaIV).setOnClickListener(v -> {
            // The position is read when the button is tapped, not captured at bind time, so it
            // stays right if rows have moved since.
            listener.selectEtiqueta(holder.getBindingAdapterPosition());
            // The cast needs the row's context to be an AppCompatActivity; the dialog gets the tag
            // object itself under the fragment tag "Etiqueta".
            new EtiquetaDialog(etiqueta).show(((AppCompatActivity) v.getContext()).getSupportFragmentManager(), "Etiqueta");
        });
        item.findViewById(R.id.deleteEtiquetaIV).setOnClickListener(v -> {
            listener.selectEtiqueta(holder.getBindingAdapterPosition());
            listener.showConfirmDialog(1);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return etiquetas.size();
    }

    public static final class EtiquetaHolder extends RecyclerView.ViewHolder {
        public final ChipGroup grupo;
        public final TextView cantidad;

        public EtiquetaHolder(View itemView) {
            super(itemView);
            grupo = itemView.findViewById(R.id.grupoEtiqueta);
            cantidad = itemView.findViewById(R.id.cantMovimientos);
        }
    }
}
