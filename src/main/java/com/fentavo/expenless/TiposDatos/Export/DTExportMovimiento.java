/*
 * Converts one movement to and from a single semicolon-separated line. toString writes 21 fields
 * by position (indices 0 to 20), and fromString reads them back by the same indices. Text fields
 * pass through CountFormat escaping on the way out and unescaping on the way in, and the two dates
 * go through DateUtils both ways. On read, indices 0 to 17 are required, while 18, 19 and 20 are
 * each optional. A line without them leaves the creator null and both flags false. The getters and
 * setters hold the state that both directions share.
 */
package com.fentavo.expenless.TiposDatos.Export;

import java.math.BigDecimal;
import java.util.Date;

import app.util.CountFormat;
import app.util.DateUtils;

public class DTExportMovimiento {
    private int MovimientoId;
    private String MovimientoNombre;
    private String MovimientoDescripcion;
    /**
     * Can be null, since only a setter fills it. toString then writes the text null, which new
     * BigDecimal cannot parse, so fromString's catch turns it into BigDecimal.ZERO. A null amount
     * therefore comes back as zero.
     */
    private BigDecimal MovimientoImporte;
    private int MovimientoSigno;
    private String MovimientoMoneda;
    private Date MovimientoFecha;
    private Date MovimientoFechaCreacion;
    private int MovimientoCuentaId;
    private String MovimientoCuentaNombre;
    private int MovimientoSubCategoriaId;
    private String MovimientoSubCategoriaNombre;
    private int MovimientoCategoriaId;
    private String MovimientoCategoriaNombre;
    private String MovimientoAdjuntoPath;
    private String MovimientoAdjuntoPath2;
    private String MovimientoAdjuntoPath3;
    /**
     * Can be null. toString writes 0 in its place and fromString reads that back as Integer 0, so
     * null does not survive a round trip.
     */
    public Integer MovimientoMovimientoProgramadoId;
    /**
     * Read from index 18 only when the split line has more than 18 elements, otherwise it stays
     * null.
     */
    private String MovimientoUsuarioCreador;
    private boolean MovimientoPendiente;
    private boolean MovimientoAdelantoMovProg;	// si es verdadero, este es un adelanto de un movimiento programado

    public DTExportMovimiento() {}

    /**
     * Maps each array index to one setter, in the same order toString writes them. A line that
     * splits into fewer than 18 elements throws ArrayIndexOutOfBoundsException. Any non-numeric id
     * or sign field throws NumberFormatException, because the amount is the only field wrapped in
     * a try.
     */
    public static DTExportMovimiento fromString(String movString) {
        DTExportMovimiento mov = new DTExportMovimiento();
        // Fields are positional, so a semicolon left inside any written field shifts every later
        // index. String.split also drops trailing empty strings, so the array length reflects the
        // last non-empty field, not the number of separators.
        String[] movArray = movString.split(";");
        mov.setMovimientoId(Integer.valueOf(movArray[0]));
        mov.setMovimientoNombre(CountFormat.unescape(movArray[1]));
        mov.setMovimientoDescripcion(CountFormat.unescape(movArray[2]));
        // Example: "12.50" becomes 12.50, while "null" or an empty field throws inside the
        // constructor and falls back to zero instead of aborting the whole line.
        try {
            mov.setMovimientoImporte(new BigDecimal(movArray[3]));
        } catch (Exception ex) {
            mov.setMovimientoImporte(BigDecimal.ZERO);
        }
        mov.setMovimientoSigno(Integer.valueOf(movArray[4]));
        // Currency is taken as is. The account, subcategory and category names are unescaped, as
        // toString writes them escaped, and the two sides must stay paired.
        mov.setMovimientoMoneda(movArray[5]);
        mov.setMovimientoFecha(DateUtils.parseDate(movArray[6]));
        mov.setMovimientoFechaCreacion(DateUtils.parseDate(movArray[7]));
        mov.setMovimientoCuentaId(Integer.valueOf(movArray[8]));
        mov.setMovimientoCuentaNombre(CountFormat.unescape(movArray[9]));
        mov.setMovimientoSubCategoriaId(Integer.valueOf(movArray[10]));
        mov.setMovimientoSubCategoriaNombre(CountFormat.unescape(movArray[11]));
        mov.setMovimientoCategoriaId(Integer.valueOf(movArray[12]));
        mov.setMovimientoCategoriaNombre(CountFormat.unescape(movArray[13]));
        mov.setMovimientoAdjuntoPath(CountFormat.unescape(movArray[14]));
        mov.setMovimientoAdjuntoPath2(CountFormat.unescape(movArray[15]));
        mov.setMovimientoAdjuntoPath3(CountFormat.unescape(movArray[16]));
        // Integer.valueOf never returns null, so after a parse this field always holds a number.
        // For example, the 0 that toString writes for a missing id becomes 0.
        mov.setMovimientoMovimientoProgramadoId(Integer.valueOf(movArray[17]));
        // The three trailing fields are checked one by one. A 19-element line sets only the
        // creator and leaves both flags false. Because split drops trailing empty strings, an
        // empty creator that ends the line gives length 18 and is skipped, so the creator stays
        // null rather than becoming unescaped empty text.
        if (movArray.length > 18) {
            mov.setMovimientoUsuarioCreador(CountFormat.unescape(movArray[18]));
        }
		if (movArray.length > 19) {
            // Boolean.valueOf gives true only for "true" in any letter case. Any other text, such
            // as "1" or "yes", gives false.
            mov.setMovimientoPendiente(Boolean.valueOf(movArray[19]));
        }
		if (movArray.length > 20) {
            mov.setMovimientoAdelantoMovProg(Boolean.valueOf(movArray[20]));
        }
        return mov;
    }

