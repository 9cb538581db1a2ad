/*
 * Shows a list of Reconocimiento records, each row with a formatted date and a generated
 * letter-tile icon, and tracks which rows are selected. Selection lives in a SparseBooleanArray
 * keyed by list position. toggleSelection flips a position through selectView, removeSelection
 * discards the whole set, and every change calls notifyDataSetChanged so the list redraws. remove
 * deletes a record from the backing list and from the database in one call.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.GenerarIconoMovimiento;
import com.fentavo.expenless.Entidades.Reconocimiento;
import com.fentavo.expenless.R;

import java.util.List;

public class ListaReconocimientoAdapter extends ArrayAdapter<Reconocimiento> {
    LayoutInflater inflter;
    int[] flags;
    Context context;
    /**
     * Kept by reference and also handed to the ArrayAdapter superclass, so getCount, getView and
     * getData all read the caller's own list.
     */
    private final List<Reconocimiento> reconocimientos;

    /**
     * Holds only selected positions, mapped to true; deselected positions are deleted rather than
     * stored as false, so size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds;

    public ListaReconocimientoAdapter(Context context, int resource, List<Reconocimiento> objects) {
        super(context, resource, objects);

        this.context = context;
        this.reconocimientos = objects;
        this.flags = flags;

        inflter = (LayoutInflater.from(context));
        mSelectedItemsIds = new SparseBooleanArray();

    }

    @Override
    public int getCount() {
        return reconocimientos.size();
    }

    @Override
    public Reconocimiento getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A fresh row is inflated on every call and the recycled view argument is overwritten, so
        // nothing carries over from a previously shown row.
        view = inflter.inflate(R.layout.item_reconocimiento, null);

        TextView nombre = (TextView) view.findViewById(R.id.nombreReconocimiento);
        TextView descripcion = (TextView) view.findViewById(R.id.descripcionReconocimiento);
        TextView fecha = (TextView) view.findViewById(R.id.fechaReconocimiento);
        ImageView icon = (ImageView) view.findViewById(R.id.iconReconocimiento);

        FuncionesFecha fFecha = new FuncionesFecha();
        fecha.setText(fFecha.getDateString(reconocimientos.get(i).getReconocimientoFecha()));

        Resources resources = view.getResources();
        // The same dimension is used for both width and height below, so the tile bitmap is
        // square.
        int circleSize = resources.getDimensionPixelSize(R.dimen.size_circulo_subcategoria);

        GenerarIconoMovimiento generarIconoMovimiento = new GenerarIconoMovimiento(context,0);
        // The text arguments are the same constants for every row and are not taken from the
        // record.
        Bitmap bitmap = generarIconoMovimiento.getLetterTile("Reconocimiento","Reconocimiento",circleSize,circleSize,0);

        icon.setImageDrawable(new BitmapDrawable(resources, bitmap));

        return view;
    }

    public List<Reconocimiento> getData(){
        return reconocimientos;
    }

    public void toggleSelection(int position) {
        // A missing key reads as false, so an unselected position becomes selected and a selected
        // one is removed.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // The array is replaced rather than cleared, so a reference taken earlier from
        // getSelectedIds still holds the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Only true is stored; false deletes the key, keeping the invariant described on the
        // field.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds(){
        return mSelectedItemsIds;
    }

    @Override
    public void remove(Reconocimiento object) {
        // The item leaves the in-memory list first, then its database row is deleted, then the
        // list redraws.
        reconocimientos.remove(object);
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);

        // The row is fetched again with findById using the object's id, and that fetched entity is
        // what gets deleted.
        finanzasDataBase.getReconocimientoDao().delete(finanzasDataBase.getReconocimientoDao().findById(object.getReconocimientoId()));

        notifyDataSetChanged();
    }
}
