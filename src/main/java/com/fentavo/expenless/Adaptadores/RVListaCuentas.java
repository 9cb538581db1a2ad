/*
 * Shows account cards, each with the account name, currency symbol, formatted balance and an icon.
 * The account list is held by reference and returned by getData. Each bind reads the account at
 * that position and fills the holder's four views. No click handling is attached in this adapter.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Interfaces.ICuentaClick;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.lang.ref.WeakReference;
import java.util.List;

public class RVListaCuentas extends RecyclerView.Adapter<RVListaCuentas.ViewHolderCuenta> {

    Context context;
    FinanzasDataBase finanzasDatabase;

    private final List<DTCuenta> cuentas;

    public RVListaCuentas(Context context, List<DTCuenta> cuentas) {
        this.context = context;
        this.cuentas = cuentas;
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
    }

    @Override
    public ViewHolderCuenta onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cardview_cuenta, parent, false);

        ViewHolderCuenta viewHolder = new ViewHolderCuenta(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderCuenta holder, int position) {
        holder.nombreCuenta.setText(cuentas.get(position).getCuentaNombre());
        holder.monedaCuenta.setText(cuentas.get(position).getCuentaMonedaSimbolo());
        // The balance is turned into display text by Funciones.convertNumberToString, not by a
        // locale formatter here.
        holder.importeCuenta.setText(Funciones.convertNumberToString(cuentas.get(position).getCuentaSaldo()));
        // The icon is stored as a drawable resource name. If no drawable has that name,
        // getIdentifier returns 0 and setImageResource(0) leaves the icon empty.
        holder.iconCuenta.setImageResource(context.getResources().getIdentifier(cuentas.get(position).getCuentaIcono(),"drawable", context.getPackageName()));
    }

    /**
     * Caches the card's icon, name, currency and balance views found in the cardview_cuenta
     * layout.
     */
    public static class ViewHolderCuenta extends RecyclerView.ViewHolder {

        private WeakReference<ICuentaClick> listenerRef;
        private final ImageView iconCuenta;
        private final TextView nombreCuenta;
        private final TextView monedaCuenta;
        private final TextView importeCuenta;
        private TextView cantidadCuenta;

        private ViewHolderCuenta(View itemView) {
            super(itemView);

            iconCuenta = (ImageView) itemView.findViewById(R.id.iconCuenta);
            nombreCuenta = (TextView) itemView.findViewById(R.id.nombreCuenta);
            monedaCuenta = (TextView) itemView.findViewById(R.id.monedaCuenta);
            importeCuenta = (TextView) itemView.findViewById(R.id.importeCuenta);
        }
    }

    @Override
    public int getItemCount() {
        return cuentas.size();
    }

    public List<DTCuenta> getData() { return cuentas; }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
