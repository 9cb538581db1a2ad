/*
 * Defines the Room table etiqueta, where each row is a tag with a name and a colour string. Room
 * builds rows with the no-argument constructor. App code uses the two @Ignore constructors, and
 * the one-argument form leaves the colour null.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Etiqueta {
        /**
         * The app constructors leave this at 0, so the id is assigned on insert and returned by
         * EtiquetaDao.insertEtiqueta.
         */
        @PrimaryKey(autoGenerate = true)
        private int EtiquetaId;

        @ColumnInfo(name = "Nombre")
        private String EtiquetaNombre;

        @ColumnInfo(name = "Color")
        private String EtiquetaColor;

    public Etiqueta() {}

        @Ignore
        public Etiqueta(String etiquetaName) {
                this.EtiquetaNombre = etiquetaName;
        }

    @Ignore
    public Etiqueta(String etiquetaName, String etiquetaColor) {
        this.EtiquetaNombre = etiquetaName;
        this.EtiquetaColor = etiquetaColor;
    }

    public int getEtiquetaId() {
        return EtiquetaId;
    }

    public void setEtiquetaId(int etiquetaId) {
        this.EtiquetaId = etiquetaId;
    }

    public String getEtiquetaNombre() {
        return EtiquetaNombre;
    }

    public void setEtiquetaNombre(String etiquetaNombre) {
        this.EtiquetaNombre = etiquetaNombre;
    }

    public String getEtiquetaColor() {
        return EtiquetaColor;
    }

    public void setEtiquetaColor(String etiquetaColor) {
        this.EtiquetaColor = etiquetaColor;
    }
}
