package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MovimientoProgEtiqueta")
public class MovimientoProgEtiqueta {
    /**
     * With autoGenerate, a key of 0 counts as unset on insert, so a new object left at 0 gets its
     * key from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int MovimientoProgEtiquetaId;
    /**
     * The explicit names are the column names that the DAO queries refer to, so renaming the field
     * alone does not rename the column.
     */
    @ColumnInfo(name = "MovEtiquetaMovProgId")
    private int MovEtiquetaMovProgId;
    @ColumnInfo(name = "MovProgEtiquetaEtiquetaId")
    private int MovProgEtiquetaEtiquetaId;
    //METODOS CONTRUCTORES
    public MovimientoProgEtiqueta() {
    }
    /**
     * The tag id comes first and the scheduled movement id second, the reverse of the field order.
     * The key stays 0 so that the insert assigns one.
     */
    public MovimientoProgEtiqueta(int movProgEtiquetaEtiquetaId, int movEtiquetaMovProgId) {
        this.MovEtiquetaMovProgId = movEtiquetaMovProgId;
        this.MovProgEtiquetaEtiquetaId = movProgEtiquetaEtiquetaId;
    }
    //METODOS SETTER & GETTER
    public int getMovimientoProgEtiquetaId() {
        return MovimientoProgEtiquetaId;
    }

    public void setMovimientoProgEtiquetaId(int movimientoProgEtiquetaId) {
        MovimientoProgEtiquetaId = movimientoProgEtiquetaId;
    }

    public int getMovEtiquetaMovProgId() {
        return MovEtiquetaMovProgId;
    }

    public void setMovEtiquetaMovProgId(int movEtiquetaMovProgId) {
        MovEtiquetaMovProgId = movEtiquetaMovProgId;
    }

    public int getMovProgEtiquetaEtiquetaId() {
        return MovProgEtiquetaEtiquetaId;
    }

    public void setMovProgEtiquetaEtiquetaId(int movProgEtiquetaEtiquetaId) {
        MovProgEtiquetaEtiquetaId = movProgEtiquetaEtiquetaId;
    }
}
