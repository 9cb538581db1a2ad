/*
 * Converts one budget-group row to and from a single line of 16 ';'-separated columns, for export
 * and import. toString writes the columns in a fixed order (account, budget, group, subcategory,
 * category), and fromString reads them back in that same order, so the two methods must change
 * together. Free-text columns go through CountFormat.escape on the way out and
 * CountFormat.unescape on the way in. Dates go through DateUtils.formatDate and
 * DateUtils.parseDate. Apart from those two methods, the object is a plain holder with one getter
 * and one setter per column.
 */
package com.fentavo.expenless.TiposDatos.Export;

import java.math.BigDecimal;
import java.util.Date;

import app.util.CountFormat;
import app.util.DateUtils;

public class DTExportPresupuesto {

	private String DTGrupoDescripcion;
	private int DTGrupoId;
	private int DTGrupoItemCategoriaId;
	private String DTGrupoItemCategoriaNombre;
	private int DTGrupoItemSubcategoriaId;
	private String DTGrupoItemSubcategoriaNombre;
	private BigDecimal DTGrupoMonto;
	private int DTPresupuesotMes;
	private int DTPresupuestoAnio;
	private String DTPresupuestoCuentaDescripcion;
	private int DTPresupuestoCuentaId;
	private String DTPresupuestoDescripcion;
	private Date DTPresupuestoFecha;
	private Date DTPresupuestoFechaCreacion;
	private int DTPresupuestoFrecuencia;
	private int DTPresupuestoId;

	/**
	 * No-argument constructor leaves the ints at 0 and the references null until fromString or the
	 * setters fill them.
	 */
	public DTExportPresupuesto() {
		super();
	}

	/**
	 * Builds a new instance from one exported line. The line needs at least 16 columns, or
	 * indexing throws ArrayIndexOutOfBoundsException. Each numeric column must parse, or
	 * Integer.valueOf or the BigDecimal constructor throws NumberFormatException.
	 */
	public static DTExportPresupuesto fromString(String data) {
		DTExportPresupuesto r = new DTExportPresupuesto();
		// The limit of -1 keeps trailing empty strings, so an empty category name in the last
		// column is still read. Texts come escaped, so a ';' in them shifts no column.
		String[] splits = data.split(";", -1);

		// Running column index that each read advances by one, so the setter calls below must stay
		// in the exact column order toString writes; adding a column means adding a read at the
		// same position in both methods.
		int cont = 0;
		r.setDTPresupuestoCuentaId(Integer.valueOf(splits[cont++]));
		r.setDTPresupuestoCuentaDescripcion(CountFormat.unescape(splits[cont++]));
		r.setDTPresupuestoId(Integer.valueOf(splits[cont++]));
		r.setDTPresupuestoDescripcion(CountFormat.unescape(splits[cont++]));
		r.setDTPresupuestoFechaCreacion(DateUtils.parseDate(splits[cont++]));
		r.setDTPresupuestoFrecuencia(Integer.valueOf(splits[cont++]));
		r.setDTPresupuestoFecha(DateUtils.parseDate(splits[cont++]));
		r.setDTPresupuestoAnio(Integer.valueOf(splits[cont++]));
		r.setDTPresupuesotMes(Integer.valueOf(splits[cont++]));
		r.setDTGrupoId(Integer.valueOf(splits[cont++]));
		r.setDTGrupoDescripcion(CountFormat.unescape(splits[cont++]));
		// The amount is read from BigDecimal text, so a value written as 1250.50 comes back as
		// 1250.50 with its scale of 2 kept.
		r.setDTGrupoMonto(new BigDecimal(splits[cont++]));
		r.setDTGrupoItemSubcategoriaId(Integer.valueOf(splits[cont++]));
		r.setDTGrupoItemSubcategoriaNombre(CountFormat.unescape(splits[cont++]));
		r.setDTGrupoItemCategoriaId(Integer.valueOf(splits[cont++]));
		// The final column has no ';' after it in toString, so it is the last element of the
		// split.
		r.setDTGrupoItemCategoriaNombre(CountFormat.unescape(splits[cont++]));

		return r;
	}

	public String getDTGrupoDescripcion() {
		return DTGrupoDescripcion;
	}

	public int getDTGrupoId() {
		return DTGrupoId;
	}

	public int getDTGrupoItemCategoriaId() {
		return DTGrupoItemCategoriaId;
	}

	public String getDTGrupoItemCategoriaNombre() {
		return DTGrupoItemCategoriaNombre;
	}

	public int getDTGrupoItemSubcategoriaId() {
		return DTGrupoItemSubcategoriaId;
	}

	public String getDTGrupoItemSubcategoriaNombre() {
		return DTGrupoItemSubcategoriaNombre;
	}

	public BigDecimal getDTGrupoMonto() {
		return DTGrupoMonto;
	}

	public int getDTPresupuesotMes() {
		return DTPresupuesotMes;
	}

	public int getDTPresupuestoAnio() {
		return DTPresupuestoAnio;
	}

	public String getDTPresupuestoCuentaDescripcion() {
		return DTPresupuestoCuentaDescripcion;
	}

