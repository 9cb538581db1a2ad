/*
 * Room entity for a named amount within a budget. Each row points at its parent Presupuesto
 * through GrupoPresupuestoId, and the foreign key deletes the row when that budget is deleted.
 * PresupuestoItem rows in turn reference GrupoId to record which categories the amount covers.
 */
package com.fentavo.expenless.Entidades;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "PresupuestoGrupo",
        foreignKeys = {@ForeignKey(entity = Presupuesto.class,
                            parentColumns = "PresupuestoId",
                            childColumns = "GrupoPresupuestoId",
                            onDelete = CASCADE)
                    }
)
public class PresupuestoGrupo {

    // The constructor leaves this at 0, so an insert lets SQLite assign the id; insertGrupo
    // returns the new value rather than writing it back here.
    @PrimaryKey(autoGenerate = true)
    private int GrupoId;

    // Indexed because it is the foreign-key column that the joins and the cascade delete use.
    @ColumnInfo(index = true)
    private int GrupoPresupuestoId;

    @ColumnInfo
    private String GrupoDescripcion;

    // Stored as a float, so amounts carry single-precision rounding.
    @ColumnInfo
    private float PresupuestoMonto;

    public PresupuestoGrupo(int grupoPresupuestoId, float presupuestoMonto, String grupoDescripcion) {
        GrupoPresupuestoId = grupoPresupuestoId;
        PresupuestoMonto = presupuestoMonto;
        GrupoDescripcion = grupoDescripcion;
    }

    public int getGrupoId() {
        return GrupoId;
    }

    public void setGrupoId(int grupoId) {
        GrupoId = grupoId;
    }

    public int getGrupoPresupuestoId() {
        return GrupoPresupuestoId;
    }

    public void setGrupoPresupuestoId(int grupoPresupuestoId) {
        GrupoPresupuestoId = grupoPresupuestoId;
    }

    public String getGrupoDescripcion() {
        return GrupoDescripcion;
    }

    public void setGrupoDescripcion(String grupoDescripcion) {
        GrupoDescripcion = grupoDescripcion;
    }

    public float getPresupuestoMonto() {
        return PresupuestoMonto;
    }

    public void setPresupuestoMonto(float presupuestoMonto) {
        PresupuestoMonto = presupuestoMonto;
    }
}
