package importaciones;

import java.util.Date;

/**
 * One Import row: when a CSV import ran and how many accounts, movements, categories,
 * subcategories and tags it brought in.
 */
public final class Importacion {
    public int id;
    public Date fecha;
    public int cantCuentas;
    public int cantMovimientos;
    public int cantCategorias;
    public int cantSubcategorias;
    public int cantEtiquetas;
}
