/*
 * Binds each budget group to a row and writes every row action straight back into shared state.
 * The amount tap stores the row's position in the activity's view model as grupoIndex and shows
 * its calculator dialog. Removing a row or closing a chip changes the grupos list or the group
 * object in place. Adapter positions must therefore stay equal to indexes in grupos, which is why
 * each removal notifies the adapter right after changing the list.
 */
package app.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ViewInflater;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.OwnerRef;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import dialogs.CategoryPickerDialog;

import java.util.List;

/**
 * Budget-group editor rows: the group's amount (tap opens the host's calculator for that group),
 * its subcategories and categories as chips (closing a chip drops it from the group) and a remove
 * button. Every row edits the shared grupos list directly.
 */
public final class PresupuestoGruposAdapter extends RecyclerView.Adapter<PresupuestoGruposAdapter.GroupViewHolder> {
    public final ActivityAgregarPresupuesto activity;
    /**
     * Kept by reference, so removals made here change the caller's own list.
     */
    public final List<DTPresupuestoGrupo> grupos;
    /**
     * Shown before each formatted amount with one space between, so symbol S and amount A read "S
     * A".
     */
    public final String monedaSimbolo;
    public final CategoryPickerDialog.CategoryPickerListener listener;
    public OwnerRef ownerRef;

    public PresupuestoGruposAdapter(ActivityAgregarPresupuesto activity, List<DTPresupuestoGrupo> grupos, String monedaSimbolo, CategoryPickerDialog.CategoryPickerListener listener) {
        this.activity = activity;
        this.grupos = grupos;
        this.monedaSimbolo = monedaSimbolo;
        this.listener = listener;
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ImageView addIcon;
        public final TextView addText;
        public final EditText amountText;
        public final ChipGroup chips;
        public final ImageView remove;

        public GroupViewHolder(View view) {
            super(view);
            addIcon = view.findViewById(R.id.iconPresupuesto);
            addText = view.findViewById(R.id.agregarCategorias);
            amountText = view.findViewById(R.id.MontoPresupuestoET);
            chips = view.findViewById(R.id.chipGroup);
            remove = view.findViewById(R.id.deleteBudget);
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(ViewInflater.inflate(parent, R.layout.item_grupo_presupuesto, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        DTPresupuestoGrupo grupo = grupos.get(position);
        holder.amountText.setText(monedaSimbolo + " " + FinanzasUtil.formatAmount(grupo.getDTPresupuestoMonto()));
        // Not focusable, so a tap never gives the field focus or the keyboard; the click listener
        // is the only way to change the amount.
        holder.amountText.setFocusable(false);
        holder.amountText.setOnClickListener(v -> {
            // The calculator result goes to the group at grupoIndex (ActivityAgregarPresupuesto.h0).
            activity.viewModel.grupoIndex = holder.getAdapterPosition();
            // Showing a dialog fragment that is already added throws, so a quick second tap is
            // ignored.
            if (!activity.viewModel.calcDialog.isAdded()) {
                activity.viewModel.calcDialog.show(activity.getSupportFragmentManager(), "calc_dialog");
            }
        });
        holder.remove.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // A row being removed or detached reports NO_POSITION (-1), and grupos.remove(-1)
            // would throw.
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            grupos.remove(at);
            // Later rows shift without being rebound; their listeners still work because they read
            // the position on each click.
            notifyItemRemoved(at);
            activity.updateEmptyState();
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        Resources res = activity.getResources();
        // The holder may be recycled, so its previous chips go first.
        holder.chips.removeAllViews();
        for (DTSubCategoria sc : grupo.getDTSubCategorias()) {
            // The close action captures the group object rather than a position, so it keeps
            // working after rows move; List.remove(Object) drops the first equal entry.
            addChip(holder.chips, inflater, res, sc.getSubCategoriaNombre(), sc.getSubCategoriaIcono(), sc.getSubCategoriaColor(),
                    v -> grupo.getDTSubCategorias().remove(sc));
        }
        for (DTCategoria c : grupo.getDTCategorias()) {
            addChip(holder.chips, inflater, res, c.getCategoriaNombre(), c.getCategoriaIcono(), c.getCategoriaColor(),
                    v -> grupo.getDTCategorias().remove(c));
        }
    }

    /**
     * Icon and color are resource names resolved at runtime in the app package; getIdentifier
     * returns 0 for a name it cannot find.
     */
    private void addChip(ChipGroup group, LayoutInflater inflater, Resources res, String name, String icon, String color, View.OnClickListener onRemove) {
        Chip chip = (Chip) inflater.inflate(R.layout.chip_entry, group, false);
        chip.setText(name);
        chip.setChipIconResource(res.getIdentifier(icon, "drawable", activity.getPackageName()));
        chip.setChipBackgroundColorResource(res.getIdentifier(color, "color", activity.getPackageName()));
        chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        chip.setCloseIconTintResource(R.color.colorWhite);
        // The entry leaves the data first, then its chip leaves the view; nothing is rebound, so
        // the adapter is not notified.
        chip.setOnCloseIconClickListener(v -> {
            onRemove.onClick(v);
            group.removeView(v);
        });
        group.addView(chip);
    }

    @Override
    public int getItemCount() {
        return grupos.size();
    }
}
