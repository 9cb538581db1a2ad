/*
 * Groups two lists of DTReconocimientoItem, one for products and one for prices, each with a
 * getter and setter.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.ArrayList;
import java.util.List;

public class DTItemsRec {

	/**
	 * Both lists start empty rather than null, so a getter returns null only after a setter has
	 * passed null.
	 */
	private List<DTReconocimientoItem> itemProductos = new ArrayList<DTReconocimientoItem>();

	private List<DTReconocimientoItem> itemPrecios = new ArrayList<DTReconocimientoItem>();

	public List<DTReconocimientoItem> getItemPrecios() {
		return itemPrecios;
	}

	public List<DTReconocimientoItem> getItemProductos() {
		return itemProductos;
	}

	public void setItemPrecios(List<DTReconocimientoItem> itemPrecios) {
		this.itemPrecios = itemPrecios;
	}

	public void setItemProductos(List<DTReconocimientoItem> itemProductos) {
		this.itemProductos = itemProductos;
	}

}
