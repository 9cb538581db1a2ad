/*
 * Edits a list of budget groups, each a DTGrupoMonto holding an amount and the categories and
 * subcategories it covers. Each row shows the amount with the currency symbol, one chip per
 * subcategory and category, and a delete icon. Tapping the amount opens DFIngresarImporte, and
 * tapping the add icon or its label opens DFSeleccionarSubCMult for that row. The list given to
 * the constructor is changed in place: a delete removes its group, a chip close removes entries
 * from that group's lists, and after each delete the OnDataChangeListener gets the new size. The
 * context must be a FragmentActivity for the dialogs to open.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Dialogos.DFIngresarImporte;
import com.fentavo.expenless.Dialogos.DFSeleccionarSubCMult;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RVListaGrupoPresupuesto extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private final List<DTGrupoMonto> presupuestosGrupos;
    private final Context context;
    private final String monedaSimbolo;

    /**
     * Keyed by adapter position and written on every bind, so each entry holds the amount and
     * group id last bound at that position, as strings.
     */
    private final Map<Integer, String> MontoItems = new HashMap<Integer, String>();
    private final Map<Integer, String> GrupoItems = new HashMap<Integer, String>();

    /**
     * Optional, since removeAt checks it for null before calling it.
     */
    OnDataChangeListener mOnDataChangeListener;

    public RVListaGrupoPresupuesto(Context context, List<DTGrupoMonto> presupuestosGrupos, String monedaSimbolo) {
        this.context = context;
        this.presupuestosGrupos = presupuestosGrupos;
        this.monedaSimbolo = monedaSimbolo;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener){
        mOnDataChangeListener = onDataChangeListener;
    }

    public class GrupoPresupuestoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView agregarCategoria;
        private final TextView agregarCategoriaTV;
        private final EditText montoPresupuestoET;
        private final ChipGroup chips;
        private final ImageView remove;

        private GrupoPresupuestoViewHolder(View view) {
            super(view);
            agregarCategoria = view.findViewById(R.id.iconPresupuesto);
            agregarCategoriaTV = view.findViewById(R.id.agregarCategorias);
            montoPresupuestoET = view.findViewById(R.id.MontoPresupuestoET);
            chips = view.findViewById(R.id.chipGroup);
            remove = view.findViewById(R.id.deleteBudget);
            // Only clicks on the delete icon act. The position is read at click time, and
            // NO_POSITION is skipped because the row may already be leaving the list.
            View.OnClickListener mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.equals(remove)) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) removeAt(pos);
                    }
                }
            };
            remove.setOnClickListener(mClickListener);
        }

        /**
         * Removes the group from the shared list, then reports the removal and a change from that
         * position onward. The rows below must rebind because their click listeners captured their
         * old posItem. The listener receives the count left, for example 0 after deleting the only
         * group.
         */
        public void removeAt(int position) {
            presupuestosGrupos.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, presupuestosGrupos.size());
            if (mOnDataChangeListener!=null) mOnDataChangeListener.onDataChanged(presupuestosGrupos.size());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GrupoPresupuestoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grupo_presupuesto, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int posItem) {
        final GrupoPresupuestoViewHolder viewHolder = (GrupoPresupuestoViewHolder) holder;
        // The amount is formatted by Funciones.convertNumberToString and placed after the currency
        // symbol and a space.
        viewHolder.montoPresupuestoET.setText(monedaSimbolo + " " + Funciones.convertNumberToString(presupuestosGrupos.get(posItem).getDTPresupuestoMonto()));
        MontoItems.put(posItem, String.valueOf(presupuestosGrupos.get(posItem).getDTPresupuestoMonto()));
        GrupoItems.put(posItem, String.valueOf(presupuestosGrupos.get(posItem).getDTGrupoId()));
        // The add icon and its label open the same dialog. It receives this row's position, -1,
        // the row's current subcategories and categories, and the ones already used by the other
        // rows.
        viewHolder.agregarCategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                DFSeleccionarSubCMult dialog = new DFSeleccionarSubCMult(posItem,-1,presupuestosGrupos.get(posItem).getDTSubCategorias(),presupuestosGrupos.get(posItem).getDTCategorias(),getSubCategoriasBorrar(posItem),getCategoriasBorrar(posItem));
                dialog.show(fm, "missiles");
            }
        });
        viewHolder.agregarCategoriaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                DFSeleccionarSubCMult dialog = new DFSeleccionarSubCMult(posItem,-1,presupuestosGrupos.get(posItem).getDTSubCategorias(),presupuestosGrupos.get(posItem).getDTCategorias(),getSubCategoriasBorrar(posItem),getCategoriasBorrar(posItem));
                dialog.show(fm, "missiles");
            }
        });
        viewHolder.montoPresupuestoET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                // Passes the constant 2, this row's position and the PresupuestoMontoIngresar
                // prompt to the amount dialog.
                DFIngresarImporte dialog = new DFIngresarImporte(2, posItem, context.getResources().getString(R.string.PresupuestoMontoIngresar));
                dialog.show(fragmentManager, "missiles");
            }
        });
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        // A recycled holder still has the chips of the row it showed before, so the group is
        // emptied before the chips are rebuilt from this row's lists.
        viewHolder.chips.removeAllViews();
        for (SubCategoria sc : presupuestosGrupos.get(posItem).getDTSubCategorias()) {
            Chip chip = (Chip) inflater.inflate(R.layout.chip_entry, viewHolder.chips, false);
            chip.setText(sc.getSubCategoriaNombre());
            // The icon and background are looked up by name at run time in this package's drawable
            // and color resources. getIdentifier returns 0 for a name it does not find.
            chip.setChipIconResource(resources.getIdentifier(sc.getSubCategoriaIcono(),"drawable",context.getPackageName()));
            chip.setChipBackgroundColorResource(resources.getIdentifier(sc.getSubCategoriaColor(),"color",context.getPackageName()));
            chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
            chip.setCloseIconTintResource(R.color.colorWhite);
            // The close handler uses the row position captured at bind time.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleChipCloseIconClicked((Chip) v, posItem);
                }
            });
            viewHolder.chips.addView(chip);
        }
        for (Categoria c : presupuestosGrupos.get(posItem).getDTCategorias()) {
            Chip chip = (Chip) inflater.inflate(R.layout.chip_entry, viewHolder.chips, false);
            chip.setText(c.getCategoriaNombre());
            chip.setChipIconResource(resources.getIdentifier(c.getCategoriaIcono(),"drawable",context.getPackageName()));
            chip.setChipBackgroundColorResource(resources.getIdentifier(c.getCategoriaColor(),"color",context.getPackageName()));
            chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
            chip.setCloseIconTintResource(R.color.colorWhite);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleChipCloseIconClicked((Chip) v, posItem);
                }
            });
            viewHolder.chips.addView(chip);
        }
        viewHolder.chips.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int i) {
            }
        });
    }

    /**
     * Matches by displayed text. Every subcategory and category of the row whose name equals the
     * chip's text is dropped, so two entries with the same name go away together. Only then is the
     * chip taken out of its group. Iterator.remove lets the lists change while they are being
     * walked without a ConcurrentModificationException.
     */
    private void handleChipCloseIconClicked(Chip chip, final int posItem) {
        ChipGroup parent = (ChipGroup) chip.getParent();
        Iterator<SubCategoria> iteratorSubCategoria = presupuestosGrupos.get(posItem).getDTSubCategorias().iterator();
        while(iteratorSubCategoria.hasNext()){
            SubCategoria subCategoria=iteratorSubCategoria.next();
            if(subCategoria.getSubCategoriaNombre().compareTo(chip.getText().toString())==0)
                iteratorSubCategoria.remove();
        }
        Iterator<Categoria> iteratorCategoria = presupuestosGrupos.get(posItem).getDTCategorias().iterator();
        while(iteratorCategoria.hasNext()){
            Categoria categoria=iteratorCategoria.next();
            if(categoria.getCategoriaNombre().compareTo(chip.getText().toString())==0)
                iteratorCategoria.remove();
        }
        parent.removeView(chip);
    }

    @Override
    public int getItemCount() {
        return presupuestosGrupos.size();
    }

    public List<DTGrupoMonto> getData() {
        return presupuestosGrupos;
    }

    /**
     * Collects the categories of every group except the one at posItem, in list order. With a
     * single group it returns an empty list, and with a posItem outside the list it excludes
     * nothing. The dialog uses the result as the categories other rows already hold.
     */
    public List<Categoria> getCategoriasBorrar(int posItem){
        List<Categoria> categorias=new ArrayList<>();
        int contp=0;
        for(DTGrupoMonto DT:presupuestosGrupos){
            if (posItem!=contp) {
                for (Categoria c : DT.getDTCategorias()) categorias.add(c);
            }
            contp++;
        }
        return categorias;
    }

    /**
     * Same walk as getCategoriasBorrar, but gathers the subcategories of every other group.
     */
    public List<SubCategoria> getSubCategoriasBorrar(int posItem){
        List<SubCategoria> subcategorias=new ArrayList<>();
        int contp=0;
        for(DTGrupoMonto DT:presupuestosGrupos){
            if (posItem!=contp){
                for (SubCategoria sc : DT.getDTSubCategorias()) subcategorias.add(sc);
            }
            contp++;
        }
        return subcategorias;
    }

    /**
     * Called after a delete with the number of groups left.
     */
    public interface OnDataChangeListener {
        void onDataChanged(int size);
    }
}
