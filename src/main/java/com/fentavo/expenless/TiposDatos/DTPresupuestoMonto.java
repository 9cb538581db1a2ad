/*
 * Carries one budget amount row between layers: the budget's id, period, account, state, dates and
 * amount, together with the category, subcategory and currency labels it is shown with. Data
 * enters through the six-argument constructor or field by field through setters, and leaves
 * through getters. No method computes or checks anything. Some accessor pairs are aliases over one
 * field, and the float setters turn their argument into a BigDecimal first, so every amount is
 * held as BigDecimal.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.Date;

public class DTPresupuestoMonto {
	
	/**
	 * DTMonto and PresupuestoMonto are separate fields: setting one leaves the other unchanged,
	 * and the constructor fills only PresupuestoMonto, so DTMonto stays null.
	 */
	private BigDecimal DTMonto;
	private int DTCategoriaId;
	/**
	 * MonedaDescripcion is read under two names, getDTMonedaDescripcion and getMonedaDescripcion,
	 * and written under two, setDTMonedaDescripcion and setMonedaDescripcion, so whichever setter
	 * ran last decides what both getters return.
	 */
	private String MonedaDescripcion;
	private int PresupuesotMes;
	private int PresupuestoAnio;
	private int PresupuestoCuentaId;
	private int PresupuestoEstado;
	private String PresupuestoFSId;
	private Date PresupuestoFecha;
	private Date PresupuestoFechaActualizado;
	private Date PresupuestoFechaCreacion;
	private int PresupuestoGranularidad;
	private int PresupuestoId;
	/**
	 * PresupuestoDescripcion is shared in the same way: both the DT and plain description getters
	 * and setters read and write this one field.
	 */
	private String PresupuestoDescripcion;
	private int DTSubCategoriaId;
	private String DTSubCategoriaDescripcion;
	private BigDecimal PresupuestoMonto;
	
	
	public DTPresupuestoMonto(){
	}
	
	
	public int getDTCategoriaId() {
		return DTCategoriaId;
	}
	
	public String getDTMonedaDescripcion() {
		return MonedaDescripcion;
	}
	
	public BigDecimal getDTMonto() {
		return DTMonto;
	}
	
	public String getDTPresupuestoDescripcion() {
		return PresupuestoDescripcion;
	}
	
	public String getDTSubCategoriaDescripcion() {
		return DTSubCategoriaDescripcion;
	}
	
	public int getDTSubCategoriaId() {
		return DTSubCategoriaId;
	}
	
	
	public String getMonedaDescripcion() {
		return MonedaDescripcion;
	}
	
	public int getPresupuesotMes() {
		return PresupuesotMes;
	}
	
	public int getPresupuestoAnio() {
		return PresupuestoAnio;
	}
	
	public int getPresupuestoCuentaId() {
		return PresupuestoCuentaId;
	}
	
	public String getPresupuestoDescripcion() {
		return PresupuestoDescripcion;
	}
	
	public int getPresupuestoEstado() {
		return PresupuestoEstado;
	}
	
	public String getPresupuestoFSId() {
		return PresupuestoFSId;
	}
	
	public Date getPresupuestoFecha() {
		return PresupuestoFecha;
	}

	public Date getPresupuestoFechaActualizado() {
		return PresupuestoFechaActualizado;
	}

	public Date getPresupuestoFechaCreacion() {
		return PresupuestoFechaCreacion;
	}

	public int getPresupuestoGranularidad() {
		return PresupuestoGranularidad;
	}
	
	public int getPresupuestoId() {
		return PresupuestoId;
	}
	public BigDecimal getPresupuestoMonto() {
		return PresupuestoMonto;
	}
	
	public void setDTCategoriaId(int dTCategoriaId) {
		DTCategoriaId = dTCategoriaId;
	}
	
	public void setDTMonedaDescripcion(String dTMonedaDescripcion) {
		this.MonedaDescripcion = dTMonedaDescripcion;
	}
	
	public void setDTMonto(BigDecimal dTMonto) {
		DTMonto = dTMonto;
	}
	
	public void setDTPresupuestoDescripcion(String dtPresupuestoDescripcion) {
		this.PresupuestoDescripcion = dtPresupuestoDescripcion;
	}
	
	public void setDTSubCategoriaDescripcion(String DTSubCategoriaDescripcion) {
		this.DTSubCategoriaDescripcion = DTSubCategoriaDescripcion;
	}
	public void setDTSubCategoriaId(int dTSubCategoriaId) {
		DTSubCategoriaId = dTSubCategoriaId;
	}
	
	public void setMonedaDescripcion(String monedaDescripcion) {
		this.MonedaDescripcion = monedaDescripcion;
	}
	
	public void setPresupuesotMes(int presupuesotMes) {
		PresupuesotMes = presupuesotMes;
	}
	
	public void setPresupuestoAnio(int presupuestoAnio) {
		PresupuestoAnio = presupuestoAnio;
	}
	
	public void setPresupuestoCuentaId(int presupuestoCuentaId) {
		PresupuestoCuentaId = presupuestoCuentaId;
	}
	
	public void setPresupuestoDescripcion(String presupuestoDescripcion) {
		this.PresupuestoDescripcion = presupuestoDescripcion;
	}
	
	public void setPresupuestoEstado(int presupuestoEstado) {
		PresupuestoEstado = presupuestoEstado;
	}
	
	public void setPresupuestoFSId(String presupuestoFSId) {
		PresupuestoFSId = presupuestoFSId;
	}
	
	public void setPresupuestoFecha(Date presupuestoFecha) {
		PresupuestoFecha = presupuestoFecha;
	}
	
	public void setPresupuestoFechaActualizado(Date presupuestoFechaActualizado) {
		PresupuestoFechaActualizado = presupuestoFechaActualizado;
	}
	
	public void setPresupuestoFechaCreacion(Date presupuestoFechaCreacion) {
		PresupuestoFechaCreacion = presupuestoFechaCreacion;
	}
	
	public void setPresupuestoGranularidad(int presupuestoGranularidad) {
		PresupuestoGranularidad = presupuestoGranularidad;
	}
	
	public void setPresupuestoId(int presupuestoId) {
		PresupuestoId = presupuestoId;
	}
	
	/** The older screens' names for the budget's id, account, date and amounts (amounts as float). */
	public void setDTPresupuestoId(int presupuestoId) {
		setPresupuestoId(presupuestoId);
	}

	public void setDTPresupuestoCuentaId(int presupuestoCuentaId) {
		setPresupuestoCuentaId(presupuestoCuentaId);
	}

	public void setDTPresupuestoFecha(Date presupuestoFecha) {
		setPresupuestoFecha(presupuestoFecha);
	}

	/**
	 * Going through String.valueOf keeps the float's shortest decimal text. For example, 0.1f is
	 * stored as 0.1 rather than the 0.100000001490116119384765625 that new BigDecimal would give
	 * after widening to double. A NaN or infinite float yields text that BigDecimal cannot parse,
	 * and the constructor throws NumberFormatException.
	 */
	public void setDTPresupuestoMonto(float presupuestoMonto) {
		setPresupuestoMonto(new BigDecimal(String.valueOf(presupuestoMonto)));
	}

	/**
	 * The argument built here is a BigDecimal, so the inner call resolves to the BigDecimal
	 * overload and stores into DTMonto once instead of calling itself. The conversion matches
	 * setDTPresupuestoMonto(float).
	 */
	public void setDTMonto(float monto) {
		setDTMonto(new BigDecimal(String.valueOf(monto)));
	}

	public void setPresupuestoMonto(BigDecimal presupuestoMonto) {
		PresupuestoMonto = presupuestoMonto;
	}
	
	/**
	 * Fills only the id, the description, the subcategory id and label, the category id and
	 * PresupuestoMonto. Every other field keeps its default: 0 for ints, and null for strings,
	 * dates and DTMonto. The subcategory id comes before the category id in the argument list, so
	 * swapping those two ints still compiles.
	 */
	public DTPresupuestoMonto(int presupuestoId, String dtPresupuestoDescripcion, int dtSubCategoriaId, int dtCategoriaId, String dtSubCategoriaDescripcion, BigDecimal dtPresupuestoMonto) {
		
		PresupuestoId = presupuestoId;
		PresupuestoDescripcion = dtPresupuestoDescripcion;
		DTSubCategoriaId = dtSubCategoriaId;
		DTSubCategoriaDescripcion = dtSubCategoriaDescripcion;
		DTCategoriaId = dtCategoriaId;
		PresupuestoMonto = dtPresupuestoMonto;
	}
}
