/*
 * Handles the tarjetaCierres query for one card in the walk run by
 * ActivityLoadData.downloadCierresForCard. On success, each document that has
 * TarjetaCierreCuentaFSId becomes a closing with its start and end dates and the local account id
 * found through the account's Firestore id. A closing already stored under the same Firestore id
 * is updated to state 2, and a new one is inserted with state 2. The listener then asks the
 * activity for the next position; on failure it shows a toast and the walk stops.
 */
package com.fentavo.expenless.Actividades;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.finance.dao.CardClosingRecord;

public final class CardClosingsListener implements OnCompleteListener<QuerySnapshot> {
    public final ActivityLoadData activity;
    /**
     * index is this card's position in cuentas. Both are handed back so the walk resumes at index
     * + 1.
     */
    public final int index;
    public final List<DTCuenta> cuentas;

    public CardClosingsListener(int index, ActivityLoadData activity, List<DTCuenta> cuentas) {
        this.activity = activity;
        this.index = index;
        this.cuentas = cuentas;
    }

    @Override
    public final void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se trajo cierres tarjeta!.", task.getException());
            ArrayList<DTTarjetaCierre> todosCierres = new ArrayList<>();
            FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
            for (QueryDocumentSnapshot document : task.getResult()) {
                Map<String, Object> dataMap = document.getData();
                if (dataMap.containsKey("TarjetaCierreCuentaFSId")) {
                    String id = document.getId();
                    Map<String, Object> data = document.getData();
                    // The date fields are cast to Firestore Timestamps, so documents must store
                    // them as timestamps.
                    Date fechaIni = ((Timestamp) data.get("TarjetaCierreFechaIni")).toDate();
                    Date fechaFin = ((Timestamp) data.get("TarjetaCierreFechaFin")).toDate();
                    String cuentaFSId = (String) data.get("TarjetaCierreCuentaFSId");
                    DTTarjetaCierre newTarj = new DTTarjetaCierre();
                    newTarj.setTarjetaCierreFechaIni(fechaIni);
                    newTarj.setTarjetaCierreFechaFin(fechaFin);
                    newTarj.setTarjetaCierreCuentaFSId(cuentaFSId);
                    newTarj.setTarjetaCierreFSId(id);
                    // The account must exist locally under this Firestore id, because the lookup
                    // result is dereferenced directly.
                    int cuentaId = db.getCuentaDao().getDtByFsId(cuentaFSId).getCuentaId();
                    newTarj.setTarjetaCierreCuentaId(cuentaId);
                    todosCierres.add(newTarj);
                }
            }
            FinanzasDataBase db2 = FinanzasDataBase.getDatabase(activity);
            for (DTTarjetaCierre cierre : todosCierres) {
                DTTarjetaCierre existing = db2.getTarjetaCierreDao().getByFsId(cierre.getTarjetaCierreFSId());
                // An existing row keeps its stored fields and only has its state set to 2; the
                // downloaded dates are not copied onto it.
                if (existing != null) {
                    existing.setTarjetaCierreEstado(2);
                    db2.getTarjetaCierreDao().update(new CardClosingRecord(existing));
                } else {
                    cierre.setTarjetaCierreEstado(2);
                    db2.getTarjetaCierreDao().insertAndGetId(new CardClosingRecord(cierre));
                }
            }
            activity.downloadCierresForCard(index + 1, cuentas);
        } else {
            Toast.makeText(activity, "Error getting card closings info", Toast.LENGTH_SHORT).show();
        }
    }
}
