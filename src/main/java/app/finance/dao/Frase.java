/*
 * Mutable holder for one Frase row; FraseInsertAdapter binds its five fields as columns.
 */
package app.finance.dao;

public final class Frase {
    public int fraseId;

    public int idiomaId;

    public String descripcion;

    public String autor;

    public String autorImagen;

    public Frase() {
    }

    public Frase(int i) {
    }
}
