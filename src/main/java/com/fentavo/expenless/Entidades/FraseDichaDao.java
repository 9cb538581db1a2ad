/*
 * Declares the queries on FraseDicha, including joins that pair each FraseDicha row with its
 * Frase, plus a lookup and a delete that act on the Frase table itself.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.fentavo.expenless.TiposDatos.DTFrase;

import java.util.List;

@Dao
public interface FraseDichaDao {
    @Query("SELECT * FROM FraseDicha")
    List<FraseDicha> getAll();

    //Usamos este proceso para saber la lista de las frases dichas
    @Query("SELECT f.FraseId as FraseId, f.FraseDescripcion as FraseDescripcion, f.FraseAutor as FraseAutor, fd.FraseDichaFecha as FraseFecha, f.AutorImagen as FraseIcono FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId ORDER BY fd.FraseDichaFecha DESC")
    List<DTFrase> getAllFrasesDichas();

    /**
     * Same join and ordering as getAllFrasesDichas, capped at cantidad rows, so the latest-dated
     * entries come first.
     */
    @Query("SELECT f.FraseId as FraseId, f.FraseDescripcion as FraseDescripcion, f.FraseAutor as FraseAutor, fd.FraseDichaFecha as FraseFecha, f.AutorImagen as FraseIcono FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId ORDER BY fd.FraseDichaFecha DESC LIMIT :cantidad")
    List<DTFrase> getTopFrasesDichas(int cantidad);

    /**
     * Filters on the referenced FraseId rather than on ItemId, and the inner join drops rows whose
     * Frase no longer exists.
     */
    @Query("SELECT * FROM FraseDicha fd INNER JOIN Frase f ON fd.ReferenciaFraseId = f.FraseId WHERE fd.ReferenciaFraseId IN (:idCache)")
    List<FraseDicha> loadAllByIds(int[] idCache);

    @Query("SELECT * FROM Frase WHERE FraseId = :FraseId")
    Frase findById(int FraseId);

    @Insert
    void insertAll(FraseDicha... fraseDichas);

    @Delete
    void delete(Frase frase);
}
