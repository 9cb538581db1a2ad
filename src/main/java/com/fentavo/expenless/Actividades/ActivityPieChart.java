/*
 * Parses the intent's account list and dates, then loads the movements of those accounts in that
 * period. When MovCategoriaId is set it keeps only that category's movements, and
 * MovimientoHelper.buildCategoryTotals turns what remains into totals. Each total becomes a pie
 * slice coloured from its colour resource name, and the same totals feed the CategoryAmountAdapter
 * below the chart. A missing or unparseable date closes the screen before anything is drawn.
 */
package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.adapters.CategoryAmountAdapter;
import app.movements.MovimientoHelper;

/**
 * Pie of what the accounts "MovCuentaId" (text "[1, 2]") moved between "MovFechaInicio" and
 * "MovFechaFin" (text dd/MM/yyyy hh:mm:ss, that whole day included) in movements of the sign "MovTipoCategoria": per
 * category, or per subcategory of the category "MovCategoriaId" when one is given; the amounts
 * are listed under the pie.
 */
public class ActivityPieChart extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pie_chart);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String texto = intent.getStringExtra("MovCuentaId");
        // Brackets and spaces are stripped before splitting, so "[1, 2]" gives "1" and "2". A
        // missing extra gives no parts, and "[]" splits into one empty part that the loop skips,
        // leaving no accounts.
        String[] partes = texto == null ? new String[0] : texto.replaceAll("[\\[\\] ]", "").split(",");
        List<Integer> lista = new ArrayList<>();
        for (String parte : partes) {
            if (!parte.isEmpty()) {
                lista.add(Integer.parseInt(parte));
            }
        }
        int[] cuentas = new int[lista.size()];
        for (int i = 0; i < cuentas.length; i++) {
            cuentas[i] = lista.get(i);
        }
        // Defaults to -1 when no sign is given. The value is passed unchanged to
        // buildCategoryTotals.
        int tipo = intent.getIntExtra("MovTipoCategoria", -1);
        // 0 means no category filter.
        int categoriaId = intent.getIntExtra("MovCategoriaId", 0);
        Date desde;
        Date hasta;
        try {
            // hh is the 12-hour field and the pattern has no AM/PM marker, so a time such as
            // 12:30:00 parses as 00:30. A formatter is created per call, so no instance is shared.
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
            desde = formato.parse(intent.getStringExtra("MovFechaInicio"));
            hasta = formato.parse(intent.getStringExtra("MovFechaFin"));
        } catch (ParseException | NullPointerException e) {
            finish();
            return;
        }

        List<DTMovimiento> movimientos = new ArrayList<>();
        // listFiltered returns a raw list, hence the cast of each element under the unchecked
        // suppression. The trailing arguments are fixed values for this screen.
        for (Object o : FinanzasDataBase.getDatabase(this).getMovimientoDao().listFiltered(cuentas, desde, DateUtils.endOfDay(hasta), 0, false, 0, false)) {
            DTMovimiento m = (DTMovimiento) o;
            // The category filter is applied here in memory, not in the query.
            if (categoriaId == 0 || m.getMovimientoCategoriaId() == categoriaId) {
                movimientos.add(m);
            }
        }
        // Grouping per category is forced off whenever a category filter is set, whatever
        // MovPorCategoria says. Without a filter, MovPorCategoria defaults to true.
        ArrayList<DTCategoriaMonto> montos = MovimientoHelper.buildCategoryTotals(movimientos, tipo, false,
                categoriaId == 0 && intent.getBooleanExtra("MovPorCategoria", true), false, this, null);

        ArrayList<PieEntry> porciones = new ArrayList<>();
        ArrayList<Integer> colores = new ArrayList<>();
        // Amounts are shown in the currency of the first account.
        com.fentavo.expenless.TiposDatos.DTCuenta cuenta = cuentas.length > 0 ? FinanzasDataBase.getDatabase(this).getCuentaDao().getDtById(cuentas[0]) : null;
        // With no accounts, or a first account that is not found, the symbol is empty.
        String simbolo = cuenta != null ? cuenta.getCuentaMonedaSimbolo() : "";
        for (DTCategoriaMonto monto : montos) {
            // Slices use the absolute amount, so a total of -50 gives a slice of size 50.
            porciones.add(new PieEntry(monto.getCategoriaMonto().abs().floatValue(), monto.getCategoriaNombre()));
            // getIdentifier returns 0 for an unknown colour name, and that case falls back to
            // colorAccent.
            int color = getResources().getIdentifier(monto.getCategoriaColor(), "color", getPackageName());
            colores.add(color != 0 ? ContextCompat.getColor(this, color) : ContextCompat.getColor(this, R.color.colorAccent));
        }
        // The empty label leaves the dataset unnamed. The colours line up with the slices, one per
        // total in the same order.
        PieDataSet serie = new PieDataSet(porciones, "");
        serie.setColors(colores);
        PieChart pie = findViewById(R.id.pie_chart);
        pie.setData(new PieData(serie));
        // invalidate makes the chart redraw with the data just set.
        pie.invalidate();

        RecyclerView lista2 = findViewById(R.id.recycler_montos);
        lista2.setLayoutManager(new LinearLayoutManager(this));
        // A legend row opens its category's screen (or, for one category's split, the subcategory's)
        // for these accounts and period.
        lista2.setAdapter(new CategoryAmountAdapter(this, cuentas, 2, montos, categoriaId == 0, desde, hasta, simbolo, true, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
