/*
 * Converts one scheduled movement to and from a single semicolon-separated line. toString writes
 * 32 fields by position, and fromString reads them back by index through the setters. Text fields
 * are unescaped with CountFormat and dates are parsed with DateUtils. The scheduled date has two
 * sources: it is first copied from the creation date at index 6, then replaced by index 29 when
 * the transfer block is present. Index 30 is a second copy of the enabled flag that fromString
 * never reads. It still matters, because it keeps the pending flag at index 31.
 */
package com.fentavo.expenless.TiposDatos.Export;

import java.math.BigDecimal;
import java.util.Date;

import app.util.CountFormat;
import app.util.DateUtils;

/**
 * Flat export form of a scheduled movement as one semicolon-separated line. fromString always
 * reads indices 0 to 23, reads 24 to 29 only as a block when present, and reads index 31 as the
 * pending flag when the line is long enough.
 */
public class DTExportMovimientoProgramado {
    private int MovimientoProgramadoId;
    private String MovimientoProgramadoNombre;
    private String MovimientoProgramadoDescripcion;
    /**
     * Parsed in fromString without a guard, so a non-numeric or "null" amount at index 3 throws
     * NumberFormatException. DTExportMovimiento.fromString falls back to zero in that case.
     */
    private BigDecimal MovimientoProgramadoImporte;
    private int MovimientoProgramadoSigno;
    private String MovimientoProgramadoMoneda;
    private Date MovimientoProgramadoFechaCreacion;
    private int MovimientoProgramadoCuentaId;
    private String MovimientoProgramadoCuentaNombre;
    private int MovimientoProgramadoSubCategoriaId;
    private String MovimientoProgramadoSubCategoriaNombre;
    private int MovimientoProgramadoCategoriaId;
    private String MovimientoProgramadoCategoriaNombre;
    private int MovimientoProgramadoFrecuencia;
    private int MovimientoProgramadoAnio;
    private int MovimientoProgramadoMes;
    private int MovimientoProgramadoDia;
    private int MovimientoProgramadoDiaSemana;
    /**
     * Stays null when index 18 is empty or the text null. The year, month and day ints at indices
     * 19 to 21 are read on their own and are not derived from this date.
     */
    private Date MovimientoProgramadoFin;
    private int MovimientoProgramadoAnioFin;
    private int MovimientoProgramadoMesFin;
    private int MovimientoProgramadoDiaFin;
    private boolean MovimientoProgramadoHabilitado;
    private Date MovimientoProgramadoFechaHabilitado;
    /**
     * Null after reading a line with 24 elements. toString writes 0 for null, and that reads back
     * as Integer 0, so a null destination comes back as 0.
     */
    private Integer MovProgTransfCuentaDestinoId;
    /**
     * The three transfer amounts are null after a short line. toString writes each null as "0",
     * which fromString parses as BigDecimal 0.
     */
    private BigDecimal MovProgTransfOrigenImporte;
    private BigDecimal MovProgTransfDestinoImporte;
    private BigDecimal MovProgTransfTipoCambioImp;
    private int MovProgTransfTipoCambioOperacion;
    /**
     * Set twice by fromString: first from the creation date at index 6, then from index 29 when
     * the line has the transfer block.
     */
    private Date MovimientoProgramadoFecha;
    /**
     * Read from index 31 only. The enabled flag repeated at index 30 sits before it.
     */
    private boolean MovimientoPendiente;

