/*
 * Loads every receipt with its item counts and total off the main thread each time the screen
 * resumes, and hands the list to RecognitionListConsumer on the main thread. The subscription is
 * disposed in onPause, so a load still running when the screen pauses does not deliver its result.
 * The signed-in user id is read once in onCreate into the public usuario field.
 */
package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

import app.adapters.RecognitionAdapter;
import app.movements.RecognitionHelper;
import app.util.FinanzasUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import reconocimiento.RecognitionListConsumer;

/**
 * Receipt list (drawer "Receipts"), pending and done; a row opens the receipt screen
 * (RecognitionAdapter). The list is read again on every return to this screen and bound by
 * RecognitionListConsumer, which fetches the ticket images that are only in the cloud.
 */
public class ActivityReconocimiento extends AppCompatActivity {

    /** The signed-in user whose cloud copy of the tickets the list may download. */
    public static final class Usuario {
        /**
         * Empty when no fsUserId is stored.
         */
        public String uid;
    }

    public RecognitionAdapter adapter;
    public View emptyView;
    public final Usuario usuario = new Usuario();
    /**
     * Holds only the subscription of the latest resume; onPause disposes it and clears it.
     */
    private Disposable cargaDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconocimiento);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emptyView = findViewById(R.id.emptyView);
        // Falls back to an empty string when no user is signed in.
        usuario.uid = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getString("fsUserId", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fromCallable runs loadRecognitions on an io thread. Errors are only logged, so the list
        // shown stays as it was.
        cargaDisposable = Observable.fromCallable(this::loadRecognitions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecognitionListConsumer(this),
                        throwable -> Log.e("ActivityReconocimiento", "loadRecognitions", throwable));
    }

    @Override
    protected void onPause() {
        if (cargaDisposable != null) {
            // Disposing before super.onPause drops a load still in flight, so the consumer is
            // never called for a paused screen. The next onResume starts a fresh load.
            cargaDisposable.dispose();
            cargaDisposable = null;
        }
        super.onPause();
    }

    /**
     * Every receipt with its account, the number of its items, their total and how many of them
     * became movements (none: pending).
     */
    @SuppressWarnings("unchecked")
    public List<DTReconocimiento> loadRecognitions() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
        // Runs on the io scheduler when called from onResume, so these database reads stay off the
        // main thread.
        List<DTReconocimiento> recognitions = db.getReconocimientoDao().listAll();
        // The default subcategory is read once and shared by the analysis of every receipt.
        DTSubCategoria defecto = FinanzasUtil.getDefaultSubCategoria(this);
        for (DTReconocimiento reconocimiento : recognitions) {
            List<DTReconocimientoItem> items = db.getReconocimientoDao2().getItemsByMovimiento(reconocimiento.getReconocimientoId());
            int movimientos = 0;
            for (DTReconocimientoItem item : items) {
                // An item counts as a movement only if its movement id is neither null nor 0; 0 is
                // treated like null.
                if (item.getItemMovimientoId() != null && item.getItemMovimientoId() != 0) {
                    movimientos++;
                }
            }
            // The count and the has-items flag come from the same list, so they agree. Three items
            // give 3 and true, and none give 0 and false.
            reconocimiento.setReconocimientoCantItems(items.size());
            reconocimiento.setReconocimientoTieneItems(!items.isEmpty());
            reconocimiento.setReconocimientoCantidadMovimientos(movimientos);
            // The receipt's total is the getPrecioTotal of analyzeItems over its items.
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
