package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "Reconocimiento")
public class Reconocimiento {
    /**
     * With autoGenerate, an id of 0 is treated as unset, so Room lets SQLite assign the id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ReconocimientoId")
    private int ReconocimientoId;
    @ColumnInfo(name = "ReconocimientoProductos")
    private String ReconocimientoProductos;
    /**
     * The column name keeps the plural spelling used here, and queries must use it exactly.
     */
    @ColumnInfo(name = "ReconocimientosPrecios")
    private String ReconocimientosPrecios;
    @ColumnInfo(name = "ReconocimientoCoincidenListas")
    private boolean ReconocimientoCoincidenListas;
    @ColumnInfo(name = "ReconocimientoFecha")
    private Date ReconocimientoFecha;

    /**
     * The id is not a parameter, so it stays 0 until an insert assigns it or setReconocimientoId
     * is called.
     */
    public Reconocimiento(String ReconocimientoProductos, String ReconocimientosPrecios, boolean ReconocimientoCoincidenListas,
                          Date ReconocimientoFecha) {
        this.ReconocimientoProductos = ReconocimientoProductos;
        this.ReconocimientosPrecios = ReconocimientosPrecios;
        this.ReconocimientoCoincidenListas = ReconocimientoCoincidenListas;
        this.ReconocimientoFecha = ReconocimientoFecha;
    }


    public int getReconocimientoId() {
        return ReconocimientoId;
    }

    public void setReconocimientoId(int reconocimientoId) {
        ReconocimientoId = reconocimientoId;
    }

    public String getReconocimientoProductos() {
        return ReconocimientoProductos;
    }

    public void setReconocimientoProductos(String reconocimientoProductos) {
        ReconocimientoProductos = reconocimientoProductos;
    }

    public String getReconocimientosPrecios() {
        return ReconocimientosPrecios;
    }

    public void setReconocimientosPrecios(String reconocimientosPrecios) {
        ReconocimientosPrecios = reconocimientosPrecios;
    }

    /**
     * Room finds the boolean field through this get-prefixed accessor.
     */
    public boolean getReconocimientoCoincidenListas() {
        return ReconocimientoCoincidenListas;
    }

    public void setReconocimientoCoincidenListas(boolean reconocimientoCoincidenListas) {
        ReconocimientoCoincidenListas = reconocimientoCoincidenListas;
    }

    public Date getReconocimientoFecha() {
        return ReconocimientoFecha;
    }

    public void setReconocimientoFecha(Date reconocimientoFecha) {
        ReconocimientoFecha = reconocimientoFecha;
    }
}