    /**
     * Builds a fresh object and fills it through setters, one per array index. A line that splits
     * into fewer than 24 elements throws ArrayIndexOutOfBoundsException. Nothing is caught, so any
     * non-numeric id, int or amount field throws NumberFormatException.
     */
    public static DTExportMovimientoProgramado fromString(String movprogString) {
        DTExportMovimientoProgramado movprog = new DTExportMovimientoProgramado();
        // Fields are positional, so a semicolon inside any field shifts every later index.
        // String.split drops trailing empty strings, so the length checks below see the position
        // of the last non-empty field.
        String[] movprogArray = movprogString.split(";");
        movprog.setMovimientoProgramadoId(Integer.valueOf(movprogArray[0]));
        movprog.setMovimientoProgramadoNombre(CountFormat.unescape(movprogArray[1]));
        movprog.setMovimientoProgramadoDescripcion(CountFormat.unescape(movprogArray[2]));
        // An empty or "null" amount fails here and aborts the whole line, because there is no try
        // around it.
        movprog.setMovimientoProgramadoImporte(new BigDecimal(movprogArray[3]));
        movprog.setMovimientoProgramadoSigno(Integer.valueOf(movprogArray[4]));
        // Currency is stored as written, with no unescaping. A null currency exported by toString
        // comes back as the four-letter text null.
        movprog.setMovimientoProgramadoMoneda(movprogArray[5]);
        movprog.setMovimientoProgramadoFechaCreacion(DateUtils.parseDate(movprogArray[6]));
        // The same index 6 fills both dates, so a 24-element line leaves the scheduled date equal
        // to the creation date. Only a line with the transfer block overwrites it, from index 29.
        movprog.setMovimientoProgramadoFecha(DateUtils.parseDate(movprogArray[6]));
        movprog.setMovimientoProgramadoCuentaId(Integer.valueOf(movprogArray[7]));
        // Names are unescaped, because toString writes them escaped.
        movprog.setMovimientoProgramadoCuentaNombre(CountFormat.unescape(movprogArray[8]));
        movprog.setMovimientoProgramadoSubCategoriaId(Integer.valueOf(movprogArray[9]));
        movprog.setMovimientoProgramadoSubCategoriaNombre(CountFormat.unescape(movprogArray[10]));
        movprog.setMovimientoProgramadoCategoriaId(Integer.valueOf(movprogArray[11]));
        movprog.setMovimientoProgramadoCategoriaNombre(CountFormat.unescape(movprogArray[12]));
        movprog.setMovimientoProgramadoFrecuencia(Integer.valueOf(movprogArray[13]));
        movprog.setMovimientoProgramadoAnio(Integer.valueOf(movprogArray[14]));
        movprog.setMovimientoProgramadoMes(Integer.valueOf(movprogArray[15]));
        movprog.setMovimientoProgramadoDia(Integer.valueOf(movprogArray[16]));
        movprog.setMovimientoProgramadoDiaSemana(Integer.valueOf(movprogArray[17]));
        // compareTo equal to 0 is the same test as equals. For "null" or an empty field no setter
        // is called, so the end date keeps the null from construction.
        if (movprogArray[18].compareTo("null") != 0 && movprogArray[18].compareTo("") != 0) {
            movprog.setMovimientoProgramadoFin(DateUtils.parseDate(movprogArray[18]));
        }
        movprog.setMovimientoProgramadoAnioFin(Integer.valueOf(movprogArray[19]));
        movprog.setMovimientoProgramadoMesFin(Integer.valueOf(movprogArray[20]));
        movprog.setMovimientoProgramadoDiaFin(Integer.valueOf(movprogArray[21]));
        // The comparison is exact and case-sensitive: "true" gives true, while "TRUE", "1" or
        // anything else gives false.
        movprog.setMovimientoProgramadoHabilitado(movprogArray[22].compareTo("true") == 0);
        movprog.setMovimientoProgramadoFechaHabilitado(DateUtils.parseDate(movprogArray[23]));
        // Once the array has 25 or more elements, all of indices 24 to 29 are read together. A
        // line of 25 to 29 elements therefore throws ArrayIndexOutOfBoundsException. Lines from
        // toString carry this block with each null written as 0.
        if (movprogArray.length > 24) {
            movprog.setMovProgTransfCuentaDestinoId(Integer.valueOf(movprogArray[24]));
            movprog.setMovProgTransfOrigenImporte(new BigDecimal(movprogArray[25]));
            movprog.setMovProgTransfDestinoImporte(new BigDecimal(movprogArray[26]));
            movprog.setMovProgTransfTipoCambioImp(new BigDecimal(movprogArray[27]));
            movprog.setMovProgTransfTipoCambioOperacion(Integer.valueOf(movprogArray[28]));
            // Overwrites the copy of the creation date set from index 6, so this field holds the
            // date written at index 29.
            movprog.setMovimientoProgramadoFecha(DateUtils.parseDate(movprogArray[29]));
        }
		// Lines with 31 fields or fewer leave the pending flag false.
		if (movprogArray.length > 31) {
			// Index 30, the repeated enabled flag, is skipped. The pending flag uses the same
			// exact, case-sensitive comparison with "true" as the enabled flag.
			movprog.setMovimientoPendiente( (movprogArray[31].compareTo("true") == 0)?true:false  );
		}

        return movprog;
    }