    /**
     * Null, empty and the literal text "null" all become an empty field, and any other text is
     * escaped with CountFormat. So a missing value and the word null export the same way, and
     * fromString later unescapes that empty field instead of restoring null.
     */
    public static String campoToString(String texto) {
        if (texto == null || texto.isEmpty() || texto.equals("null")) {
            return "";
        } else {
            return CountFormat.escape(texto);
        }
    }

    @Override
    public String toString() {
        // Builds the line by string concatenation in exactly the index order fromString reads.
        // Adding, removing or moving a field needs the matching change in fromString. Numbers, the
        // amount, the currency and the booleans are appended directly, so a null amount or
        // currency is written as the text null.
        String retorno = "";
        retorno += this.getMovimientoId()+";";
        retorno += campoToString(this.getMovimientoNombre())+";";
        retorno += campoToString(this.getMovimientoDescripcion())+";";
        retorno += this.getMovimientoImporte()+";";
        retorno += this.getMovimientoSigno()+";";
        retorno += this.getMovimientoMoneda()+";";
        retorno += DateUtils.formatDate(this.getMovimientoFecha())+";";
        retorno += DateUtils.formatDate(this.getMovimientoFechaCreacion())+";";
        retorno += this.getMovimientoCuentaId()+";";
        // The three names use String.valueOf and escape rather than campoToString. A null name is
        // therefore passed to escape as the text null instead of being written as an empty field.
        retorno += CountFormat.escape(String.valueOf(this.getMovimientoCuentaNombre()))+";";
        retorno += this.getMovimientoSubCategoriaId()+";";
        retorno += CountFormat.escape(String.valueOf(this.getMovimientoSubCategoriaNombre()))+";";
        retorno += this.getMovimientoCategoriaId()+";";
        retorno += CountFormat.escape(String.valueOf(this.getMovimientoCategoriaNombre()))+";";
        // The attachment paths use campoToString, so a missing path shows as nothing between two
        // separators.
        retorno += campoToString(this.getMovimientoAdjuntoPath())+";";
        retorno += campoToString(this.getMovimientoAdjuntoPath2())+";";
        retorno += campoToString(this.getMovimientoAdjuntoPath3())+";";
        // Writing 0 for a null id keeps index 17 numeric, because fromString parses it with
        // Integer.valueOf without a guard.
        retorno += ((this.getMovimientoMovimientoProgramadoId() == null) ? "0" : this.getMovimientoMovimientoProgramadoId().toString())+";";
        retorno += campoToString(getMovimientoUsuarioCreador())+";";
        // The last two fields are the booleans true or false and are never empty. As long as no
        // written text contains a semicolon, a line from this method splits back into exactly 21
        // elements, and fromString reads all three optional fields.
        retorno += this.isMovimientoPendiente()+";";
        retorno += this.isMovimientoAdelantoMovProg();

        return retorno;
    }