	public int getDTPresupuestoCuentaId() {
		return DTPresupuestoCuentaId;
	}

	public String getDTPresupuestoDescripcion() {
		return DTPresupuestoDescripcion;
	}

	public Date getDTPresupuestoFecha() {
		return DTPresupuestoFecha;
	}

	public Date getDTPresupuestoFechaCreacion() {
		return DTPresupuestoFechaCreacion;
	}

	public int getDTPresupuestoFrecuencia() {
		return DTPresupuestoFrecuencia;
	}

	public int getDTPresupuestoId() {
		return DTPresupuestoId;
	}

	public void setDTGrupoDescripcion(String dTGrupoDescripcion) {
		DTGrupoDescripcion = dTGrupoDescripcion;
	}

	public void setDTGrupoId(int dTGrupoId) {
		DTGrupoId = dTGrupoId;
	}

	public void setDTGrupoItemCategoriaId(int dTGrupoItemCategoriaId) {
		DTGrupoItemCategoriaId = dTGrupoItemCategoriaId;
	}

	public void setDTGrupoItemCategoriaNombre(String dTGrupoItemCategoriaNombre) {
		DTGrupoItemCategoriaNombre = dTGrupoItemCategoriaNombre;
	}

	public void setDTGrupoItemSubcategoriaId(int dTGrupoItemSubcategoriaId) {
		DTGrupoItemSubcategoriaId = dTGrupoItemSubcategoriaId;
	}

	public void setDTGrupoItemSubcategoriaNombre(
			String dTGrupoItemSubcategoriaNombre) {
		DTGrupoItemSubcategoriaNombre = dTGrupoItemSubcategoriaNombre;
	}

	public void setDTGrupoMonto(BigDecimal dTGrupoMonto) {
		DTGrupoMonto = dTGrupoMonto;
	}

	public void setDTPresupuesotMes(int dTPresupuesotMes) {
		DTPresupuesotMes = dTPresupuesotMes;
	}

	public void setDTPresupuestoAnio(int dTPresupuestoAnio) {
		DTPresupuestoAnio = dTPresupuestoAnio;
	}

	public void setDTPresupuestoCuentaDescripcion(
			String dTPresupuestoCuentaDescripcion) {
		DTPresupuestoCuentaDescripcion = dTPresupuestoCuentaDescripcion;
	}

	public void setDTPresupuestoCuentaId(int dTPresupuestoCuentaId) {
		DTPresupuestoCuentaId = dTPresupuestoCuentaId;
	}

	public void setDTPresupuestoDescripcion(String dTPresupuestoDescripcion) {
		DTPresupuestoDescripcion = dTPresupuestoDescripcion;
	}

	public void setDTPresupuestoFecha(Date dTPresupuestoFecha) {
		DTPresupuestoFecha = dTPresupuestoFecha;
	}

	public void setDTPresupuestoFechaCreacion(Date dTPresupuestoFechaCreacion) {
		DTPresupuestoFechaCreacion = dTPresupuestoFechaCreacion;
	}

	public void setDTPresupuestoFrecuencia(int dTPresupuestoFrecuencia) {
		DTPresupuestoFrecuencia = dTPresupuestoFrecuencia;
	}

	public void setDTPresupuestoId(int dTPresupuestoId) {
		DTPresupuestoId = dTPresupuestoId;
	}
	
	/**
	 * Writes the 16 columns joined by ';' with no trailing separator, so 16 values give 15
	 * separators; this is the inverse of fromString. Texts pass through String.valueOf before
	 * escaping, so a null text is written as the word null rather than as an empty column.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append(DTPresupuestoCuentaId); sb.append(";");
		sb.append(CountFormat.escape(String.valueOf(DTPresupuestoCuentaDescripcion))); sb.append(";");
		sb.append(DTPresupuestoId); sb.append(";");
		sb.append(CountFormat.escape(String.valueOf(DTPresupuestoDescripcion))); sb.append(";");
		sb.append(DateUtils.formatDate(DTPresupuestoFechaCreacion)); sb.append(";");
		sb.append(DTPresupuestoFrecuencia); sb.append(";");
		sb.append(DateUtils.formatDate(DTPresupuestoFecha)); sb.append(";");
		sb.append(DTPresupuestoAnio); sb.append(";");
		sb.append(DTPresupuesotMes); sb.append(";");
		sb.append(DTGrupoId); sb.append(";");
		sb.append(CountFormat.escape(String.valueOf(DTGrupoDescripcion))); sb.append(";");
		// The amount goes out through BigDecimal.toString, the form that the BigDecimal
		// constructor in fromString parses back.
		sb.append(DTGrupoMonto); sb.append(";");
		sb.append(DTGrupoItemSubcategoriaId); sb.append(";");
		sb.append(CountFormat.escape(String.valueOf(DTGrupoItemSubcategoriaNombre))); sb.append(";");
		sb.append(DTGrupoItemCategoriaId); sb.append(";");
		sb.append(CountFormat.escape(String.valueOf(DTGrupoItemCategoriaNombre)));

		return sb.toString();
	}

}