    /**
     * Same rule as the static version in DTExportMovimiento. Null, empty and the literal text
     * "null" become an empty field, and other text is escaped. Here it is an instance method used
     * only by toString.
     */
    public String campoToString(String texto) {
        if (texto == null || texto.isEmpty() || texto.equals("null")) {
            return "";
        } else {
            return CountFormat.escape(texto);
        }
    }

    /**
     * @return the MovProgTransfCuentaDestinoId
     */
    public Integer getMovProgTransfCuentaDestinoId() {
        return MovProgTransfCuentaDestinoId;
    }

    /**
     * @return the MovProgTransfDestinoImporte
     */
    public BigDecimal getMovProgTransfDestinoImporte() {
        return MovProgTransfDestinoImporte;
    }

    /**
     * @return the MovProgTransfOrigenImporte
     */
    public BigDecimal getMovProgTransfOrigenImporte() {
        return MovProgTransfOrigenImporte;
    }

    /**
     * @return the MovProgTransfTipoCambioImp
     */
    public BigDecimal getMovProgTransfTipoCambioImp() {
        return MovProgTransfTipoCambioImp;
    }

    /**
     * @return the MovProgTransfTipoCambioOperacion
     */
    public int getMovProgTransfTipoCambioOperacion() {
        return MovProgTransfTipoCambioOperacion;
    }

    /**
     * @return the MovimientoProgramadoAnio
     */
    public int getMovimientoProgramadoAnio() {
        return MovimientoProgramadoAnio;
    }

    /**
     * @return the MovimientoProgramadoAnioFin
     */
    public int getMovimientoProgramadoAnioFin() {
        return MovimientoProgramadoAnioFin;
    }

    /**
     * @return the MovimientoProgramadoCategoriaId
     */
    public int getMovimientoProgramadoCategoriaId() {
        return MovimientoProgramadoCategoriaId;
    }

    /**
     * @return the MovimientoProgramadoCategoriaNombre
     */
    public String getMovimientoProgramadoCategoriaNombre() {
        return MovimientoProgramadoCategoriaNombre;
    }

    /**
     * @return the MovimientoProgramadoCuentaId
     */
    public int getMovimientoProgramadoCuentaId() {
        return MovimientoProgramadoCuentaId;
    }

    /**
     * @return the MovimientoProgramadoCuentaNombre
     */
    public String getMovimientoProgramadoCuentaNombre() {
        return MovimientoProgramadoCuentaNombre;
    }

    /**
     * @return the MovimientoProgramadoDescripcion
     */
    public String getMovimientoProgramadoDescripcion() {
        return MovimientoProgramadoDescripcion;
    }

    /**
     * @return the MovimientoProgramadoDia
     */
    public int getMovimientoProgramadoDia() {
        return MovimientoProgramadoDia;
    }

    /**
     * @return the MovimientoProgramadoDiaFin
     */
    public int getMovimientoProgramadoDiaFin() {
        return MovimientoProgramadoDiaFin;
    }

    /**
     * @return the MovimientoProgramadoDiaSemana
     */
    public int getMovimientoProgramadoDiaSemana() {
        return MovimientoProgramadoDiaSemana;
    }

    /**
     * @return the MovimientoProgramadoFecha
     */
    public Date getMovimientoProgramadoFecha() {
        return MovimientoProgramadoFecha;
    }

