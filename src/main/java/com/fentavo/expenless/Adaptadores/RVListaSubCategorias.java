/*
 * Shows a list of subcategory entries as card rows, each with a name, a movement count and a
 * colored icon, and hands user actions on a row back to the hosting context. The constructor casts
 * the given context to three callback interfaces, so that context must implement all of them. Taps
 * on the card, icon or name, and the popup menu's modify entry, pass the row's category id to the
 * modify callback. The menu's delete and move entries pass the same id to the other two callbacks.
 * The list passed in is kept as given and returned by getData.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RVListaSubCategorias extends RecyclerView.Adapter<RVListaSubCategorias.ViewHolderSubcategoria> {

    /**
     * Backing list for the rows: getItemCount and every bind read from it, and getData hands out
     * this same reference.
     */
    List<DTCategoriaCantidad> subCategorias;
    LayoutInflater inflter;
    Context context;
    private final AdapterCallbackEliminarSubcategoria eliminarCallback;
    private final AdapterCallbackModificarSubCategoria modificarCallback;
    private final AdapterCallbackMoverMovimientos moverMovimientosCallback;
    FinanzasDataBase finanzasDatabase;

    /**
     * The context must be the host implementing all three callback interfaces, since actions are
     * reported back through it.
     */
    public RVListaSubCategorias(Context applicationContext, List<DTCategoriaCantidad> data) {
        context = applicationContext;
        this.subCategorias = data;
        inflter = (LayoutInflater.from(applicationContext));
        finanzasDatabase = FinanzasDataBase.getInstance(this.context);
        // The casts run in order, and a failing one stops construction by rethrowing
        // ClassCastException with this class's own message.
        try {
            this.eliminarCallback = (AdapterCallbackEliminarSubcategoria) this.context;
            this.modificarCallback = (AdapterCallbackModificarSubCategoria) this.context;
            this.moverMovimientosCallback = (AdapterCallbackMoverMovimientos) this.context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback and ModificarSubCategoria.");
        }
    }

    /**
     * Holds the views of one inflated cardview_subcategoria row, found once per row so binding
     * does not search the view tree again.
     */
    public static class ViewHolderSubcategoria extends RecyclerView.ViewHolder {

        private final TextView nombreSubcategoria;
        private final TextView cantMovimientosSubcategoria;
        private final CircleImageView iconSubcategoria;
        private final CardView cardviewSubcategoria;
        private final ImageView popupMenu;

        private ViewHolderSubcategoria(View itemView) {
            super(itemView);
            nombreSubcategoria = itemView.findViewById(R.id.nombreSubCategoriaET);
            cantMovimientosSubcategoria = itemView.findViewById(R.id.cantMovimientosSubcategoria);
            iconSubcategoria = itemView.findViewById(R.id.subcategoriaIconIV);
            cardviewSubcategoria = itemView.findViewById(R.id.cardviewSubcategoria);
            popupMenu = itemView.findViewById(R.id.popMenu);

        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolderSubcategoria onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_subcategoria, parent, false);

        return new ViewHolderSubcategoria(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderSubcategoria holder, final int position) {
        Resources res = holder.iconSubcategoria.getResources();
        String categoria = subCategorias.get(position).getCategoriaNombre();
        holder.nombreSubcategoria.setText(categoria);
        // The count is joined to a localized suffix, so a count of 5 shows as "5 " followed by
        // that string.
        holder.cantMovimientosSubcategoria.setText(subCategorias.get(position).getCantidadMovimientos() + " " + res.getString(R.string.DashboardCantidadMovimientos));

        // Entries store resource names rather than ids, so getIdentifier resolves them in this
        // app's package to a color id and a drawable id at bind time.
        int circleColorResId = res.getIdentifier(subCategorias.get(position).getCategoriaCircleColor(), "color", context.getPackageName());
        int iconResId = context.getResources().getIdentifier(subCategorias.get(position).getCategoriaIcono(), "drawable", context.getPackageName());
        holder.iconSubcategoria.setImageResource(iconResId);
        holder.iconSubcategoria.setCircleBackgroundColor(res.getColor(circleColorResId));
        holder.iconSubcategoria.setBorderWidth(0);

        // The card, icon and name each get the same listener, so a tap on any of them opens
        // modification of this row's subcategory.
        holder.cardviewSubcategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used to read the id from the list when the
                // click happens.
                modificarCallback.modificarSubcategoria(subCategorias.get(position).getCategoriaId());
            }
        });

        holder.iconSubcategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modificarCallback.modificarSubcategoria(subCategorias.get(position).getCategoriaId());
            }
        });

        holder.nombreSubcategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modificarCallback.modificarSubcategoria(subCategorias.get(position).getCategoriaId());
            }
        });

        holder.popupMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu is built on each tap, anchored to the row's menu icon.
                PopupMenu popupMenu = new PopupMenu(context, holder.popupMenu);
                popupMenu.inflate(R.menu.menu_cardview_categoria);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Each menu item sends this row's category id to its own callback: delete,
                        // modify or move movements.
                        switch (item.getItemId()) {
                            case R.id.menu_eliminar:
                                eliminarCallback.eliminarSubcategoria(subCategorias.get(position).getCategoriaId());
                                break;
                            case R.id.menu_modificar:
                                modificarCallback.modificarSubcategoria(subCategorias.get(position).getCategoriaId());
                                break;
                            case R.id.menu_mover:
                                moverMovimientosCallback.moverMovimientosASubcategoria(subCategorias.get(position).getCategoriaId());
                            default:
                                break;
                        }

                        // Returns false whichever item was chosen.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategorias.size();
    }

    public List<DTCategoriaCantidad> getData() {
        return subCategorias;
    }

    public interface AdapterCallbackEliminarSubcategoria {
        void eliminarSubcategoria(int categoriaId);
    }

    public interface AdapterCallbackModificarSubCategoria {
        void modificarSubcategoria(int categoriaId);
    }

    public interface AdapterCallbackMoverMovimientos {
        void moverMovimientosASubcategoria(int categoriaId);
    }
}
