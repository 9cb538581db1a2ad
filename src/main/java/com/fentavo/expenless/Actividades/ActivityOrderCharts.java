/*
 * Builds one DTParams per chart name from the MisFinanzasPref preferences, sorts them and shows
 * them in a list where rows can be dragged but not swiped. Each name is paired with the id of the
 * same index from ids(), with its saved position and with its enabled flag. The ItemTouchHelper is
 * kept in a public field and wraps the same adapter the list uses. Leaving by the up arrow answers
 * RESULT_OK.
 */
package com.fentavo.expenless.Actividades;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.ArrayList;
import java.util.Collections;

import app.adapters.ChartOrderAdapter;
import app.util.AdapterSwipeCallback;

/**
 * Order of the summary charts: every chart (name, on/off from "ChartEnabled<id>") in its saved
 * order ("ChartPosition<id>"); a row's handle drags it, and the adapter saves the new order.
 */
public class ActivityOrderCharts extends AppCompatActivity {

    public ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_charts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        String[] nombres = nombres();
        int[] ids = ids();
        ArrayList<DTParams> graficas = new ArrayList<>();
        for (int i = 0; i < nombres.length; i++) {
            int id = ids[i];
            DTParams grafica = new DTParams();
            grafica.setChartId(id);
            // A chart with no saved position falls back to its index, so before any drag the order
            // is the array's. For example, the third name gets id 3 and position 2.
            grafica.setPosicion(prefs.getInt("ChartPosition" + id, i));
            grafica.setDescripcion(nombres[i]);
            // A chart that was never toggled counts as enabled.
            grafica.setHabilitado(prefs.getBoolean("ChartEnabled" + id, true));
            graficas.add(grafica);
        }
        // The order comes from DTParams' natural ordering. With default positions it keeps the
        // array order.
        Collections.sort(graficas);

        ChartOrderAdapter adapter = new ChartOrderAdapter(this, graficas, this);
        RecyclerView lista = findViewById(R.id.recycler_graficas);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(adapter);
        // Swiping is switched off by overriding isItemViewSwipeEnabled, so the helper only moves
        // rows.
        itemTouchHelper = new ItemTouchHelper(new AdapterSwipeCallback(adapter) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(lista);
    }

    /** The names of the listed charts: the report's cards. */
    protected String[] nombres() {
        return getResources().getStringArray(R.array.chart_names);
    }

    /** The id of each name's chart: the report's cards are 1 to N. */
    protected int[] ids() {
        // Sized from nombres(), so there is one id per name. onCreate indexes both arrays with the
        // same i, so a subclass overriding either method must keep their lengths equal.
        int[] ids = new int[nombres().length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Answers RESULT_OK even if nothing was dragged. Back is not handled here and leaves
            // the activity's default result.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
