/*
 * Declares Room queries over the cuenta table and the cuenta_total source. Two default methods
 * reduce a selection of several account ids to its first account.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;

import java.util.List;

@Dao
public interface CuentaDao {
    @Insert
    public long insertCuenta (Cuenta users);

    /**
     * count(1) counts every row in cuenta. getCountAll runs the same query.
     */
    @Query("SELECT count(1) FROM cuenta ")
    int getCuentasCount();

    @Query("SELECT * FROM cuenta WHERE CuentaId = :CuentaId ")
    public Cuenta findById(int CuentaId);

    @Query("SELECT * FROM cuenta WHERE Nombre = :CuentaNombre")
    public Cuenta findByName(String CuentaNombre);

    @Query("SELECT * FROM cuenta_total")
    public List<DTCuenta> getAllCuentasDT();

    /**
     * The columns are listed by their stored names so that Room can map each one onto the matching
     * DTExportCuenta field. The primary key comes out as CuentaId.
     */
    @Query("SELECT cuenta.CuentaId,cuenta.Nombre,cuenta.Descripcion,cuenta.MonedaId,cuenta.MonedaSimbolo,cuenta.SaldoInicial,cuenta.IconoColorful,cuenta.Icono,cuenta.Color, cuenta.ColorLight FROM cuenta")
    public List<DTExportCuenta> getAllCuentasExport();


    /**
     * Reads only the cuentatotal column, so Room fills only the matching DTCuenta field. It
     * returns null when no row has the given id.
     */
    @Query("SELECT cuentatotal FROM cuenta_total WHERE CuentaID = :CuentaID")
    public DTCuenta getCuentaDT(int CuentaID);

    @Query(value = "SELECT * FROM  cuenta")
    List<Cuenta> getAll();

    @Update
    public void updateCuenta(Cuenta cuenta);

    @Query("SELECT count(1) FROM cuenta")
    public int getCountAll();

    /**
     * Room binds one parameter per array element, so an empty array returns an empty list.
     */
    @Query("SELECT * FROM cuenta where CuentaId IN (:cuentaIds)")
    List<Cuenta> loadAllByIds(int[] cuentaIds);

    @Insert
    public void insertAll(Cuenta... cuentas);
    @Delete
    public void delete(Cuenta cuenta);

    /** The first of several selected accounts, whose currency the charts show. */
    default Cuenta findById(int[] cuentaIds) {
        // Only element 0 is used. An empty array throws ArrayIndexOutOfBoundsException before any
        // query runs.
        return findById(cuentaIds[0]);
    }

    /**
     * Like the method above, this one uses only the first id, here to fetch its account total from
     * cuenta_total. An empty array throws in the same way.
     */
    default DTCuenta getCuentaDT(int[] cuentaIds) {
        return getCuentaDT(cuentaIds[0]);
    }
}
