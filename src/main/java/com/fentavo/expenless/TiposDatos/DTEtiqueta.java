/*
 * Holds a tag: id, name, color, movement count, state and FSId. It is built through one of five
 * constructors or filled through setters. @Keep stops code shrinking from removing or renaming the
 * class. Each field carries a @PropertyName with its lower-camel name.
 */
package com.fentavo.expenless.TiposDatos;

import androidx.annotation.Keep;

import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

@Keep
public class DTEtiqueta implements Serializable {

    @PropertyName("etiquetaId")
    private int EtiquetaId;
    @PropertyName("etiquetaNombre")
    private String EtiquetaNombre;
    @PropertyName("etiquetaColor")
    private String EtiquetaColor;
    @PropertyName("etiquetaCantMov")
    private int EtiquetaCantMov;
    @PropertyName("etiquetaEstado")
    private int EtiquetaEstado;
    @PropertyName("etiquetaFSId")
    private String EtiquetaFSId; //Firebase ID

    /**
     * No-argument constructor, the form an object mapper such as Firestore's needs. All fields
     * keep their Java defaults, 0 or null.
     */
    public DTEtiqueta() {
    }

    public int getEtiquetaCantMov() {
        return EtiquetaCantMov;
    }

    /**
     * Alias of getEtiquetaCantMov. Both getter and setter pairs read and write the single
     * EtiquetaCantMov field, so a count set through one name is returned by the other.
     */
    public int getEtiquetaCantMovimientos() {
        return EtiquetaCantMov;
    }

    public String getEtiquetaColor() {
        return EtiquetaColor;
    }

    public int getEtiquetaEstado() {
        return EtiquetaEstado;
    }

    public String getEtiquetaFSId() {
        return EtiquetaFSId;
    }

    public int getEtiquetaId() {
        return EtiquetaId;
    }

    public String getEtiquetaNombre() {
        return EtiquetaNombre;
    }

    public void setEtiquetaCantMov(int etiquetaCantMov) {
        EtiquetaCantMov = etiquetaCantMov;
    }

    public void setEtiquetaCantMovimientos(int etiquetaCantMovimientos) {
        EtiquetaCantMov = etiquetaCantMovimientos;
    }

    public void setEtiquetaColor(String etiquetaColor) {
        EtiquetaColor = etiquetaColor;
    }

    public void setEtiquetaEstado(int etiquetaEstado) {
        EtiquetaEstado = etiquetaEstado;
    }

    public void setEtiquetaFSId(String etiquetaFSId) {
        EtiquetaFSId = etiquetaFSId;
    }

    public void setEtiquetaId(int etiquetaId) {
        EtiquetaId = etiquetaId;
    }

    public void setEtiquetaNombre(String etiquetaNombre) {
        EtiquetaNombre = etiquetaNombre;
    }

    public DTEtiqueta(int etiquetaId, String etiquetaNombre, String etiquetaColor) {
        this.EtiquetaId = etiquetaId;
        this.EtiquetaNombre = etiquetaNombre;
        this.EtiquetaColor = etiquetaColor;
    }

    /**
     * Name-only constructor. The color defaults to "category1", while id, count and state stay 0
     * and FSId stays null.
     */
    public DTEtiqueta(String etiquetaNombre) {
        this.EtiquetaNombre = etiquetaNombre;
        this.EtiquetaColor = "category1";
    }

    /**
     * Same as the three-argument constructor plus the FSId; count and state stay 0.
     */
    public DTEtiqueta(int etiquetaId, String etiquetaNombre, String etiquetaColor, String extiquetaFSId) {
        this.EtiquetaId = etiquetaId;
        this.EtiquetaNombre = etiquetaNombre;
        this.EtiquetaColor = etiquetaColor;
        this.EtiquetaFSId=extiquetaFSId;
    }

    /**
     * Sets the movement count but leaves FSId null and state 0.
     */
    public DTEtiqueta(int etiquetaId, String etiquetaNombre, String etiquetaColor, int etiquetaCantMov) {
        this.EtiquetaId = etiquetaId;
        this.EtiquetaNombre = etiquetaNombre;
        this.EtiquetaColor = etiquetaColor;
        this.EtiquetaCantMov=etiquetaCantMov;
    }
}
