/*
 * Holds one tag row as public fields. It is built empty, from a name and a colour, or by copying
 * id, sync id, name, colour and state from a DTEtiqueta.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

public final class EtiquetaEntity {

    public int id;

    public String fsId;

    public String nombre;

    public String color;

    public int estado;

    public EtiquetaEntity() {}

    /**
     * id, fsId and estado keep their defaults of 0, null and 0.
     */
    public EtiquetaEntity(String nombre, String color) {
        this.nombre = nombre;
        this.color = color;
    }

    public EtiquetaEntity(DTEtiqueta etiqueta) {
        this.id = etiqueta.getEtiquetaId();
        this.fsId = etiqueta.getEtiquetaFSId();
        this.nombre = etiqueta.getEtiquetaNombre();
        this.color = etiqueta.getEtiquetaColor();
        this.estado = etiqueta.getEtiquetaEstado();
    }
}
