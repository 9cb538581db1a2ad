/*
 * Shows accounts in a list, using one of two row layouts chosen by hideBalance: item_cuenta_name
 * when balances are hidden and item_cuenta otherwise. Each row gets the account's name, a currency
 * description, and an icon on a coloured card, with the icon and colour found by resource name.
 * When balances are shown, the row also gets the balance and the movement count. getData returns
 * the list passed in, which is also the list given to the ArrayAdapter superclass.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

public class ListaCuentaAdapter extends ArrayAdapter<DTCuenta> {
    private Context context;
    private LayoutInflater inflter;
    private final List<DTCuenta> cuentas;
    /**
     * This is fixed at construction, so every row of one adapter uses the same layout choice.
     */
    private final boolean hideBalance;

    public ListaCuentaAdapter(Context context, int textViewResourceId, List<DTCuenta> cuentas, boolean hideBalance) {
        super(context, textViewResourceId, cuentas);
        this.context = context;
        this.cuentas = cuentas;
        inflter = (LayoutInflater.from(context));
        this.hideBalance = hideBalance;
    }

    @Override
    public int getCount() {
        return cuentas.size();
    }

    @Override
    public DTCuenta getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View viewcomponent = null;

        if (hideBalance){
            //Usar el inflater para los detalles de la cuenta
            viewcomponent = inflter.inflate(R.layout.item_cuenta_name, null);
        }else{
            //Usar el inflater para los detalles de la cuenta
            viewcomponent = inflter.inflate(R.layout.item_cuenta, null);
        }

        // All six views are looked up in both layouts, so item_cuenta_name must still contain
        // nombreCuenta, descripcionCuenta, iconCuenta and iconCV. The saldoCuenta and
        // cantMovimientos views are only written when balances are shown.
        TextView nombreCuenta = (TextView)viewcomponent.findViewById(R.id.nombreCuenta);
        TextView descripcionCuenta = (TextView)viewcomponent.findViewById(R.id.descripcionCuenta);
        TextView saldoCuenta = (TextView)viewcomponent.findViewById(R.id.saldoCuenta);
        TextView cantMovimientos = (TextView)viewcomponent.findViewById(R.id.cantMovimientos);
        ImageView iconCuenta = (ImageView) viewcomponent.findViewById(R.id.iconCuenta);
        CardView iconCuentaCV = (CardView) viewcomponent.findViewById(R.id.iconCV);

        nombreCuenta.setText(cuentas.get(i).getCuentaNombre());
        nombreCuenta.setTextColor(context.getResources().getColor(R.color.colorBlack));
        descripcionCuenta.setText(cuentas.get(i).getCuentaMonedaFullDescripcion());

        if (!hideBalance){
            // The shown balance is the initial balance plus the running balance. For example, 100
            // and -30 give the currency symbol, a space, and Funciones.convertNumberToString
            // applied to 70.
            saldoCuenta.setText(cuentas.get(i).getCuentaMonedaSimbolo() + " " + Funciones.convertNumberToString(cuentas.get(i).getCuentaSaldoIni().add(cuentas.get(i).getCuentaSaldo())));

            String dashboardCantMovs = context.getResources().getString(R.string.DashboardCantidadMovimientos);
            // The count comes first, then the localized label, joined by a single space.
            cantMovimientos.setText(cuentas.get(i).getCuentaCantMovimientos() + " " + dashboardCantMovs);
        }

        Resources resources = viewcomponent.getResources();
        iconCuenta.setImageResource(context.getResources().getIdentifier(cuentas.get(i).getCuentaIcono(), "drawable", context.getPackageName()));
        // The card colour is resolved by name in the same way as the icon, within this app's
        // package.
        iconCuentaCV.setCardBackgroundColor(resources.getColor(context.getResources().getIdentifier(cuentas.get(i).getCuentaCircleColor(), "color", context.getPackageName())));
        return viewcomponent;
    }

    public List<DTCuenta> getData()
    {
        return cuentas;
    }
}
