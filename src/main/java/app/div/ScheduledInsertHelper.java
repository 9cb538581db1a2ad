/*
 * Turns scheduled movements into stored movements. generate asks ocurrencia for each item's k-th
 * date, drops dates already stored or not yet due, and passes the rest to crear, which applies
 * that day's exclusions and inserts a movement or a transfer's two legs plus the transfer row.
 * generate returns the inserted movements and writes each item's new last date once.
 */
package app.div;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.finance.dao.ExclusionEntity;
import app.finance.dao.MovimientoData;
import app.finance.dao.TransferenciaRow;
import app.util.DateUtils;

/**
 * Generates the due occurrences of scheduled movements. Occurrence k falls at the start date plus
 * k periods of the frequency (1 daily, 2 every two weeks, 3 monthly, 4 quarterly, 5 weekly,
 * 6 half-yearly, 7 yearly, 8 every two months); occurrences up to today, from the enabled date on,
 * after the last generated one, before the end date and within the repetitions are stored. An
 * exclusion of that day that skips it (action 1 or 2) is honoured; one that changes it (action 3)
 * gives its amount, account, subcategory and description. A scheduled transfer stores both legs
 * and the transfer.
 */
public final class ScheduledInsertHelper {

    public static ArrayList<DTMovimiento> generate(Activity activity, List<DTMovimientoProgramado> programados) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        ArrayList<DTMovimiento> generados = new ArrayList<>();
        // Due means no later than the end of today, so an occurrence at any hour today is
        // generated.
        Date hoy = DateUtils.endOfDay(DateUtils.now());
        for (DTMovimientoProgramado mp : programados) {
            Date inicio = mp.getMovimientoProgramadoFecha();
            if (!mp.isMovimientoProgramadoHabilitado() || inicio == null) {
                continue;
            }
            Date ultimo = mp.getMovimientoProgramadoFechaUltimoMov();
            // k restarts at 0 on every call, so all occurrences since the start are recomputed and
            // the check below skips those already stored.
            for (int k = 0; ; k++) {
                Date fecha = ocurrencia(inicio, mp.getMovimientoProgramadoFrecuencia(), k);
                // Stops at the first date past today or past the end date's day, or when k reaches
                // a positive repetition count: a count of 3 allows k = 0, 1, 2. An unknown
                // frequency gives null at k = 1, so it yields at most one date.
                if (fecha == null || fecha.after(hoy)
                        || (mp.getMovimientoProgramadoFin() != null && fecha.after(DateUtils.endOfDay(mp.getMovimientoProgramadoFin())))
                        || (mp.getMovimientoProgramadoCantRep() != null && mp.getMovimientoProgramadoCantRep() > 0 && k >= mp.getMovimientoProgramadoCantRep())) {
                    break;
                }
                // With weekly frequency and the last date at start plus 7 days, k = 0 and 1 are
                // skipped here and k = 2 is the first that can be stored.
                if ((ultimo != null && !fecha.after(ultimo))
                        || (mp.getMovimientoProgramadoFechaHabilitado() != null && fecha.before(DateUtils.startOfDay(mp.getMovimientoProgramadoFechaHabilitado())))) {
                    continue;
                }
                DTMovimiento movimiento = crear(db, mp, fecha);
                if (movimiento != null) {
                    generados.add(movimiento);
                }
                // Advanced even when crear returned null, so a day skipped by an exclusion is not
                // examined again in a later call.
                mp.setMovimientoProgramadoFechaUltimoMov(fecha);
                mp.setMovProgSeModificoFechaUltimoMov(true);
            }
            // One write per item, after the loop, rather than one per occurrence.
            if (mp.isMovProgSeModificoFechaUltimoMov()) {
                db.getScheduledMovementDao().updateFechaUltimoMov(mp.getMovimientoProgramadoId(), mp.getMovimientoProgramadoFechaUltimoMov());
            }
        }
        return generados;
    }

    /**
     * Occurrence k is k steps of the frequency from the start, never from the previous occurrence:
     * frequency 2 with k = 3 gives 42 days after the start.
     */
    public static Date ocurrencia(Date inicio, int frecuencia, int k) {
        switch (frecuencia) {
            case 1: return DateUtils.addDays(k, inicio);
            case 2: return DateUtils.addDays(14 * k, inicio);
            case 3: return DateUtils.addMonths(k, inicio);
            case 4: return DateUtils.addMonths(3 * k, inicio);
            case 5: return DateUtils.addDays(7 * k, inicio);
            case 6: return DateUtils.addMonths(6 * k, inicio);
            case 7: return DateUtils.addYears(k, inicio);
            case 8: return DateUtils.addMonths(2 * k, inicio);
            default: return k == 0 ? inicio : null;
        }
    }

    /**
     * Returns the origin movement, or null with nothing written when an exclusion skips the day.
     */
    private static DTMovimiento crear(FinanzasDataBase db, DTMovimientoProgramado mp, Date fecha) {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoFecha(fecha);
        m.setMovimientoFechaCreacion(DateUtils.now());
        m.setMovimientoCuentaId(mp.getMovimientoProgramadoCuentaId());
        m.setMovimientoSubCategoriaId(mp.getMovimientoProgramadoSubCategoriaId());
        m.setMovimientoImporte(mp.getMovimientoProgramadoImporte());
        m.setMovimientoSigno(mp.getMovimientoProgramadoSigno());
        m.setMovimientoNombre(mp.getMovimientoProgramadoNombre());
        m.setMovimientoDescripcion(mp.getMovimientoProgramadoDescripcion());
        m.setMovimientoMovimientoProgramadoId(mp.getMovimientoProgramadoId());
        m.setMovimientoProgramadoFSId(mp.getMovimientoProgramadoFSId());
        ExclusionEntity cambio = null;
        // The query spans the whole day of the occurrence, so an exclusion at any hour of that day
        // applies; rows come back ordered by date.
        ArrayList<ExclusionEntity> exclusiones = db.getExclusionDao().findExclusionsBetween(
                mp.getMovimientoProgramadoId(), DateUtils.startOfDay(fecha), DateUtils.endOfDay(fecha));
        for (ExclusionEntity ex : exclusiones) {
            // A skip returns before any insert, even if a change exclusion was seen earlier in the
            // list.
            if (ex.accion == 1 || ex.accion == 2) {
                return null;
            }
            // A change always replaces the amount and description, even with null, but account and
            // subcategory only when given; with several changes, the last one in date order wins.
            if (ex.accion == 3) {
                cambio = ex;
                m.setMovimientoImporte(ex.importe);
                if (ex.cuentaId != null) {
                    m.setMovimientoCuentaId(ex.cuentaId);
                }
                if (ex.subcategoriaId != null) {
                    m.setMovimientoSubCategoriaId(ex.subcategoriaId);
                }
                m.setMovimientoDescripcion(ex.descripcion);
                m.setMovimientoExclusionId(ex.id);
                m.setMovimientoExclusionFSId(ex.fsId);
                m.setMovimientoExclusionAccion(ex.accion);
            }
        }
        Integer destinoId = mp.getMovProgTransfCuentaDestinoId();
        // No destination, or 0, means a plain movement with a single insert.
        if (destinoId == null || destinoId == 0) {
            m.setMovimientoId((int) db.getMovimientoDao().insertMovimiento(new MovimientoData(m)));
            return m;
        }
        // A changed occurrence of a scheduled transfer (exclusion 3) carries its own amounts,
        // destination and rate.
        if (cambio != null && cambio.transfCuentaDestinoId != null && cambio.transfCuentaDestinoId != 0) {
            destinoId = cambio.transfCuentaDestinoId;
        }
        // The origin leg always leaves the account with sign -1, and its amount is the change's
        // amount or the item's origin amount, replacing the amount set above.
        m.setMovimientoSigno(-1);
        m.setMovimientoImporte(cambio != null ? cambio.importe : mp.getMovProgTransfOrigenImporte());
        m.setMovProgTransfCuentaDestinoId(destinoId);
        m.setMovProgTransfOrigenImporte(m.getMovimientoImporte());
        // Each transfer field takes the change's value when present (operation only when non-zero)
        // and the item's otherwise.
        m.setMovProgTransfDestinoImporte(cambio != null && cambio.transfImporteDestino != null ? cambio.transfImporteDestino : mp.getMovProgTransfDestinoImporte());
        m.setMovProgTransfTipoCambioImp(cambio != null && cambio.importeTipoCambio != null ? cambio.importeTipoCambio : mp.getMovProgTransfTipoCambioImp());
        m.setMovProgTransfTipoCambioOperacion(cambio != null && cambio.operacion != 0 ? cambio.operacion : mp.getMovProgTransfTipoCambioOperacion());
        // The origin leg is inserted before the destination leg and the transfer row, because the
        // transfer row needs both generated ids.
        m.setMovimientoId((int) db.getMovimientoDao().insertMovimiento(new MovimientoData(m)));
        // The destination leg copies date, creation time, subcategory, name and description from
        // the origin, with sign +1, the destination account and the destination amount.
        DTMovimiento destino = new DTMovimiento();
        destino.setMovimientoFecha(fecha);
        destino.setMovimientoFechaCreacion(m.getMovimientoFechaCreacion());
        destino.setMovimientoCuentaId(destinoId);
        destino.setMovimientoSubCategoriaId(m.getMovimientoSubCategoriaId());
        destino.setMovimientoImporte(m.getMovProgTransfDestinoImporte());
        destino.setMovimientoSigno(1);
        destino.setMovimientoNombre(m.getMovimientoNombre());
        destino.setMovimientoDescripcion(m.getMovimientoDescripcion());
        destino.setMovimientoMovimientoProgramadoId(mp.getMovimientoProgramadoId());
        destino.setMovimientoId((int) db.getMovimientoDao().insertMovimiento(new MovimientoData(destino)));
        DTTransferencia transferencia = new DTTransferencia();
        transferencia.setTransferenciaFecha(fecha);
        transferencia.setTransferenciaDescripcion(m.getMovimientoDescripcion());
        transferencia.setCuentaOrigenId(m.getMovimientoCuentaId());
        transferencia.setCuentaDestinoId(destinoId);
        transferencia.setMovimientoOrigenId(m.getMovimientoId());
        transferencia.setMovimientoDestinoId(destino.getMovimientoId());
        transferencia.setMovimientoOrigenMonto(m.getMovimientoImporte());
        transferencia.setMovimientoDestinoMonto(destino.getMovimientoImporte());
        transferencia.setMovimientoTipoCambioImp(m.getMovProgTransfTipoCambioImp());
        transferencia.setMovimientoTipoCambioOperacion(m.getMovProgTransfTipoCambioOperacion());
        transferencia.setTransferenciaMovProgId(mp.getMovimientoProgramadoId());
        db.getTransferenciaDao().insertTransferencia(new TransferenciaRow(transferencia));
        // Only the origin leg goes back to generate; the destination leg and transfer row are
        // stored but not returned.
        return m;
    }
}