    /**
     * @return the MovimientoProgramadoFechaCreacion
     */
    public Date getMovimientoProgramadoFechaCreacion() {
        return MovimientoProgramadoFechaCreacion;
    }

    /**
     * @return the MovimientoProgramadoFechaHabilitado
     */
    public Date getMovimientoProgramadoFechaHabilitado() {
        return MovimientoProgramadoFechaHabilitado;
    }

    /**
     * @return the MovimientoProgramadoFin
     */
    public Date getMovimientoProgramadoFin() {
        return MovimientoProgramadoFin;
    }

    /**
     * @return the MovimientoProgramadoFrecuencia
     */
    public int getMovimientoProgramadoFrecuencia() {
        return MovimientoProgramadoFrecuencia;
    }

    /**
     * @return the MovimientoProgramadoId
     */
    public int getMovimientoProgramadoId() {
        return MovimientoProgramadoId;
    }

    /**
     * @return the MovimientoProgramadoImporte
     */
    public BigDecimal getMovimientoProgramadoImporte() {
        return MovimientoProgramadoImporte;
    }

    /**
     * @return the MovimientoProgramadoMes
     */
    public int getMovimientoProgramadoMes() {
        return MovimientoProgramadoMes;
    }

    /**
     * @return the MovimientoProgramadoMesFin
     */
    public int getMovimientoProgramadoMesFin() {
        return MovimientoProgramadoMesFin;
    }

    /**
     * @return the MovimientoProgramadoMoneda
     */
    public String getMovimientoProgramadoMoneda() {
        return MovimientoProgramadoMoneda;
    }

    /**
     * @return the MovimientoProgramadoNombre
     */
    public String getMovimientoProgramadoNombre() {
        return MovimientoProgramadoNombre;
    }

    /**
     * @return the MovimientoProgramadoSigno
     */
    public int getMovimientoProgramadoSigno() {
        return MovimientoProgramadoSigno;
    }

    /**
     * @return the MovimientoProgramadoSubCategoriaId
     */
    public int getMovimientoProgramadoSubCategoriaId() {
        return MovimientoProgramadoSubCategoriaId;
    }

    /**
     * @return the MovimientoProgramadoSubCategoriaNombre
     */
    public String getMovimientoProgramadoSubCategoriaNombre() {
        return MovimientoProgramadoSubCategoriaNombre;
    }

    /**
     * @return the MovimientoProgramadoHabilitado
     */
    public boolean isMovimientoProgramadoHabilitado() {
        return MovimientoProgramadoHabilitado;
    }

    /**
     * @param MovProgTransfCuentaDestinoId the MovProgTransfCuentaDestinoId to set
     */
    public void setMovProgTransfCuentaDestinoId(Integer MovProgTransfCuentaDestinoId) {
        this.MovProgTransfCuentaDestinoId = MovProgTransfCuentaDestinoId;
    }

    /**
     * @param MovProgTransfDestinoImporte the MovProgTransfDestinoImporte to set
     */
    public void setMovProgTransfDestinoImporte(BigDecimal MovProgTransfDestinoImporte) {
        this.MovProgTransfDestinoImporte = MovProgTransfDestinoImporte;
    }

    /**
     * @param MovProgTransfOrigenImporte the MovProgTransfOrigenImporte to set
     */
    public void setMovProgTransfOrigenImporte(BigDecimal MovProgTransfOrigenImporte) {
        this.MovProgTransfOrigenImporte = MovProgTransfOrigenImporte;
    }

    /**
     * @param MovProgTransfTipoCambioImp the MovProgTransfTipoCambioImp to set
     */
    public void setMovProgTransfTipoCambioImp(BigDecimal MovProgTransfTipoCambioImp) {
        this.MovProgTransfTipoCambioImp = MovProgTransfTipoCambioImp;
    }

    /**
     * @param MovProgTransfTipoCambioOperacion the MovProgTransfTipoCambioOperacion to set
     */
    public void setMovProgTransfTipoCambioOperacion(int MovProgTransfTipoCambioOperacion) {
        this.MovProgTransfTipoCambioOperacion = MovProgTransfTipoCambioOperacion;
    }

