/*
 * Carries one set of query inputs as a mutable object: account ids as an int array and a String
 * array, start, end and minimum dates kept as raw strings, several int values, a user string and
 * three boolean switches. The eight-argument constructor fills the account, date, granularity,
 * user, budget-account and position values. The remaining fields are set afterwards through
 * setters, and nothing here parses, orders or checks any of them.
 */
package com.fentavo.expenless.TiposDatos;

public class DTFragmentParms {
    /**
     * The two array fields start with a capital letter, so their setters assign them without this:
     * the lowercase parameter is a different name in Java. Renaming the parameter to match the
     * field would turn that assignment into the parameter assigned to itself, leaving the field
     * unset.
     */
    private int[] CuentaIds;
    private String[] CuentaFSIds;
    /**
     * The dates stay as strings; their format, and whether fechaInicio precedes fechaFin, are left
     * to the code that sets and reads them.
     */
    private String fechaInicio;
    private String fechaFin;
    private int granularidad;
    private String userUID;
    private int cuentaIdPresupuesto;
    private int position;
    private int subcategoriaId;
    private int tamanoBloque;
    private String categoriaNombre;
    private int categoriaId;
    private String categoriaColor;
    private int tipoCategoria;
    private String cuentaFSIdPresupuesto;
    /**
     * The three booleans default to false and no constructor sets them, so they stay false until
     * their setters run.
     */
    private boolean loadData;
    private boolean convertirImportes;
    private boolean porCategoria;
    private String fechaMinimaPersonalizada;

    /**
     * Leaves all ints 0, all booleans false, and all arrays and strings null until set.
     */
    public DTFragmentParms() {
    }

    public String getCategoriaColor() {
        return categoriaColor;
    }

    public int getCategoriaId() {
        return categoriaId;
    }

    public String getCategoriaNombre() {
        return categoriaNombre;
    }

    public String getCuentaFSIdPresupuesto() {
        return cuentaFSIdPresupuesto;
    }

    /**
     * Returns the array itself; the int and String id arrays are independent, so nothing keeps
     * their lengths equal.
     */
    public String[] getCuentaFSIds() {
        return CuentaFSIds;
    }

    public int getCuentaIdPresupuesto() {
        return cuentaIdPresupuesto;
    }

    public int[] getCuentaIds() {
        return CuentaIds;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getFechaMinimaPersonalizada() {
        return fechaMinimaPersonalizada;
    }

    public int getGranularidad() {
        return granularidad;
    }

    public int getPosition() {
        return position;
    }

    public int getSubcategoriaId() {
        return subcategoriaId;
    }

    public int getTamanoBloque() {
        return tamanoBloque;
    }

    public int getTipoCategoria() {
        return tipoCategoria;
    }

    public String getUserUID() {
        return userUID;
    }

    public boolean isConvertirImportes() {
        return convertirImportes;
    }

    public boolean isLoadData() {
        return loadData;
    }

    public boolean isPorCategoria() {
        return porCategoria;
    }

    public void setCategoriaColor(String categoriaColor) {
        this.categoriaColor = categoriaColor;
    }

    public void setCategoriaId(int categoriaId) {
        this.categoriaId = categoriaId;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        this.categoriaNombre = categoriaNombre;
    }

    public void setConvertirImportes(boolean convertirImportes) {
        this.convertirImportes = convertirImportes;
    }

    public void setCuentaFSIdPresupuesto(String cuentaFSIdPresupuesto) {
        this.cuentaFSIdPresupuesto = cuentaFSIdPresupuesto;
    }

    public void setCuentaFSIds(String[] cuentaFSIds) {
        CuentaFSIds = cuentaFSIds;
    }

    public void setCuentaIdPresupuesto(int cuentaIdPresupuesto) {
        this.cuentaIdPresupuesto = cuentaIdPresupuesto;
    }

    public void setCuentaIds(int[] cuentaIds) {
        CuentaIds = cuentaIds;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setFechaMinimaPersonalizada(String fechaMinimaPersonalizada) {
        this.fechaMinimaPersonalizada = fechaMinimaPersonalizada;
    }

    public void setGranularidad(int granularidad) {
        this.granularidad = granularidad;
    }

    public void setLoadData(boolean loadData) {
        this.loadData = loadData;
    }

    public void setPorCategoria(boolean porCategoria) {
        this.porCategoria = porCategoria;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubcategoriaId(int subcategoriaId) {
        this.subcategoriaId = subcategoriaId;
    }

    public void setTamanoBloque(int tamanoBloque) {
        this.tamanoBloque = tamanoBloque;
    }

    public void setTipoCategoria(int tipoCategoria) {
        this.tipoCategoria = tipoCategoria;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    /**
     * Fills eight fields only; subcategoriaId, tamanoBloque, categoriaId and tipoCategoria stay 0,
     * categoriaNombre, categoriaColor, cuentaFSIdPresupuesto and fechaMinimaPersonalizada stay
     * null, and the booleans stay false.
     */
    public DTFragmentParms(int[] cuentaIds, String[] cuentaFSIds, String fechaInicio, String fechaFin, int granularidad, String userUID, int cuentaIdPresupuesto, int position) {
        CuentaIds = cuentaIds;
        CuentaFSIds = cuentaFSIds;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.granularidad = granularidad;
        this.userUID = userUID;
        this.cuentaIdPresupuesto = cuentaIdPresupuesto;
        this.position = position;
    }
}
