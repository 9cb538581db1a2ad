/*
 * Room DAO for transfers. The annotated insert, update and delete methods write Transferencia rows
 * by their primary key. The query methods read transfers either directly, filtered by account,
 * movement, id or date, or joined with Cuenta, Moneda, Movimiento and TipoCambio to fill
 * DTTransferencia and DTExportTransferencia rows. Results map onto their return types by column
 * name, so the joined queries alias columns, for example T_OR.CuentaNombre AS NombreCuentaOrigen.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.util.Date;
import java.util.List;

@Dao
public interface TransferenciaDao {
    /**
     * Uses the default conflict handling, which aborts on a key conflict; rows with
     * TransferenciaId 0 get a new id.
     */
    @Insert
    void insertAll(Transferencia... transferencias);

    /**
     * Matches the row only by TransferenciaId; the other fields of the passed object are not
     * compared.
     */
    @Delete
    void delete(Transferencia transferencia);

    /**
     * Finds the row by TransferenciaId and overwrites all its other columns with the object's
     * values.
     */
    @Update
    void updateTransferencia(Transferencia transferencia);

    /**
     * One parameter is used on both sides, so transfers leaving and entering the account are
     * returned together.
     */
    @Query("SELECT * FROM Transferencia WHERE (CuentaOrigenId = :cuentaId OR CuentaDestinoId = :cuentaId)")
    List<Transferencia> getTransferenciasByCuenta(int cuentaId);

    @Query("SELECT * FROM Transferencia")
    List<Transferencia> getAll();

    @Query("SELECT count(*) FROM Transferencia")
    int getCount();

    /**
     * The IN list is expanded to one placeholder per array element, so an id repeated in the array
     * still returns its row once.
     */
    @Query("SELECT * FROM Transferencia WHERE TransferenciaId IN (:transferenciaIds)")
    List<Transferencia> loadAllByIds(int[] transferenciaIds);

    /**
     * Returns null when no transfer has this id.
     */
    @Query("SELECT * FROM Transferencia WHERE TransferenciaId = :id")
    Transferencia findById(int id);

    /**
     * The movement may be on either side of the transfer; the single return type keeps only the
     * first matching row.
     */
    @Query("SELECT * FROM Transferencia WHERE (MovimientoOrigenId = :movimientoId OR MovimientoDestinoId = :movimientoId)")
    Transferencia findByMovimiento(int movimientoId);

    /**
     * Same filter as findByMovimiento, but the row is mapped onto DTTransferencia by column name,
     * so only same-named fields of that type receive Transferencia columns.
     */
    @Query("SELECT * FROM Transferencia WHERE (MovimientoOrigenId = :movimientoId OR MovimientoDestinoId = :movimientoId)")
    DTTransferencia findTransferenciaDTByMovimiento(int movimientoId);

    /**
     * Joins each side's movement to its account and that account's currency, using two identical
     * subqueries named T_OR and T_DE. The inner joins drop the transfer when either movement, its
     * account or its currency is missing, giving an empty list. The returned account ids come from
     * each movement's account, not from the stored CuentaOrigenId and CuentaDestinoId.
     */
    @Query("SELECT Transferencia.TransferenciaId, Transferencia.TransferenciaFecha, Transferencia.TransferenciaDescripcion, " +
            "T_OR.CuentaId AS CuentaOrigenId, " +
            "T_OR.CuentaNombre AS CuentaOrigenNombre, " +
            "T_OR.MonedaSimbolo AS CuentaOrigenMonedaSimbolo, " +
            "T_DE.CuentaId AS CuentaDestinoId, " +
            "T_DE.CuentaNombre AS CuentaDestinoNombre, T_DE.MonedaSimbolo AS CuentaDestinoMonedaSimbolo, " +
            "T_OR.CuentaSaldo AS CuentaOrigenSaldo, T_DE.CuentaSaldo AS CuentaDestinoSaldo, " +
            "T_OR.MovimientoId AS MovimientoOrigenId, " +
            "T_OR.MovimientoMonto AS MovimientoOrigenMonto, " +
            "T_DE.MovimientoId AS MovimientoDestinoId, T_DE.MovimientoMonto AS MovimientoDestinoMonto, " +
            "Transferencia.MovimientoTipoCambio AS MovimientoTipoCambio" +
            " FROM ((Transferencia " +
            "INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.CuentaSaldo, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId) AS T_OR ON Transferencia.MovimientoOrigenId = T_OR.MovimientoId)" +
            " INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.CuentaSaldo, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId) AS T_DE ON Transferencia.MovimientoDestinoId = T_DE.MovimientoId)" +
            " WHERE Transferencia.TransferenciaId = :id")
    List<Transferencia> findByTransferencia(int id);

    /**
     * Each side also joins TipoCambio rows whose CuentaIdOrigen equals the account's MonedaId and
     * whose CuentaIdDestino is 1, exposing that row's TipoCambio as Ve. Because the joins are
     * inner, a transfer repeats once per matching combination: two matches for the origin and one
     * for the destination return it twice, and none on either side drops it. There is no WHERE, so
     * all transfers are considered.
     */
    @Query("SELECT Transferencia.TransferenciaId, Transferencia.TransferenciaFecha, " +
            "T_OR.CuentaNombre AS NombreCuentaOrigen, " +
            "T_DE.CuentaNombre AS NombreCuentaDestino, " +
            "T_OR.MonedaId AS MonedaIdOrigen, " +
            "T_DE.MonedaId AS MonedaIdDestino, " +
            "T_OR.MonedaSimbolo AS SimboloOrigen, " +
            "T_DE.MonedaSimbolo AS SimboloDestino, " +
            "T_OR.MovimientoMonto AS MovimientoOrigenMonto, " +
            "T_DE.MovimientoMonto AS MovimientoDestinoMonto, " +
            "T_OR.Ve AS VeOrigen, T_DE.Ve AS VeDestino, " +
            "Transferencia.MovimientoTipoCambio AS MovimientoTipoCambio" +
            " FROM ((Transferencia " +
            "INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.MonedaId, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto, T.TipoCambio AS Ve" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId" +
            " INNER JOIN TipoCambio T ON T.CuentaIdOrigen = C.MonedaId" +
            " WHERE T.CuentaIdDestino = 1) AS T_OR ON Transferencia.MovimientoOrigenId = T_OR.MovimientoId)" +
            " INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.MonedaId, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto, T.TipoCambio AS Ve" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId" +
            " INNER JOIN TipoCambio T ON T.CuentaIdOrigen = C.MonedaId" +
            " WHERE T.CuentaIdDestino = 1) AS T_DE ON Transferencia.MovimientoDestinoId = T_DE.MovimientoId)")
    List<DTTransferencia> getAllTransferencia();

    /**
     * Reads only stored columns with no joins, so every transfer is returned even if its movements
     * or accounts are gone. The ten columns listed do not include MovimientoTipoCambioOperacion.
     */
    @Query("SELECT Transferencia.TransferenciaId, Transferencia.TransferenciaFecha, " +
            "Transferencia.TransferenciaDescripcion, Transferencia.CuentaOrigenId, " +
            "Transferencia.CuentaDestinoId, Transferencia.MovimientoOrigenId, " +
            "Transferencia.MovimientoDestinoId, Transferencia.MovimientoOrigenMonto, " +
            "Transferencia.MovimientoDestinoMonto, Transferencia.MovimientoTipoCambio " +
            "FROM Transferencia")
    List<DTExportTransferencia> getAllTransferencias();

    /**
     * Uses the same joins as findByTransferencia, without the TipoCambio join. Rows are kept when
     * date() of the stored date falls between date() of each bound, with both ends inclusive.
     */
    @Query("SELECT Transferencia.TransferenciaId, Transferencia.TransferenciaFecha, " +
            "Transferencia.TransferenciaDescripcion, " +
            "T_OR.CuentaId AS CuentaOrigenId, " +
            "T_OR.CuentaNombre AS NombreCuentaOrigen, " +
            "T_DE.CuentaId AS CuentaDestinoId, " +
            "T_DE.CuentaNombre AS NombreCuentaDestino, " +
            "T_OR.MonedaId AS MonedaIdOrigen, " +
            "T_DE.MonedaId AS MonedaIdDestino, " +
            "T_OR.MonedaSimbolo AS SimboloOrigen, " +
            "T_DE.MonedaSimbolo AS SimboloDestino, " +
            "T_OR.MovimientoMonto AS MovimientoOrigenMonto, " +
            "T_DE.MovimientoMonto AS MovimientoDestinoMonto, " +
            "Transferencia.MovimientoTipoCambio AS MovimientoTipoCambio" +
            " FROM ((Transferencia " +
            "INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.MonedaId, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId) AS T_OR ON Transferencia.MovimientoOrigenId = T_OR.MovimientoId)" +
            " INNER JOIN (SELECT C.CuentaId, C.CuentaNombre, C.MonedaId, M.MonedaSimbolo, MC.MovimientoId, MC.MovimientoMonto" +
            " FROM Cuenta C" +
            " INNER JOIN Moneda M ON C.MonedaId = M.MonedaId" +
            " INNER JOIN Movimiento MC ON C.CuentaId = MC.MovimientoCuentaId) AS T_DE ON Transferencia.MovimientoDestinoId = T_DE.MovimientoId)" +
            " WHERE date(Transferencia.TransferenciaFecha) >= date(:dateFrom) AND " +
            "date(Transferencia.TransferenciaFecha) <= date(:dateTo)")
    List<DTTransferencia> getTransferenciaBetweenDates(Date dateFrom, Date dateTo);
}