    /**
     * @param MovimientoProgramadoAnio the MovimientoProgramadoAnio to set
     */
    public void setMovimientoProgramadoAnio(int MovimientoProgramadoAnio) {
        this.MovimientoProgramadoAnio = MovimientoProgramadoAnio;
    }

    /**
     * @param MovimientoProgramadoAnioFin the MovimientoProgramadoAnioFin to set
     */
    public void setMovimientoProgramadoAnioFin(int MovimientoProgramadoAnioFin) {
        this.MovimientoProgramadoAnioFin = MovimientoProgramadoAnioFin;
    }

    /**
     * @param MovimientoProgramadoCategoriaId the MovimientoProgramadoCategoriaId to set
     */
    public void setMovimientoProgramadoCategoriaId(int MovimientoProgramadoCategoriaId) {
        this.MovimientoProgramadoCategoriaId = MovimientoProgramadoCategoriaId;
    }

    /**
     * @param MovimientoProgramadoCategoriaNombre the MovimientoProgramadoCategoriaNombre to set
     */
    public void setMovimientoProgramadoCategoriaNombre(String MovimientoProgramadoCategoriaNombre) {
        this.MovimientoProgramadoCategoriaNombre = MovimientoProgramadoCategoriaNombre;
    }

    /**
     * @param MovimientoProgramadoCuentaId the MovimientoProgramadoCuentaId to set
     */
    public void setMovimientoProgramadoCuentaId(int MovimientoProgramadoCuentaId) {
        this.MovimientoProgramadoCuentaId = MovimientoProgramadoCuentaId;
    }

    /**
     * @param MovimientoProgramadoCuentaNombre the MovimientoProgramadoCuentaNombre to set
     */
    public void setMovimientoProgramadoCuentaNombre(String MovimientoProgramadoCuentaNombre) {
        this.MovimientoProgramadoCuentaNombre = MovimientoProgramadoCuentaNombre;
    }

    /**
     * @param MovimientoProgramadoDescripcion the MovimientoProgramadoDescripcion to set
     */
    public void setMovimientoProgramadoDescripcion(String MovimientoProgramadoDescripcion) {
        this.MovimientoProgramadoDescripcion = MovimientoProgramadoDescripcion;
    }

    /**
     * @param MovimientoProgramadoDia the MovimientoProgramadoDia to set
     */
    public void setMovimientoProgramadoDia(int MovimientoProgramadoDia) {
        this.MovimientoProgramadoDia = MovimientoProgramadoDia;
    }

    /**
     * @param MovimientoProgramadoDiaFin the MovimientoProgramadoDiaFin to set
     */
    public void setMovimientoProgramadoDiaFin(int MovimientoProgramadoDiaFin) {
        this.MovimientoProgramadoDiaFin = MovimientoProgramadoDiaFin;
    }

    /**
     * @param MovimientoProgramadoDiaSemana the MovimientoProgramadoDiaSemana to set
     */
    public void setMovimientoProgramadoDiaSemana(int MovimientoProgramadoDiaSemana) {
        this.MovimientoProgramadoDiaSemana = MovimientoProgramadoDiaSemana;
    }

    /**
     * @param MovimientoProgramadoFecha the MovimientoProgramadoFecha to set
     */
    public void setMovimientoProgramadoFecha(Date MovimientoProgramadoFecha) {
        this.MovimientoProgramadoFecha = MovimientoProgramadoFecha;
    }

    /**
     * @param MovimientoProgramadoFechaCreacion the MovimientoProgramadoFechaCreacion to set
     */
    public void setMovimientoProgramadoFechaCreacion(Date MovimientoProgramadoFechaCreacion) {
        this.MovimientoProgramadoFechaCreacion = MovimientoProgramadoFechaCreacion;
    }

    /**
     * @param MovimientoProgramadoFechaHabilitado the MovimientoProgramadoFechaHabilitado to set
     */
    public void setMovimientoProgramadoFechaHabilitado(Date MovimientoProgramadoFechaHabilitado) {
        this.MovimientoProgramadoFechaHabilitado = MovimientoProgramadoFechaHabilitado;
    }

