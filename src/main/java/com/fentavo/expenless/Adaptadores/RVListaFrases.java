/*
 * Displays a list of DTFrase entries in a RecyclerView, one item_frase row each, splitting each
 * entry's date into a day number and a short month next to its description and author. The adapter
 * keeps the list it was given, not a copy, so getData returns that same list, and changes made
 * through it appear once the adapter is notified.
 */
package com.fentavo.expenless.Adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFrase;

import java.util.List;

public class RVListaFrases extends RecyclerView.Adapter<RVListaFrases.ViewHolderFrase> {

    private final List<DTFrase> frases;

    public RVListaFrases(List<DTFrase> frases) {
        this.frases = frases;
    }

    /**
     * Holds the four text views of one row so binding does not search the layout again each time.
     */
    public static class ViewHolderFrase extends RecyclerView.ViewHolder {
        private final TextView FraseDia;
        private final TextView FraseMes;
        private final TextView FraseDescripcion;
        private final TextView FraseAutor;

        private ViewHolderFrase(View itemView) {
            super(itemView);
            FraseDia =  itemView.findViewById(R.id.fraseDayTV);
            FraseMes = itemView.findViewById(R.id.fraseMonthTV);
            FraseDescripcion = itemView.findViewById(R.id.fraseDescripcionET);
            FraseAutor = itemView.findViewById(R.id.fraseAutorET);
        }

    }

    @NonNull
    @Override
    public RVListaFrases.ViewHolderFrase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RVListaFrases.ViewHolderFrase(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frase, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RVListaFrases.ViewHolderFrase holder, final int posItem) {
        // Reads the entry's date twice through DateUtils: once for the day of the month, shown as
        // a plain number, and once for the month name.
        holder.FraseDia.setText(String.valueOf(DateUtils.getDayOfMonth(frases.get(posItem).getFraseFecha())));
        // substring(0,3) keeps the first three characters and needs a month name at least that
        // long, otherwise it throws StringIndexOutOfBoundsException.
        holder.FraseMes.setText(DateUtils.getMonthName(frases.get(posItem).getFraseFecha()).substring(0,3));
        holder.FraseDescripcion.setText(frases.get(posItem).getFraseDescripcion());
        holder.FraseAutor.setText(frases.get(posItem).getFraseAutor());
    }

    @Override
    public int getItemCount() {
        return frases.size();
    }

    public List<DTFrase> getData() {
        return frases;
    }

}