    /**
     * @return the MovimientoAdjuntoPath
     */
    public String getMovimientoAdjuntoPath() {
        return MovimientoAdjuntoPath;
    }

    /**
     * @return the MovimientoAdjuntoPath2
     */
    public String getMovimientoAdjuntoPath2() {
        return MovimientoAdjuntoPath2;
    }

    /**
     * @return the MovimientoAdjuntoPath3
     */
    public String getMovimientoAdjuntoPath3() {
        return MovimientoAdjuntoPath3;
    }

    /**
     * @return the MovimientoCategoriaId
     */
    public int getMovimientoCategoriaId() {
        return MovimientoCategoriaId;
    }

    /**
     * @return the MovimientoCategoriaNombre
     */
    public String getMovimientoCategoriaNombre() {
        return MovimientoCategoriaNombre;
    }

    /**
     * @return the MovimientoCuentaId
     */
    public int getMovimientoCuentaId() {
        return MovimientoCuentaId;
    }

    /**
     * @return the MovimientoCuentaNombre
     */
    public String getMovimientoCuentaNombre() {
        return MovimientoCuentaNombre;
    }

    /**
     * @return the MovimientoDescripcion
     */
    public String getMovimientoDescripcion() {
        return MovimientoDescripcion;
    }

    /**
     * @return the MovimientoFecha
     */
    public Date getMovimientoFecha() {
        return MovimientoFecha;
    }

    /**
     * @return the MovimientoFechaCreacion
     */
    public Date getMovimientoFechaCreacion() {
        return MovimientoFechaCreacion;
    }

    /**
     * @return the MovimientoId
     */
    public int getMovimientoId() {
        return MovimientoId;
    }

    /**
     * @return the MovimientoImporte
     */
    public BigDecimal getMovimientoImporte() {
        return MovimientoImporte;
    }

    /**
     * @return the MovimientoMoneda
     */
    public String getMovimientoMoneda() {
        return MovimientoMoneda;
    }

    /**
     * @return the MovimientoMovimientoProgramadoId
     */
    public Integer getMovimientoMovimientoProgramadoId() {
        return MovimientoMovimientoProgramadoId;
    }

    /**
     * @return the MovimientoNombre
     */
    public String getMovimientoNombre() {
        return MovimientoNombre;
    }

    /**
     * @return the MovimientoSigno
     */
    public int getMovimientoSigno() {
        return MovimientoSigno;
    }

    /**
     * @return the MovimientoSubCategoriaId
     */
    public int getMovimientoSubCategoriaId() {
        return MovimientoSubCategoriaId;
    }

    /**
     * @return the MovimientoSubCategoriaNombre
     */
    public String getMovimientoSubCategoriaNombre() {
        return MovimientoSubCategoriaNombre;
    }

    /**
     * @param MovimientoAdjuntoPath the MovimientoAdjuntoPath to set
     */
    public void setMovimientoAdjuntoPath(String MovimientoAdjuntoPath) {
        this.MovimientoAdjuntoPath = MovimientoAdjuntoPath;
    }

    /**
     * @param MovimientoAdjuntoPath2 the MovimientoAdjuntoPath2 to set
     */
    public void setMovimientoAdjuntoPath2(String MovimientoAdjuntoPath2) {
        this.MovimientoAdjuntoPath2 = MovimientoAdjuntoPath2;
    }

    /**
     * @param MovimientoAdjuntoPath3 the MovimientoAdjuntoPath3 to set
     */
    public void setMovimientoAdjuntoPath3(String MovimientoAdjuntoPath3) {
        this.MovimientoAdjuntoPath3 = MovimientoAdjuntoPath3;
    }

    /**
     * @param MovimientoCategoriaId the MovimientoCategoriaId to set
     */
    public void setMovimientoCategoriaId(int MovimientoCategoriaId) {
        this.MovimientoCategoriaId = MovimientoCategoriaId;
    }

    /**
     * @param MovimientoCategoriaNombre the MovimientoCategoriaNombre to set
     */
    public void setMovimientoCategoriaNombre(String MovimientoCategoriaNombre) {
        this.MovimientoCategoriaNombre = MovimientoCategoriaNombre;
    }

    /**
     * @param MovimientoCuentaId the MovimientoCuentaId to set
     */
    public void setMovimientoCuentaId(int MovimientoCuentaId) {
        this.MovimientoCuentaId = MovimientoCuentaId;
    }