    /**
     * @param MovimientoProgramadoFin the MovimientoProgramadoFin to set
     */
    public void setMovimientoProgramadoFin(Date MovimientoProgramadoFin) {
        this.MovimientoProgramadoFin = MovimientoProgramadoFin;
    }

    /**
     * @param MovimientoProgramadoFrecuencia the MovimientoProgramadoFrecuencia to set
     */
    public void setMovimientoProgramadoFrecuencia(int MovimientoProgramadoFrecuencia) {
        this.MovimientoProgramadoFrecuencia = MovimientoProgramadoFrecuencia;
    }

    /**
     * @param MovimientoProgramadoHabilitado the MovimientoProgramadoHabilitado to set
     */
    public void setMovimientoProgramadoHabilitado(boolean MovimientoProgramadoHabilitado) {
        this.MovimientoProgramadoHabilitado = MovimientoProgramadoHabilitado;
    }

    /**
     * @param MovimientoProgramadoId the MovimientoProgramadoId to set
     */
    public void setMovimientoProgramadoId(int MovimientoProgramadoId) {
        this.MovimientoProgramadoId = MovimientoProgramadoId;
    }

    /**
     * @param MovimientoProgramadoImporte the MovimientoProgramadoImporte to set
     */
    public void setMovimientoProgramadoImporte(BigDecimal MovimientoProgramadoImporte) {
        this.MovimientoProgramadoImporte = MovimientoProgramadoImporte;
    }

    /**
     * @param MovimientoProgramadoMes the MovimientoProgramadoMes to set
     */
    public void setMovimientoProgramadoMes(int MovimientoProgramadoMes) {
        this.MovimientoProgramadoMes = MovimientoProgramadoMes;
    }

    /**
     * @param MovimientoProgramadoMesFin the MovimientoProgramadoMesFin to set
     */
    public void setMovimientoProgramadoMesFin(int MovimientoProgramadoMesFin) {
        this.MovimientoProgramadoMesFin = MovimientoProgramadoMesFin;
    }

    /**
     * @param MovimientoProgramadoMoneda the MovimientoProgramadoMoneda to set
     */
    public void setMovimientoProgramadoMoneda(String MovimientoProgramadoMoneda) {
        this.MovimientoProgramadoMoneda = MovimientoProgramadoMoneda;
    }

    /**
     * @param MovimientoProgramadoNombre the MovimientoProgramadoNombre to set
     */
    public void setMovimientoProgramadoNombre(String MovimientoProgramadoNombre) {
        this.MovimientoProgramadoNombre = MovimientoProgramadoNombre;
    }

    /**
     * @param MovimientoProgramadoSigno the MovimientoProgramadoSigno to set
     */
    public void setMovimientoProgramadoSigno(int MovimientoProgramadoSigno) {
        this.MovimientoProgramadoSigno = MovimientoProgramadoSigno;
    }

    /**
     * @param MovimientoProgramadoSubCategoriaId the MovimientoProgramadoSubCategoriaId to set
     */
    public void setMovimientoProgramadoSubCategoriaId(int MovimientoProgramadoSubCategoriaId) {
        this.MovimientoProgramadoSubCategoriaId = MovimientoProgramadoSubCategoriaId;
    }

