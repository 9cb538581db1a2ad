/*
 * Binds currencies into the platform's two-line list item: the description in the first line, code
 * and symbol in the second. The caller sets monedas before the list asks for its count.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.List;

/**
 * Currency rows: description, then code and symbol.
 */
public final class MonedaAdapter extends RecyclerView.Adapter<MonedaAdapter.MonedaHolder> {
    public List<DTMoneda> monedas;
    public AppCompatActivity activity;

    @Override
    public MonedaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The built-in simple_list_item_2 layout provides the text1 and text2 views the holder
        // looks up.
        return new MonedaHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(MonedaHolder holder, int position) {
        DTMoneda moneda = monedas.get(position);
        holder.descripcion.setText(moneda.getMonedaDescripcion());
        // Code and symbol are joined by two spaces, e.g. code "EUR" and symbol "€" give "EUR  €".
        holder.codigo.setText(moneda.getMonedaCodigo() + "  " + moneda.getMonedaSimbolo());
    }

    @Override
    public int getItemCount() {
        // A null monedas here throws a NullPointerException, so the field must be set before the
        // adapter is attached.
        return monedas.size();
    }

    public static final class MonedaHolder extends RecyclerView.ViewHolder {
        public final TextView descripcion;
        public final TextView codigo;

        public MonedaHolder(View itemView) {
            super(itemView);
            descripcion = itemView.findViewById(android.R.id.text1);
            codigo = itemView.findViewById(android.R.id.text2);
        }
    }
}
