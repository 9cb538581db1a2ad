/*
 * Defines the Room table deuda, where each row is one debt with a description, a destination, a
 * currency, an amount, the date it was created and the date it is due. The single constructor
 * takes every column, id included, and Room also uses it to build rows it reads. Fields are public
 * and are also exposed through getters and setters.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The foreign key ties monedaId to the Id column of Moneda. A debt whose monedaId has no matching
 * Moneda is rejected. RESTRICT blocks deleting a Moneda row while any debt still refers to it.
 */
@Entity(foreignKeys =@ForeignKey(entity = Moneda.class,
        parentColumns = "Id",
        childColumns = "monedaId",
        onDelete = ForeignKey.RESTRICT))
public class Deuda {
        /**
         * An id of 0 counts as unset, so the insert assigns the next row id.
         */
        @PrimaryKey(autoGenerate = true)
        public int DeudaId;

        @ColumnInfo(name = "Description")
        public String DeudaDescripcion;

        @ColumnInfo(name = "destino")
        public String DeudaDestino;

        /**
         * Must hold an existing Moneda Id because of the foreign key declared above.
         */
        @ColumnInfo(name = "monedaId")
        public int DeudaMonedaId;

        @ColumnInfo(name = "monto")
        public float DeudaMonto;

        @ColumnInfo(name = "FechaGenerada")
        public Date DeudaFechaGenerada;

        @ColumnInfo(name = "FechaLimite")
        public Date DeudaFechaLimite;


        public Deuda(int DeudaId, String DeudaDescripcion, String DeudaDestino, int DeudaMonedaId, float DeudaMonto, Date DeudaFechaGenerada, Date DeudaFechaLimite) {
            this.DeudaId = DeudaId;
            this.DeudaDescripcion = DeudaDescripcion;
            this.DeudaDestino = DeudaDestino;
            this.DeudaMonedaId = DeudaMonedaId;
            this.DeudaMonto = DeudaMonto;
            this.DeudaFechaGenerada = DeudaFechaGenerada;
            this.DeudaFechaLimite = DeudaFechaLimite;
        }

        public int getDeudaId() {
            return DeudaId;
        }

        public void setDeudaId(int id) {
            this.DeudaId = id;
        }

        public String getDeudaDescripcion() {
            return DeudaDescripcion;
        }

        public void setDeudaDescripcion(String description) {
            this.DeudaDescripcion = description;
        }

        public String getDeudaDestino() {
            return DeudaDestino;
        }

        public void setDeudaDestino(String destino) {
            this.DeudaDestino = destino;
        }

        public int getDeudaMonedaId() {
            return DeudaMonedaId;
        }

        public void setDeudaMonedaId(int monedaId) {
            this.DeudaMonedaId = monedaId;
        }

        public float getDeudaMonto() {
            return DeudaMonto;
        }

        public void setDeudaMonto(float monto) {
            this.DeudaMonto = monto;
        }

        public Date getDeudaFechaGenerada() {
            return DeudaFechaGenerada;
        }

        public void setDeudaFechaGenerada(Date fechaGenerada) {
            this.DeudaFechaGenerada = fechaGenerada;
        }

        public Date getDeudaFechaLimite() {
            return DeudaFechaLimite;
        }

        public void setDeudaFechaLimite(Date fechaLimite) {
            this.DeudaFechaLimite = fechaLimite;
        }

}
