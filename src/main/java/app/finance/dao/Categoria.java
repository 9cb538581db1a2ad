/*
 * Holds one category row in public mutable fields filled by one of three constructors; the insert
 * and update adapters bind these fields into SQL.
 */
package app.finance.dao;

/**
 * One Categoria row.
 */
public final class Categoria {
    public int id;
    public String nombre;
    public String descripcion;
    public String icono;
    public String color;
    public String colorLight;
    public String fsId;
    public boolean iconIsColorful;
    public boolean exclude;
    public int signo;
    public int tipo;
    public int estado;

    /**
     * Sets just the name and sign; the strings stay null, the flags false and the other ints 0.
     */
    public Categoria(String nombre, int signo) {
        this.nombre = nombre;
        this.signo = signo;
    }

    /**
     * Delegates to the eight-argument constructor, then adds id and fsId; estado and exclude are
     * not copied and stay 0 and false.
     */
    public Categoria(com.fentavo.expenless.TiposDatos.DTCategoria categoria) {
        this(categoria.getCategoriaNombre(), categoria.getCategoriaDescripcion(), categoria.getCategoriaIcono(), categoria.getCategoriaColor(),
                categoria.getCategoriaColorLight(), categoria.isCategoriaIconIsColorful(), categoria.getCategoriaSigno(), categoria.getCategoriaTipo());
        this.id = categoria.getCategoriaId();
        this.fsId = categoria.getCategoriaFSId();
    }

    /**
     * Leaves id at 0, which the category insert binds through nullif(?, 0) as NULL.
     */
    public Categoria(String nombre, String descripcion, String icono, String color, String colorLight,
                     boolean iconIsColorful, int signo, int tipo) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.icono = icono;
        this.color = color;
        this.colorLight = colorLight;
        this.iconIsColorful = iconIsColorful;
        this.signo = signo;
        this.tipo = tipo;
    }
}
