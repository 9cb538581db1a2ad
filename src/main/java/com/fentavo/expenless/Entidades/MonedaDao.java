/*
 * Declares the reads, inserts and delete for the Moneda table.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MonedaDao {
    @Query("SELECT * FROM Moneda")
    List<Moneda> getAll();

    @Query("SELECT * FROM Moneda WHERE MonedaId IN (:monedaId)")
    List<Moneda> loadAllByIds(int[] monedaId);

    /**
     * Compares the argument with the MonedaSimbolo column using LIKE, so % and _ act as wildcards
     * and ASCII letters match regardless of case; LIMIT 1 keeps only the first match.
     */
    @Query("SELECT * FROM Moneda WHERE MonedaSimbolo LIKE :MonedaDescripcion LIMIT 1")
    Moneda findByName(String MonedaDescripcion);

    @Insert
    long insertMoneda(Moneda moneda);

    @Insert
    void insertAll(Moneda... monedas);

    @Query("SELECT * FROM Moneda WHERE MonedaId = :MonedaId")
    Moneda findById(int MonedaId);

    @Delete
    void delete(Moneda moneda);
}
