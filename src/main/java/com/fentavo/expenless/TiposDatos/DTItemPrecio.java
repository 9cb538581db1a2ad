/*
 * Carries one item text with its price, plus an error flag with a description, a linked
 * subcategory with that subcategory's name, icon and color, and two numeric ids, all set
 * independently through setters.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

public class DTItemPrecio {

	private String item;
	private BigDecimal precio;
	
	/**
	 * The flag and errorDesc are independent; setting one leaves the other untouched.
	 */
	private boolean error;
	private String errorDesc;
	
	/**
	 * Integer ids default to 0 until set, so 0 is what a reader sees for an item that was never
	 * linked.
	 */
	private int subcategoriaid;
	private String subcategorianombre;
	private String subcategoriaIcono;
	private String subcategoriaColor;
	
	private int ItemProductoReconocimientoId;
	private int MovimientoId;
	
	/**
	 * Only item and price are set here; the error flag starts false, the other strings null and
	 * the ids 0. A null price is stored as given.
	 */
	public DTItemPrecio(String item, BigDecimal precio){
		this.item = item;
		this.precio = precio;
	}
	
	public String getErrorDesc() {
		return errorDesc;
	}
	public String getItem() {
		return item;
	}
	public int getItemProductoReconocimientoId() {
		return ItemProductoReconocimientoId;
	}
	public int getMovimientoId() {
		return MovimientoId;
	}
	public BigDecimal getPrecio() {
		return precio;
	}
	public String getSubcategoriaColor() {
		return subcategoriaColor;
	}
	public String getSubcategoriaIcono() {
		return subcategoriaIcono;
	}
	public int getSubcategoriaid() {
		return subcategoriaid;
	}
	public String getSubcategorianombre() {
		return subcategorianombre;
	}
	public boolean isError() {
		return error;
	}
	public void setError(boolean error) {
		this.error = error;
	}
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public void setItemProductoReconocimientoId(int itemProductoReconocimientoId) {
		ItemProductoReconocimientoId = itemProductoReconocimientoId;
	}
	public void setMovimientoId(int movimientoId) {
		MovimientoId = movimientoId;
	}
	public void setPrecio(BigDecimal precio) {
		this.precio = precio;
	}
	public void setSubcategoriaColor(String subcategoriaColor) {
		this.subcategoriaColor = subcategoriaColor;
	}
	public void setSubcategoriaIcono(String subcategoriaIcono) {
		this.subcategoriaIcono = subcategoriaIcono;
	}
	public void setSubcategoriaid(int subcategoriaid) {
		this.subcategoriaid = subcategoriaid;
	}
	public void setSubcategorianombre(String subcategorianombre) {
		this.subcategorianombre = subcategorianombre;
	}


}
