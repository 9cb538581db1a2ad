package common;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.finance.dao.ScheduledMovement;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import callbacks.InsertGeneratedCallback;

/**
 * Scheduled movements in the splash synchronisation: download (the fields MovProgSerializer
 * writes), local cleanup of the ones deleted, and upload of the movements generated from them.
 */
public final class MovementQuery {

    public static void fetchScheduled(String uid, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                .collection("movimientos_programados").get().addOnCompleteListener(listener);
    }

    /** Stores the downloaded scheduled movements locally (by FSId) and returns them. */
    public static ArrayList<DTMovimientoProgramado> parseScheduled(Activity activity, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTMovimientoProgramado> resultado = new ArrayList<>();
        for (QueryDocumentSnapshot document : task.getResult()) {
            if (!document.getData().containsKey("MovimientoProgramadoNombre")) {
                continue;
            }
            DTMovimientoProgramado existente = db.getReconocimientoDao().getByFsId(document.getId());
            DTMovimientoProgramado mp = existente == null ? new DTMovimientoProgramado() : existente;
            mp.setMovimientoProgramadoFSId(document.getId());
            mp.setMovimientoProgramadoNombre(document.getString("MovimientoProgramadoNombre"));
            mp.setMovimientoProgramadoDescripcion(document.getString("MovimientoProgramadoDescripcion"));
            mp.setMovimientoProgramadoImporte(decimal(document.getString("MovimientoProgramadoImporte")));
            mp.setMovimientoProgramadoSigno(entero(document.getLong("MovimientoProgramadoSigno")));
            mp.setMovimientoProgramadoFechaCreacion(fecha(document.get("MovimientoProgramadoFechaCreacion")));
            DTCuenta cuenta = db.getCuentaDao().getDtByFsId(document.getString("MovimientoProgramadoCuentaFSId"));
            if (cuenta != null) {
                mp.setMovimientoProgramadoCuentaId(cuenta.getCuentaId());
            }
            DTSubCategoria sub = db.getMonedaDao().getByFsId(document.getString("MovimientoProgramadoSubCategoriaFSId"));
            if (sub != null) {
                mp.setMovimientoProgramadoSubCategoriaId(sub.getSubCategoriaId());
            }
            mp.setMovimientoProgramadoFrecuencia(entero(document.getLong("MovimientoProgramadoFrecuencia")));
            mp.setMovimientoProgramadoDia(entero(document.getLong("MovimientoProgramadoDia")));
            mp.setMovimientoProgramadoMes(entero(document.getLong("MovimientoProgramadoMes")));
            mp.setMovimientoProgramadoAnio(entero(document.getLong("MovimientoProgramadoAnio")));
            mp.setMovimientoProgramadoDiaSemana(entero(document.getLong("MovimientoProgramadoDiaSemana")));
            mp.setMovimientoProgramadoFecha(fecha(document.get("MovimientoProgramadoFecha")));
            mp.setMovimientoProgramadoFin(fecha(document.get("MovimientoProgramadoFin")));
            mp.setMovimientoProgramadoDiaFin(entero(document.getLong("MovimientoProgramadoDiaFin")));
            mp.setMovimientoProgramadoMesFin(entero(document.getLong("MovimientoProgramadoMesFin")));
            mp.setMovimientoProgramadoAnioFin(entero(document.getLong("MovimientoProgramadoAnioFin")));
            Long cantRep = document.getLong("MovimientoProgramadoCantRep");
            mp.setMovimientoProgramadoCantRep(cantRep == null ? null : cantRep.intValue());
            mp.setMovimientoProgramadoHabilitado(Boolean.TRUE.equals(document.getBoolean("MovimientoProgramadoHabilitado")));
            mp.setMovimientoProgramadoFechaHabilitado(fecha(document.get("MovimientoProgramadoFechaHabilitado")));
            mp.setMovimientoProgramadoFechaUltimoMov(fecha(document.get("MovimientoProgramadoUltimoMov")));
            DTCuenta destino = db.getCuentaDao().getDtByFsId(document.getString("MovProgTransfCuentaDestinoFSId"));
            if (destino != null) {
                mp.setMovProgTransfCuentaDestinoId(destino.getCuentaId());
            }
            mp.setMovProgTransfOrigenImporte(decimal(document.getString("MovProgTransfOrigenImporte")));
            mp.setMovProgTransfDestinoImporte(decimal(document.getString("MovProgTransfDestinoImporte")));
            mp.setMovProgTransfTipoCambioImp(decimal(document.getString("MovProgTransfTipoCambioImp")));
            mp.setMovProgTransfTipoCambioOperacion(entero(document.getLong("MovProgTransfTipoCambioOperacion")));
            if (existente == null) {
                mp.setMovimientoProgramadoId((int) db.getReconocimientoDao().insert(new ScheduledMovement(mp)));
            } else {
                db.getReconocimientoDao().update(new ScheduledMovement(mp));
            }
            resultado.add(mp);
        }
        return resultado;
    }

    /** Removes locally the scheduled movements deleted on this device, with their tags and exclusions. */
    public static void clearScheduled(Activity activity) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTMovimientoProgramado> borrados = (ArrayList<DTMovimientoProgramado>) db.getReconocimientoDao().listDeleted();
        for (DTMovimientoProgramado mp : borrados) {
            db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(mp.getMovimientoProgramadoId());
            db.getReconocimientoItemDao().deleteExclusionsByMovimiento(mp.getMovimientoProgramadoId());
            db.getReconocimientoDao().deleteById(mp.getMovimientoProgramadoId());
        }
    }

    /**
     * Deletes a scheduled movement (when confirmed) with its tag links and exclusions; the
     * movements it already generated stay.
     */
    public static void deleteMovimientoProgramado(Context context, int id, boolean confirmado) {
        if (confirmado) {
            FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
            db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(id);
            db.getReconocimientoItemDao().deleteExclusionsByMovimiento(id);
            db.getReconocimientoDao().deleteById(id);
        }
    }

    /**
     * Removes the deleted scheduled movement's document and stamps lastUpdateMovProg. The movements
     * it generated keep their own documents.
     */
    public static void syncScheduledDelete(String uid, DTMovimientoProgramado mp, List<DTMovimiento> generados,
                                           OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        WriteBatch batch = firestore.batch();
        if (mp.getMovimientoProgramadoFSId() != null) {
            batch.delete(usuario.collection("movimientos_programados").document(mp.getMovimientoProgramadoFSId()));
        }
        batch.update(usuario, "lastUpdateMovProg", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
    }

    /** Uploads the movements generated from the scheduled ones; the callback goes on with the download. */
    public static void insertGenerated(AppCompatActivity activity, int step, String uid, List<DTMovimientoProgramado> movimientosProgramados,
                                       ArrayList<DTMovimiento> movimientos, InsertGeneratedCallback callback) {
        MovimientoHelper.uploadPending(activity, movimientos, 0, movimientos.size(), uid, callback);
    }

    private static BigDecimal decimal(String texto) {
        return texto == null ? null : new BigDecimal(texto);
    }

    private static int entero(Long valor) {
        return valor == null ? 0 : valor.intValue();
    }

    private static Date fecha(Object valor) {
        return valor instanceof Timestamp ? ((Timestamp) valor).toDate() : (Date) valor;
    }
}
