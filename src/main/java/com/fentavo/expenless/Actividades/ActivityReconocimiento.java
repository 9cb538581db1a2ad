package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

import app.adapters.RecognitionAdapter;
import app.movements.RecognitionHelper;
import app.util.FinanzasUtil;

/**
 * Receipt list (drawer "Receipts"), pending and done; a row opens the receipt screen
 * (RecognitionAdapter). The list is read again on every return to this screen.
 */
public class ActivityReconocimiento extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconocimiento);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_reconocimientos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecognitionAdapter adapter = new RecognitionAdapter();
        adapter.recognitions = loadRecognitions();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every receipt with its account, the number of its items, their total and how many of them
     * became movements (none: pending).
     */
    @SuppressWarnings("unchecked")
    public List<DTReconocimiento> loadRecognitions() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
        List<DTReconocimiento> recognitions = db.getTarjetaCierreDao().listAll();
        DTSubCategoria defecto = FinanzasUtil.getDefaultSubCategoria(this);
        for (DTReconocimiento reconocimiento : recognitions) {
            List<DTReconocimientoItem> items = db.getTipoCambioDao().getItemsByReconocimiento(reconocimiento.getReconocimientoId());
            int movimientos = 0;
            for (DTReconocimientoItem item : items) {
                if (item.getItemMovimientoId() != null && item.getItemMovimientoId() != 0) {
                    movimientos++;
                }
            }
            reconocimiento.setReconocimientoCantItems(items.size());
            reconocimiento.setReconocimientoCantidadMovimientos(movimientos);
            reconocimiento.setReconocimientoMontoTotal(RecognitionHelper.analyzeItems(this, items, defecto).getPrecioTotal());
        }
        return recognitions;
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
