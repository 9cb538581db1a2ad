/*
 * Shows recognized product lines as editable rows of product text, price and subcategory, backed
 * by a list of DTItemPrecio. Each bind copies the item's text and price into two position-keyed
 * maps and then back into the fields. The focus listeners write edits into both the maps and the
 * item list once a field loses focus. Tapping the subcategory text or its icon opens
 * DFSeleccionarSubcategoria with the row position. setSubcategoria writes a chosen id and name
 * into the item at that position, but it does not notify, so the row is redrawn only when the
 * owner triggers a rebind.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.GenerarIconoMovimiento;
import com.fentavo.expenless.Dialogos.DFSeleccionarSubcategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTItemPrecio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Clase de adaptador lista productos y precios
public class RVListaReconocimiento extends RecyclerView.Adapter<RVListaReconocimiento.ViewHolderProductoPrecio> {
    private final List<DTItemPrecio> itemsPrecios;
    /**
     * The bind step fills these maps by adapter position. The focus listeners instead store
     * entries under the edited view's id, v.getId().
     */
    Map<Integer, String> productoItems = new HashMap<>();
    Map<Integer, String> precioItems = new HashMap<>();

    Context context;
    FinanzasDataBase finanzasDatabase;

    public RVListaReconocimiento(Context context, List<DTItemPrecio> itemsPrecios) {
        this.context = context;
        this.itemsPrecios = itemsPrecios;
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
    }

    /**
     * Changes the item at that index in place without any bounds check. position must be a valid
     * index of itemsPrecios.
     */
    public void setSubcategoria(int position, int subcategoriaid, String nombrescategoriasub) {
        this.itemsPrecios.get(position).setSubcategoriaid(subcategoriaid);
        this.itemsPrecios.get(position).setSubcategorianombre(nombrescategoriasub);
    }

    public class ViewHolderProductoPrecio extends RecyclerView.ViewHolder {
        private final TextInputEditText productoET;
        private final TextInputEditText precioET;
        private final TextInputEditText subcategoriaET;
        private final ImageView subcategoriaIV;

        private ViewHolderProductoPrecio(View v) {
            super(v);
            productoET = (TextInputEditText) v.findViewById(R.id.productoET);
            precioET = (TextInputEditText) v.findViewById(R.id.precioET);
            subcategoriaET = (TextInputEditText) v.findViewById(R.id.subcategoriaMostrarRecET);
            subcategoriaIV = (ImageView) v.findViewById(R.id.subcategoriaReconocimientoIV);
        }
    }

    @NonNull
    @Override
    public ViewHolderProductoPrecio onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderProductoPrecio(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productoprecio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RVListaReconocimiento.ViewHolderProductoPrecio holder, int position) {
        holder.productoET.setText(itemsPrecios.get(position).getItem());
        holder.precioET.setText(String.valueOf(itemsPrecios.get(position).getPrecio()));
        holder.subcategoriaET.setText(itemsPrecios.get(position).getSubcategorianombre());
        // Because both maps are filled here, the checks below find a value for this position. They
        // fall to setText(null) only when the item's own value is null.
        productoItems.put(position, itemsPrecios.get(position).getItem());
        precioItems.put(position, String.valueOf(itemsPrecios.get(position).getPrecio()));

        Resources res = holder.productoET.getResources();
        // A single pixel size read from the size_circulo_subcategoria dimension serves as both the
        // width and the height of the letter tile.
        int size = res.getDimensionPixelSize(R.dimen.size_circulo_subcategoria);
        // The subcategory name is passed as both of the first two arguments, and the tile is drawn
        // with a transparent background color.
        Bitmap initialsBitmap = new GenerarIconoMovimiento(context, Color.TRANSPARENT)
                .getLetterTile(itemsPrecios.get(position).getSubcategorianombre(), itemsPrecios.get(position).getSubcategorianombre(), size, size, 0);
        BitmapDrawable imageActivity = new BitmapDrawable(res, initialsBitmap);
        holder.subcategoriaIV.setImageDrawable(imageActivity);

        holder.subcategoriaET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires this adapter to be built with a FragmentActivity context; any
                // other context throws ClassCastException when the row is tapped.
                FragmentManager fragManager = ((FragmentActivity) context).getSupportFragmentManager();
                // The dialog receives the row position and -1, and is shown under the fragment tag
                // "missiles". The icon listener below opens an identical dialog.
                DFSeleccionarSubcategoria customDialog = new DFSeleccionarSubcategoria(position, -1);
                customDialog.show(fragManager, "missiles");
            }
        });

        holder.subcategoriaIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragManager = ((FragmentActivity) context).getSupportFragmentManager();
                DFSeleccionarSubcategoria customDialog = new DFSeleccionarSubcategoria(position, -1);
                customDialog.show(fragManager, "missiles");
            }
        });

        if (productoItems != null && productoItems.get(position) != null)
            holder.productoET.setText(productoItems.get(position));
        else
            holder.productoET.setText(null);

        holder.productoET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Edits are committed only when focus leaves the field, so text typed while the
                // field still has focus is not yet in the map or the item.
                if (!hasFocus) {
                    // This key comes from the view's id, not from the row index that the bind step
                    // used for the map.
                    int position0 = v.getId();
                    String producto = ((EditText) v).getText().toString();
                    productoItems.put(position0, producto);
                    // The item list is updated through the position captured when this row was
                    // bound.
                    itemsPrecios.get(position).setItem(producto);
                }
            }
        });

        if (precioItems != null && precioItems.get(position) != null)
            holder.precioET.setText(precioItems.get(position));
        else
            holder.precioET.setText(null);

        holder.precioET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    int position0 = v.getId();
                    String precio = ((EditText) v).getText().toString();
                    precioItems.put(position0, precio);
                    // BigDecimal parses plain numbers such as "12.5", but throws
                    // NumberFormatException for "" or "12,5". In that case the item keeps its
                    // earlier price, while precioItems still stores the raw text.
                    try {
                        itemsPrecios.get(position).setPrecio(new java.math.BigDecimal(precio));
                    } catch (NumberFormatException e) {
                        // Precio vacío o no numérico: se conserva el valor anterior
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsPrecios.size();
    }

    public List<DTItemPrecio> getData() {
        return itemsPrecios;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }
}
