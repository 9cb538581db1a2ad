/*
 * Keeps scheduled movements in the local FinanzasDataBase and in step with the user's Firestore
 * subcollection usuarios/{uid}/movimientos_programados. query expands each enabled schedule into
 * dated occurrences inside a window, applies that day's exclusions, and returns them as pending
 * movements. fetchScheduled starts the download, and parseScheduled takes its completed task and
 * inserts or updates local rows keyed by document id, resolving account and subcategory FSIds to
 * local ids. insertGenerated, syncScheduledDelete and the delete methods change local rows and
 * cloud documents together, and each upload stamps lastUpdateMovProg on the user document.
 */
package scheduled;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import app.finance.dao.ScheduledMovement;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.List;

import app.movements.MovimientoHelper;
import app.util.DateUtils;

/**
 * Scheduled movements (MovimientoProgramado) kept in the local database.
 */
public final class MovementQuery {

    /**
     * Holds only static methods, so no instance is ever created.
     */
    private MovementQuery() {
    }

    /**
     * Deletes a scheduled movement with its tags and exclusions. With borrarMovimientos the
     * movements it generated are deleted too; otherwise they stay as plain movements.
     */
    public static void deleteMovimientoProgramado(Context context, int movimientoProgramadoId, boolean borrarMovimientos) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // With borrarMovimientos, each generated movement goes to
        // MovimientoHelper.deleteMovimiento together with the link, recognition, transfer and
        // removed-id DAOs.
        if (borrarMovimientos) {
            for (DTMovimiento movimiento : (List<DTMovimiento>) db.getMovimientoDao().listByProgramado(movimientoProgramadoId)) {
                MovimientoHelper.deleteMovimiento(db.getMovimientoDao(), db.getReconocimientoLinkDao(),
                        db.getReconocimientoDao2(), db.getTransferenciaDao(), db.getIdRemover(), movimiento);
            }
        } else {
            // A single UPDATE with a bound parameter detaches all the schedule's movements at
            // once, without loading them.
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Movimiento SET MovimientoMovimientoProgramadoId = NULL WHERE MovimientoMovimientoProgramadoId = ?",
                    new Object[]{movimientoProgramadoId});
        }
        // The schedule's exclusion links and exclusions are removed before the schedule row
        // itself.
        db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(movimientoProgramadoId);
        db.getExclusionDao().deleteExclusionsByMovimiento(movimientoProgramadoId);
        db.getScheduledMovementDao().deleteById(movimientoProgramadoId);
    }

    /**
     * The occurrences of the enabled scheduled movements of these accounts that fall in
     * [desde, hasta] and are not generated yet (after their last generated movement), as pending
     * movements with their account and subcategory; an occurrence paid early or skipped (exclusion
     * 1 or 2) is left out, a changed one (exclusion 3) carries its amount, description and
     * exclusion. queryFilter, when a non-empty String, keeps only those whose name or description
     * contains it; signo 0 keeps both signs, -1 or 1 only that sign.
     */
    public static ArrayList<DTMovimiento> query(Context context, int[] cuentaIds, Date desde, Date hasta, Object queryFilter, int signo) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        ArrayList<DTMovimiento> pendientes = new ArrayList<>();
        // Every enabled schedule is read, and account, sign and text are then filtered in memory
        // instead of in the DAO query.
        for (Object o : db.getScheduledMovementDao().getAllEnabled()) {
            DTMovimientoProgramado mp = (DTMovimientoProgramado) o;
            boolean cuenta = false;
            // cuenta becomes true when any id in cuentaIds equals the schedule's account. An empty
            // cuentaIds array leaves it false, so nothing is returned.
            for (int id : cuentaIds) {
                cuenta |= id == mp.getMovimientoProgramadoCuentaId();
            }
            String texto = mp.getMovimientoProgramadoNombre() + " " + mp.getMovimientoProgramadoDescripcion();
            // A schedule is skipped when its account is not listed, when it has no start date,
            // when its sign differs from a non-zero signo, or when a non-empty String filter is
            // missing from texto. The contains test is case-sensitive, and a queryFilter that is
            // not a String, such as null, filters nothing.
            if (!cuenta || mp.getMovimientoProgramadoFecha() == null || (signo != 0 && signo != mp.getMovimientoProgramadoSigno())
                    || (queryFilter instanceof String && !((String) queryFilter).isEmpty() && !texto.contains((String) queryFilter))) {
                continue;
            }
            // ultimo is the date of the last movement already generated, and occurrences on or
            // before it are skipped below so they are not offered twice.
            Date ultimo = mp.getMovimientoProgramadoFechaUltimoMov();
            // Each occurrence is shown as its movement: account, subcategory, and the category type
            // that opens a scheduled transfer's occurrence in the transfer editor.
            DTCuenta cuentaMp = db.getCuentaDao().getDtById(mp.getMovimientoProgramadoCuentaId());
            // sub may be null, and the copy below checks for that before using it.
            DTSubCategoria sub = db.getSubCategoriaDao().getById(mp.getMovimientoProgramadoSubCategoriaId());
            // k counts occurrences from the start date. The loop has no bound of its own and ends
            // only through the break below.
            for (int k = 0; ; k++) {
                // ocurrencia gives the k-th date for the schedule's frequency, and a null result
                // ends the expansion.
                Date fecha = app.div.ScheduledInsertHelper.ocurrencia(mp.getMovimientoProgramadoFecha(), mp.getMovimientoProgramadoFrecuencia(), k);
                // Expansion stops at the first occurrence after hasta or after the end date Fin,
                // or once k reaches a positive repeat count. For example, CantRep 3 yields only k
                // = 0, 1 and 2, while a null or 0 CantRep sets no count limit.
                if (fecha == null || fecha.after(hasta)
                        || (mp.getMovimientoProgramadoFin() != null && fecha.after(mp.getMovimientoProgramadoFin()))
                        || (mp.getMovimientoProgramadoCantRep() != null && mp.getMovimientoProgramadoCantRep() > 0 && k >= mp.getMovimientoProgramadoCantRep())) {
                    break;
                }
                // An occurrence before desde or not after ultimo is skipped, but the loop goes on
                // because later ones may still fall in the window. For example, with ultimo on 10
                // March, an occurrence on 10 March is skipped and one on 10 April is kept.
                if (fecha.before(desde) || (ultimo != null && !fecha.after(ultimo))) {
                    continue;
                }
                // Each occurrence becomes a new movement flagged as pending and linked to the
                // schedule id, with amount, sign, name and description copied from the schedule.
                DTMovimiento m = new DTMovimiento();
                m.setMovimientoFecha(fecha);
                m.setMovimientoCuentaId(mp.getMovimientoProgramadoCuentaId());
                m.setCuentaFromDTCuenta(cuentaMp);
                // Without a subcategory, the movement gets no subcategory data and no category
                // type.
                if (sub != null) {
                    m.setSubcategoriaFromDTSub(sub);
                    m.setMovimientoCategoriaTipo(sub.getCategoriaTipo());
                }
                m.setMovimientoImporte(mp.getMovimientoProgramadoImporte());
                m.setMovimientoSigno(mp.getMovimientoProgramadoSigno());
                m.setMovimientoNombre(mp.getMovimientoProgramadoNombre());
                m.setMovimientoDescripcion(mp.getMovimientoProgramadoDescripcion());
                m.setMovimientoMovimientoProgramadoId(mp.getMovimientoProgramadoId());
                m.setMovimientoPendiente(true);
                boolean excluida = false;
                // Exclusions are searched over the whole calendar day of the occurrence, from
                // start to end of day, so a stored exclusion at any time that day applies.
                for (Object o2 : db.getExclusionDao().findExclusionsBetween(mp.getMovimientoProgramadoId(), DateUtils.startOfDay(fecha), DateUtils.endOfDay(fecha))) {
                    app.finance.dao.ExclusionEntity ex = (app.finance.dao.ExclusionEntity) o2;
                    // excluida accumulates with |=, so one exclusion of action 1 or 2 drops the
                    // occurrence even when an action 3 exclusion is found for the same day.
                    excluida |= ex.accion == 1 || ex.accion == 2;
                    // For action 3, the exclusion's amount and description replace the schedule's,
                    // and its local id, FSId and action are recorded on the movement. If several
                    // action 3 rows match, the last one read wins.
                    if (ex.accion == 3) {
                        m.setMovimientoImporte(ex.importe);
                        m.setMovimientoDescripcion(ex.descripcion);
                        m.setMovimientoExclusionId(ex.id);
                        m.setMovimientoExclusionFSId(ex.fsId);
                        m.setMovimientoExclusionAccion(ex.accion);
                    }
                }
                if (!excluida) {
                    pendientes.add(m);
                }
            }
        }
        // Results are grouped by schedule in the DAO's order, each group in order of k. They are
        // not sorted across schedules.
        return pendientes;
    }

    /** Marks the scheduled movements as downloaded now (last-update stamp of kind 3). */
    public static void refreshLastUpdate(Context context) {
        app.util.FinanzasUtil.saveLastUpdate(context, 3, app.util.DateUtils.now());
    }

    /**
     * Reads all documents of the user's movimientos_programados subcollection in one get. The
     * listener receives the query task, which is the input parseScheduled expects.
     */
    public static void fetchScheduled(String uid, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                .collection("movimientos_programados").get().addOnCompleteListener(listener);
    }

    /** Stores the downloaded scheduled movements locally (by FSId) and returns them. */
    public static ArrayList<DTMovimientoProgramado> parseScheduled(Context activity, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTMovimientoProgramado> resultado = new ArrayList<>();
        // Precondition: the task has completed successfully, since getResult on a failed task
        // throws.
        for (QueryDocumentSnapshot document : task.getResult()) {
            // Documents without a name field are skipped entirely and are neither stored nor
            // returned.
            if (!document.getData().containsKey("MovimientoProgramadoNombre")) {
                continue;
            }
            DTMovimientoProgramado existente = db.getScheduledMovementDao().getByFsId(document.getId());
            // A local row with the same FSId is reused and overwritten field by field, so a
            // repeated download updates rows instead of duplicating them.
            DTMovimientoProgramado mp = existente == null ? new DTMovimientoProgramado() : existente;
            mp.setMovimientoProgramadoFSId(document.getId());
            mp.setMovimientoProgramadoNombre(document.getString("MovimientoProgramadoNombre"));
            mp.setMovimientoProgramadoDescripcion(document.getString("MovimientoProgramadoDescripcion"));
            // Amounts arrive as strings and are parsed by decimal. A missing amount stays null,
            // and a malformed one throws NumberFormatException, which ends the loop.
            mp.setMovimientoProgramadoImporte(decimal(document.getString("MovimientoProgramadoImporte")));
            // Missing numeric fields become 0 through entero.
            mp.setMovimientoProgramadoSigno(entero(document.getLong("MovimientoProgramadoSigno")));
            mp.setMovimientoProgramadoFechaCreacion(fecha(document.get("MovimientoProgramadoFechaCreacion")));
            // When no local account has this FSId, the account id keeps whatever value mp already
            // held.
            DTCuenta cuenta = db.getCuentaDao().getDtByFsId(document.getString("MovimientoProgramadoCuentaFSId"));
            if (cuenta != null) {
                mp.setMovimientoProgramadoCuentaId(cuenta.getCuentaId());
            }
            DTSubCategoria sub = db.getSubCategoriaDao().getByFsId(document.getString("MovimientoProgramadoSubCategoriaFSId"));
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
            // CantRep alone stays null when absent, instead of becoming 0 like the other integers.
            Long cantRep = document.getLong("MovimientoProgramadoCantRep");
            mp.setMovimientoProgramadoCantRep(cantRep == null ? null : cantRep.intValue());
            // Habilitado is true only when the field is exactly true; a missing or null field
            // counts as disabled.
            mp.setMovimientoProgramadoHabilitado(Boolean.TRUE.equals(document.getBoolean("MovimientoProgramadoHabilitado")));
            mp.setMovimientoProgramadoFechaHabilitado(fecha(document.get("MovimientoProgramadoFechaHabilitado")));
            // The cloud field MovimientoProgramadoUltimoMov fills the local FechaUltimoMov, which
            // query uses to skip occurrences already generated.
            mp.setMovimientoProgramadoFechaUltimoMov(fecha(document.get("MovimientoProgramadoUltimoMov")));
            DTCuenta destino = db.getCuentaDao().getDtByFsId(document.getString("MovProgTransfCuentaDestinoFSId"));
            if (destino != null) {
                mp.setMovProgTransfCuentaDestinoId(destino.getCuentaId());
            }
            mp.setMovProgTransfOrigenImporte(decimal(document.getString("MovProgTransfOrigenImporte")));
            mp.setMovProgTransfDestinoImporte(decimal(document.getString("MovProgTransfDestinoImporte")));
            mp.setMovProgTransfTipoCambioImp(decimal(document.getString("MovProgTransfTipoCambioImp")));
            mp.setMovProgTransfTipoCambioOperacion(entero(document.getLong("MovProgTransfTipoCambioOperacion")));
            // A new row is inserted, and the returned row id is cast to int and stored on mp, so
            // the returned objects carry local ids.
            if (existente == null) {
                mp.setMovimientoProgramadoId((int) db.getScheduledMovementDao().insert(new ScheduledMovement(mp)));
            } else {
                db.getScheduledMovementDao().update(new ScheduledMovement(mp));
            }
            // Every stored document is returned, whether it was inserted or updated.
            resultado.add(mp);
        }
        return resultado;
    }

    /** Removes locally the scheduled movements deleted on this device, with their tags and exclusions. */
    public static void clearScheduled(Activity activity) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        // listDeleted supplies the rows marked as deleted. For each one, exclusion links and
        // exclusions go first, then its movements are detached, then the schedule row is removed.
        ArrayList<DTMovimientoProgramado> borrados = (ArrayList<DTMovimientoProgramado>) db.getScheduledMovementDao().listDeleted();
        for (DTMovimientoProgramado mp : borrados) {
            db.getMovimientoProgramadoExclusionDao().deleteByMovimiento(mp.getMovimientoProgramadoId());
            db.getExclusionDao().deleteExclusionsByMovimiento(mp.getMovimientoProgramadoId());
            // Its movements stay as plain ones (those deleted with it come down marked deleted).
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Movimiento SET MovimientoMovimientoProgramadoId = NULL WHERE MovimientoMovimientoProgramadoId = ?",
                    new Object[]{mp.getMovimientoProgramadoId()});
            db.getScheduledMovementDao().deleteById(mp.getMovimientoProgramadoId());
        }
    }

    /**
     * Uploads the movements generated from the scheduled ones, and the new date of the last one
     * generated of each scheduled movement (stamped lastUpdateMovProg), so that the other installs
     * take it and don't generate them again; the callback goes on with the download.
     */
    public static void insertGenerated(AppCompatActivity activity, int step, String uid, List<DTMovimientoProgramado> movimientosProgramados,
                                       ArrayList<DTMovimiento> movimientos, OnCompleteListener<Void> callback) {
        DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(uid);
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        for (DTMovimientoProgramado mp : movimientosProgramados) {
            // Only schedules whose last-generated date changed and that already have a cloud
            // document get an update in the batch.
            if (mp.isMovProgSeModificoFechaUltimoMov() && mp.getMovimientoProgramadoFSId() != null) {
                batch.update(usuario.collection("movimientos_programados").document(mp.getMovimientoProgramadoFSId()),
                        "MovimientoProgramadoUltimoMov", mp.getMovimientoProgramadoFechaUltimoMov());
            }
        }
        // lastUpdateMovProg is stamped even when no schedule needed an update.
        batch.update(usuario, "lastUpdateMovProg", DateUtils.now());
        // The commit is not awaited, so uploading the generated movements starts right away.
        // callback is given to uploadPending, not to the commit.
        batch.commit();
        // uploadPending gets the whole list as the range from 0 to its size.
        MovimientoHelper.uploadPending(activity, movimientos, 0, movimientos.size(), uid, callback);
    }

    /**
     * Returns null for a missing amount string and otherwise parses it exactly as a BigDecimal.
     */
    private static BigDecimal decimal(String texto) {
        return texto == null ? null : new BigDecimal(texto);
    }

    /**
     * A missing Long becomes 0, and values outside the int range are narrowed by intValue.
     */
    private static int entero(Long valor) {
        return valor == null ? 0 : valor.intValue();
    }

    /**
     * Firestore returns dates as Timestamp, which toDate converts. Any other value, including
     * null, is cast to Date, and a value that is not a Date throws ClassCastException.
     */
    private static Date fecha(Object valor) {
        return valor instanceof Timestamp ? ((Timestamp) valor).toDate() : (Date) valor;
    }

    /**
     * Removes the deleted scheduled movement's document and the documents of the movements it had
     * generated (deleted locally with it), and stamps lastUpdateMovProg.
     */
    public static void syncScheduledDelete(String uid, DTMovimientoProgramado mp, List<DTMovimiento> generados,
                                           OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        WriteBatch batch = firestore.batch();
        // A schedule never uploaded has no FSId, so no document delete is queued for it.
        if (mp.getMovimientoProgramadoFSId() != null) {
            batch.delete(usuario.collection("movimientos_programados").document(mp.getMovimientoProgramadoFSId()));
        }
        // The movements are marked deleted, as every movement delete does, so that the other
        // installs' download of changed movements hears of it.
        Date ahora = DateUtils.now();
        // Generated movements without an FSId are skipped. The others get movimientoEliminado true
        // and the shared timestamp instead of a document delete.
        for (DTMovimiento movimiento : generados) {
            if (movimiento.getMovimientoFSId() != null) {
                batch.update(usuario.collection("movimientos").document(movimiento.getMovimientoFSId()),
                        "movimientoEliminado", true, "movimientoFechaActualizacion", ahora);
            }
        }
        // The schedules stamp and the movements stamp take the same ahora value. The listener
        // hears of the commit whether it succeeds or fails.
        batch.update(usuario, "lastUpdateMovProg", ahora);
        batch.update(usuario, "lastUpdateMovimientos", ahora);
        batch.commit().addOnCompleteListener(listener);
    }
}