    /**
     * @param MovimientoCuentaNombre the MovimientoCuentaNombre to set
     */
    public void setMovimientoCuentaNombre(String MovimientoCuentaNombre) {
        this.MovimientoCuentaNombre = MovimientoCuentaNombre;
    }

    /**
     * @param MovimientoDescripcion the MovimientoDescripcion to set
     */
    public void setMovimientoDescripcion(String MovimientoDescripcion) {
        this.MovimientoDescripcion = MovimientoDescripcion;
    }

    /**
     * @param MovimientoFecha the MovimientoFecha to set
     */
    public void setMovimientoFecha(Date MovimientoFecha) {
        this.MovimientoFecha = MovimientoFecha;
    }

    /**
     * @param MovimientoFechaCreacion the MovimientoFechaCreacion to set
     */
    public void setMovimientoFechaCreacion(Date MovimientoFechaCreacion) {
        this.MovimientoFechaCreacion = MovimientoFechaCreacion;
    }

    /**
     * @param MovimientoId the MovimientoId to set
     */
    public void setMovimientoId(int MovimientoId) {
        this.MovimientoId = MovimientoId;
    }

    /**
     * @param MovimientoImporte the MovimientoImporte to set
     */
    public void setMovimientoImporte(BigDecimal MovimientoImporte) {
        this.MovimientoImporte = MovimientoImporte;
    }

    /**
     * @param MovimientoMoneda the MovimientoMoneda to set
     */
    public void setMovimientoMoneda(String MovimientoMoneda) {
        this.MovimientoMoneda = MovimientoMoneda;
    }

    /**
     * @param MovimientoMovimientoProgramadoId the MovimientoMovimientoProgramadoId to set
     */
    public void setMovimientoMovimientoProgramadoId(Integer MovimientoMovimientoProgramadoId) {
        this.MovimientoMovimientoProgramadoId = MovimientoMovimientoProgramadoId;
    }

    /**
     * @param MovimientoNombre the MovimientoNombre to set
     */
    public void setMovimientoNombre(String MovimientoNombre) {
        this.MovimientoNombre = MovimientoNombre;
    }

    /**
     * @param MovimientoSigno the MovimientoSigno to set
     */
    public void setMovimientoSigno(int MovimientoSigno) {
        this.MovimientoSigno = MovimientoSigno;
    }

    /**
     * @param MovimientoSubCategoriaId the MovimientoSubCategoriaId to set
     */
    public void setMovimientoSubCategoriaId(int MovimientoSubCategoriaId) {
        this.MovimientoSubCategoriaId = MovimientoSubCategoriaId;
    }

    /**
     * @param MovimientoSubCategoriaNombre the MovimientoSubCategoriaNombre to set
     */
    public void setMovimientoSubCategoriaNombre(String MovimientoSubCategoriaNombre) {
        this.MovimientoSubCategoriaNombre = MovimientoSubCategoriaNombre;
    }

    /**
     * @return the MovimientoUsuarioCreador
     */
    public String getMovimientoUsuarioCreador() {
        return MovimientoUsuarioCreador;
    }

    /**
     * @param MovimientoUsuarioCreador the MovimientoUsuarioCreador to set
     */
    public void setMovimientoUsuarioCreador(String MovimientoUsuarioCreador) {
        this.MovimientoUsuarioCreador = MovimientoUsuarioCreador;
    }

    /**
     * @return the MovimientoPendiente
     */
    public boolean isMovimientoPendiente() {
        return MovimientoPendiente;
    }

    /**
     * @param MovimientoPendiente the MovimientoPendiente to set
     */
    public void setMovimientoPendiente(boolean MovimientoPendiente) {
        this.MovimientoPendiente = MovimientoPendiente;
    }

    /**
     * @return the MovimientoAdelantoMovProg
     */
    public boolean isMovimientoAdelantoMovProg() {
        return MovimientoAdelantoMovProg;
    }

    /**
     * @param MovimientoAdelantoMovProg the MovimientoAdelantoMovProg to set
     */
    public void setMovimientoAdelantoMovProg(boolean MovimientoAdelantoMovProg) {
        this.MovimientoAdelantoMovProg = MovimientoAdelantoMovProg;
    }
}
