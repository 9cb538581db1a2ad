/*
 * Room DAO for TipoCambio: reads of all rows, lookups by id or by account pair, a row count, and
 * insert, update and delete of whole rows.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TipoCambioDao {
    @Query("SELECT * FROM TipoCambio")
    List<TipoCambio> getAll();

    /**
     * Matches the account on either side, so a rate between accounts 1 and 2 is listed for account
     * 1 and for account 2.
     */
    @Query("SELECT * FROM TipoCambio where CuentaIdOrigen = :cuentaId or CuentaIdDestino = :cuentaId")
    List<TipoCambio> getAllByCuenta(int cuentaId);

    @Query("select count(*) from tipocambio")
    int getCount();

    @Query("SELECT * FROM TipoCambio WHERE TipoCambioId = :id LIMIT 1")
    TipoCambio findById(int id);

    /**
     * Direction matters: origin 1 and destination 2 does not find a row stored as origin 2 and
     * destination 1. Returns null when no row matches.
     */
    @Query("SELECT * FROM TipoCambio WHERE CuentaIdOrigen = :cuentaIdOrigen and CuentaIdDestino = :cuentaIdDestino LIMIT 1")
    TipoCambio findByCuentaOrigenDestino(int cuentaIdOrigen, int cuentaIdDestino);

    @Query("SELECT * FROM TipoCambio WHERE TipoCambioId IN (:tipocambioIds)")
    List<TipoCambio> loadAllByIds(int[] tipocambioIds);

    @Insert
    @SuppressWarnings("UnusedReturnValue")
    void insertAll(TipoCambio... tipoCambio);

    @Delete
    void delete(TipoCambio tipoCambio);

    @Update
    void updateTipoCambio(TipoCambio tipocambio);

}
