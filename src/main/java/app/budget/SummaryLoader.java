/*
 * Builds a report summary for one query. It loads the movements for the query's accounts and date
 * range, hands the page list to the owner's movimientosHolder, and creates one chart parameter
 * object per enabled chart. The summary goes to the emitter as a single item followed by
 * completion.
 */
package app.budget;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;
import com.fentavo.expenless.TiposDatos.DTParams;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import app.movements.MovimientoHelper;
import scheduled.MovementQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class SummaryLoader implements ObservableOnSubscribe<Object> {
    public final ReporteMensualFragment owner;
    public final View view;
    public final DTQueryParms queryParams;
    public final List pageList;

    public SummaryLoader(ReporteMensualFragment owner, View view, DTQueryParms queryParams, List pageList) {
        this.owner = owner;
        this.view = view;
        this.queryParams = queryParams;
        this.pageList = pageList;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        DTCuenta cuenta;
        ReporteMensualFragment owner = this.owner;
        View view = this.view;
        DTQueryParms queryParams = this.queryParams;
        Date startDate = queryParams.getFechaInicio();
        Date endDate = queryParams.getFechaFin();
        Context context = view.getContext();
        FinanzasDataBase database = FinanzasDataBase.getDatabase(context);
        // The currency symbol comes from the first of the owner's accounts, and is "$" when that
        // account is not found.
        String simbolo = ((cuenta = database.getCuentaDao().getDtById(owner.cuentaIds[0])) != null) ? cuenta.getCuentaMonedaSimbolo() : "$";
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("MisFinanzasPref", 0);
        ArrayList movements = MovementQuery.query(view.getContext(), queryParams.getCuentaIds(), queryParams.getFechaInicio(), queryParams.getFechaFin(), owner.movimientosHolder.queryFilter, 0);
        // The owner's holder receives the page list here, before the summary is built.
        owner.movimientosHolder.setItems(pageList);
        ArrayList params = new ArrayList<>();
        // One entry per chart enabled in the preferences, sorted by its saved position.
        int length = view.getResources().getStringArray(R.array.chart_names).length;
        // Chart keys run from 1 to the number of chart names, and a chart with no saved flag
        // counts as enabled. For example, five names with chart 3 turned off give four entries.
        for (int key = 1; key <= length; ++key) {
            if (preferences.getBoolean("ChartEnabled" + key, true)) {
                int val = preferences.getInt("ChartPosition" + key, 0);
                DTParams parms = new DTParams(key, val, owner.cuentaIds, owner.chartOption, 0, -1, true, startDate, endDate);
                parms.setMonedaSimbolo(simbolo);
                parms.setConvertirImporte(owner.settings.convertirImportes);
                parms.setConvertirImportePref(owner.settings.convertirImportes);
                params.add(parms);
            }
        }
        Collections.sort(params);
        // The queried movements are also set as the summary's pending movements, and the sorted
        // chart list becomes its data.
        DTMovimientoResumen resumen = MovimientoHelper.buildResumen(context, queryParams, pageList, movements, false, owner.settings.convertirImportes);
        resumen.setMovimientosPendientes(movements);
        resumen.setData(params);
        emitter.onNext(resumen);
        emitter.onComplete();
    }
}
