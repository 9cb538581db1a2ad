/*
 * Room data access interface for Reconocimiento rows; Room generates the SQL for the insert,
 * update and delete methods, and the query methods run the SQL shown.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ReconocimientoDao {
    @Query("SELECT * FROM Reconocimiento ORDER BY ReconocimientoId")
    List<Reconocimiento> getAll();

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM Reconocimiento WHERE ReconocimientoId = :id LIMIT 1")
    Reconocimiento findById(int id);

    /**
     * Room expands the array into one placeholder per element.
     */
    @Query("SELECT * FROM Reconocimiento WHERE ReconocimientoId IN (:contactIds)")
    List<Reconocimiento> loadAllByIds(int[] contactIds);

    @Insert
    void insertAll(Reconocimiento... Reconocimiento);

    @Update
    void updateReconocimiento(Reconocimiento Reconocimiento);

    /**
     * IGNORE skips a conflicting row, and the call then returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertReconocimiento(Reconocimiento Reconocimiento);

    /**
     * Update and delete find the row by its ReconocimientoId primary key.
     */
    @Delete
    void delete(Reconocimiento Reconocimiento);
}
