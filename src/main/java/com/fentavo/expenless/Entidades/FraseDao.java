/*
 * Room DAO for the Frase table, with reads by all, by a set of ids and by single id, plus a row
 * count, a batch insert and a delete.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FraseDao {
    @Query("SELECT * FROM Frase")
    List<Frase> getAll();

    /**
     * An empty array gives no matches.
     */
    @Query("SELECT * FROM Frase WHERE FraseId IN (:frasesID)")
    List<Frase> loadAllByIds(int[] frasesID);

    @Query("select * from Frase where FraseId = :fraseId")
    Frase findById(int fraseId);

    @Query("select count(*) From Frase")
    int getFrasesCount();

    /**
     * Room's default conflict strategy, ABORT, makes a duplicate key throw.
     */
    @Insert
    void insertAll(Frase... frase);

    @Delete
    void delete(Frase frase);


}
