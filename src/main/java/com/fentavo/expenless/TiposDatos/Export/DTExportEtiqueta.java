package com.fentavo.expenless.TiposDatos.Export;

/**
 * Modelo de Datos con la informacion para exportar los datos de las etiquetas.
 *
 */
public class DTExportEtiqueta {
    /**
     * One tag, linked to a movement id and a scheduled movement id, both plain ints.
     */
    private String EtiquetaColor;
    private int EtiquetaId;
    private String EtiquetaNombre;
    private int MovimientoId;
    private int MovimientoProgramadoId;

    /**
     * Toma los valores de una cadena de caracteres y la utiliza para cargar la etiqueta con estos datos.
     * @return la etiqueta cargada con los datos extraidos de la cadena.
     */
    public static DTExportEtiqueta fromString(String datos){
        DTExportEtiqueta result = new DTExportEtiqueta();
        // Needs the five fields written by toString, in order. Fewer parts throws
        // IndexOutOfBoundsException. The color and both ids are read from the end, so the name may contain ';'.
        String arr[] = datos.split(";");
        int n = arr.length;
        int finNombre = datos.length();
        for (int i = 0; i < 3; i++) finNombre = datos.lastIndexOf(';', finNombre - 1);
        result.setEtiquetaId(Integer.valueOf(arr[0]));
        result.setEtiquetaNombre(datos.substring(datos.indexOf(';') + 1, finNombre));
        result.setEtiquetaColor(arr[n - 3]);
        result.setMovimientoId(Integer.valueOf(arr[n - 2]));
        result.setMovimientoProgramadoId(Integer.valueOf(arr[n - 1]));
        return  result;
    }

    public String getEtiquetaColor() {
        return EtiquetaColor;
    }

    public int getEtiquetaId() {
        return EtiquetaId;
    }

    public String getEtiquetaNombre() {
        return EtiquetaNombre;
    }

    public int getMovimientoId() {
        return MovimientoId;
    }

    public int getMovimientoProgramadoId() {
        return MovimientoProgramadoId;
    }

    public void setEtiquetaColor(String etiquetaColor) {
        EtiquetaColor = etiquetaColor;
    }

    public void setEtiquetaId(int etiquetaId) {
        EtiquetaId = etiquetaId;
    }

    public void setEtiquetaNombre(String etiquetaNombre) {
        EtiquetaNombre = etiquetaNombre;
    }

    public void setMovimientoId(int movimientoId) {
        MovimientoId = movimientoId;
    }

    public void setMovimientoProgramadoId(int movimientoProgramadoId) {
        MovimientoProgramadoId = movimientoProgramadoId;
    }

    @Override
    public String toString() {
        // The order must match the indexes in fromString, for example "4;Viaje;#3366FF;12;0".
        return      EtiquetaId + ";" +
                EtiquetaNombre + ";" +
                EtiquetaColor + ";" +
                MovimientoId + ";" +
                MovimientoProgramadoId;

    }
}