    /**
     * @param MovimientoProgramadoSubCategoriaNombre the MovimientoProgramadoSubCategoriaNombre to set
     */
    public void setMovimientoProgramadoSubCategoriaNombre(String MovimientoProgramadoSubCategoriaNombre) {
        this.MovimientoProgramadoSubCategoriaNombre = MovimientoProgramadoSubCategoriaNombre;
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
	@Override
	public String toString() {
		// Appends the 32 fields in exactly the index order fromString reads. A field added,
		// removed or moved here needs the same change in fromString, including the skipped index
		// 30.
		StringBuilder obj = new StringBuilder();

		obj.append(this.getMovimientoProgramadoId()).append(";");
		obj.append(campoToString(this.getMovimientoProgramadoNombre())).append(";");
		obj.append(campoToString(this.getMovimientoProgramadoDescripcion())).append(";");
		obj.append(this.getMovimientoProgramadoImporte()).append(";");
		obj.append(this.getMovimientoProgramadoSigno()).append(";");
		obj.append(this.getMovimientoProgramadoMoneda()).append(";");
		// Only the creation date goes at index 6. fromString copies it into the scheduled date
		// too, so the scheduled date is written at index 29.
		obj.append(DateUtils.formatDate(this.getMovimientoProgramadoFechaCreacion())).append(";");
		obj.append(this.getMovimientoProgramadoCuentaId()).append(";");
		// The three names use String.valueOf and escape rather than campoToString. A null name is
		// passed to escape as the text null instead of being written as an empty field.
		obj.append(CountFormat.escape(String.valueOf(this.getMovimientoProgramadoCuentaNombre()))).append(";");
		obj.append(this.getMovimientoProgramadoSubCategoriaId()).append(";");
		obj.append(CountFormat.escape(String.valueOf(this.getMovimientoProgramadoSubCategoriaNombre()))).append(";");
		obj.append(this.getMovimientoProgramadoCategoriaId()).append(";");
		obj.append(CountFormat.escape(String.valueOf(this.getMovimientoProgramadoCategoriaNombre()))).append(";");
		obj.append(this.getMovimientoProgramadoFrecuencia()).append(";");
		obj.append(this.getMovimientoProgramadoAnio()).append(";");
		obj.append(this.getMovimientoProgramadoMes()).append(";");
		obj.append(this.getMovimientoProgramadoDia()).append(";");
		obj.append(this.getMovimientoProgramadoDiaSemana()).append(";");
		// fromString restores a null end date only when the text written here is empty or the word
		// null. Any other output is parsed as a date.
		obj.append(DateUtils.formatDate(this.getMovimientoProgramadoFin())).append(";");
		obj.append(this.getMovimientoProgramadoAnioFin()).append(";");
		obj.append(this.getMovimientoProgramadoMesFin()).append(";");
		obj.append(this.getMovimientoProgramadoDiaFin()).append(";");
		// Written as true or false, which matches fromString's exact comparison with "true".
		obj.append(this.isMovimientoProgramadoHabilitado()).append(";");
		obj.append(DateUtils.formatDate(this.getMovimientoProgramadoFechaHabilitado())).append(";");
		// Writing 0 for a null destination keeps index 24 numeric, so Integer.valueOf in
		// fromString succeeds. The value comes back as 0, not null.
		obj.append(String.valueOf(this.getMovProgTransfCuentaDestinoId() == null ? 0 : this.getMovProgTransfCuentaDestinoId())).append(";");
		// Each null transfer amount is written as "0". For example, a null origin amount becomes
		// "0" and is read back as BigDecimal 0, so the unguarded BigDecimal constructors in
		// fromString do not fail on it.
		obj.append((this.getMovProgTransfOrigenImporte()==null)?"0":String.valueOf(this.getMovProgTransfOrigenImporte())).append(";");
		obj.append((this.getMovProgTransfDestinoImporte()==null)?"0":String.valueOf(this.getMovProgTransfDestinoImporte())).append(";");
		obj.append((this.getMovProgTransfTipoCambioImp()==null)?"0":String.valueOf(this.getMovProgTransfTipoCambioImp())).append(";");
		obj.append(this.getMovProgTransfTipoCambioOperacion()).append(";");
		// Index 29 is the last field of the transfer block and is the one that sets the scheduled
		// date on read.
		obj.append(DateUtils.formatDate(this.getMovimientoProgramadoFecha())).append(";");
		// Index 30 repeats the enabled flag and fromString does not read it. Removing it would
		// move the pending flag to index 30, where fromString would miss it.
		obj.append(this.isMovimientoProgramadoHabilitado()).append(";");
		// Index 31 is a boolean and is never empty. As long as no field text contains a semicolon,
		// split keeps all 32 elements and fromString reads the pending flag.
		obj.append(this.isMovimientoPendiente());

		return obj.toString();
	}
}
