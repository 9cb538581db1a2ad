/*
 * Plain holder for one phrase, with its id, language id, text, author and author image, reached
 * either through its public fields or through the matching getters and setters.
 */
package com.fentavo.expenless.Entidades;

public class Frase  {


    public int FraseId;
    public int IdiomaId;
    public String FraseDescripcion;
    public String FraseAutor;
    public String AutorImagen;

    public Frase(){

    }

    /**
     * Sets only the image, text and author, so FraseId and IdiomaId stay 0.
     */
    public Frase(String autorImagen, String fraseDescripcion, String autor){
        this.AutorImagen = autorImagen;
        this.FraseDescripcion = fraseDescripcion;
        this.FraseAutor = autor;

    }

    /**
     * Always returns an empty array, so callers that loop over it get no phrases.
     */
    public static Frase[] inicializarFrases() {
        return new Frase[0];
    }

    public int getFraseId() {
        return FraseId;
    }

    public void setFraseId(int fraseId) {
        this.FraseId = fraseId;
    }

    public String getFraseDescripcion() {
        return FraseDescripcion;
    }

    public void setFraseDescripcion(String descripcion) {
        this.FraseDescripcion = descripcion;
    }

    public String getFraseAutor() {
        return FraseAutor;
    }

    public void setFraseAutor(String autor) {
        this.FraseAutor = autor;
    }

    public int getIdiomaId() {
        return IdiomaId;
    }

    public void setIdiomaId(int idiomaId) {
        this.IdiomaId = idiomaId;
    }


    public String getAutorImagen() {
        return AutorImagen;
    }

    public void setAutorImagen(String autorImagen) {
        this.AutorImagen = autorImagen;
    }
}
