/*
 * Holds a currency's id, description, symbol, FSId and code, with accessors and a combined display
 * string.
 */
package com.fentavo.expenless.TiposDatos;

public class DTMoneda {

	private int    MonedaId;
	private String MonedaDescripcion;
	private String MonedaSimbolo;
	
	private String MonedaFSId;
	private String MonedaCodigo;

	public DTMoneda() {
	}

	public String getMonedaCodigo() {
		return MonedaCodigo;
	}

	public String getMonedaDescripcion() {
		return MonedaDescripcion;
	}

	public String getMonedaFSId() {
		return MonedaFSId;
	}

	/**
	 * Joins symbol and description with a spaced hyphen; for example, symbol $ and description
	 * Peso give "$ - Peso". An unset part prints as null.
	 */
	public String getMonedaFullDescripcion(){
		return this.MonedaSimbolo + " - " + this.MonedaDescripcion;
	}

	public int getMonedaId() {
		return MonedaId;
	}

	public String getMonedaSimbolo() {
		return MonedaSimbolo;
	}

	public void setMonedaCodigo(String monedaCodigo) {
		this.MonedaCodigo = monedaCodigo;
	}

	public void setMonedaDescripcion(String monedaDescripcion) {
		this.MonedaDescripcion = monedaDescripcion;
	}

	public void setMonedaFSId(String fsid) {
		this.MonedaFSId = fsid;
	}

	public void setMonedaId(int monedaId) {
		this.MonedaId = monedaId;
	}

	public void setMonedaSimbolo(String monedaSimbolo) {
		this.MonedaSimbolo = monedaSimbolo;
	}

	/**
	 * The arguments put symbol before description, the reverse of the field order, so swapping
	 * them at a call site still compiles.
	 */
	public DTMoneda(int monedaid, String simbolo, String descripcion, String fsid, String codigoIso4217 ) {
		this.MonedaId = monedaid;
		this.MonedaDescripcion = descripcion;
		this.MonedaSimbolo = simbolo;
		this.MonedaFSId = fsid;
		this.MonedaCodigo = codigoIso4217;
	}
	
	
	
}
