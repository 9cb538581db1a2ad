/*
 * Converts one provisional recognised item to and from a line of eight ';'-separated columns: id,
 * recognition id, text, a product-or-price flag, and a box as top, bottom, left, right. fromString
 * reads the columns with a running index in the order toString writes them, so the two methods
 * must change together. The text is written unescaped and must hold no ';'.
 */
package com.fentavo.expenless.TiposDatos.Export;


public class DTExportReconocimientoItemTemp {

	private int ItemTempBoxBottom;
	private int ItemTempBoxLeft;
	private int ItemTempBoxRight;
	private int ItemTempBoxTop;
	private int ItemTempId;
	private boolean ItemTempProductoOPrecio;
	private Integer ItemTempReconocimientoId;
	private String ItemTempTexto;

	public DTExportReconocimientoItemTemp() {
		super();
	}

	public static DTExportReconocimientoItemTemp fromString(String data) {

		DTExportReconocimientoItemTemp r = new DTExportReconocimientoItemTemp();
		String[] splits = data.split(";");

		// Each read advances cont by one, so moving a setter line makes it read a different
		// column.
		int cont = 0;
		r.setItemTempId(Integer.valueOf(splits[cont++]));
		r.setItemTempReconocimientoId(Integer.valueOf(splits[cont++]));
		r.setItemTempTexto((splits[cont++]));
		// Only the exact text true sets the flag. toString writes the boolean as true or false, so
		// a round trip keeps its value.
		r.setItemTempProductoOPrecio((splits[cont++]).compareTo("true") == 0);
		r.setItemTempBoxTop(Integer.valueOf((splits[cont++])));
		r.setItemTempBoxBottom(Integer.valueOf((splits[cont++])));
		r.setItemTempBoxLeft(Integer.valueOf((splits[cont++])));
		r.setItemTempBoxRight(Integer.valueOf((splits[cont++])));

		return r;
	}

	/**
	 * Returns "" for null, for an empty string or for the literal text null; otherwise returns the
	 * value unchanged.
	 */
	public String campoToString(String campo) {
		return (campo == null) || (campo.isEmpty()) || (campo.equals("null")) ? ""
				: (campo);
	}

	public int getItemTempBoxBottom() {
		return ItemTempBoxBottom;
	}

	public int getItemTempBoxLeft() {
		return ItemTempBoxLeft;
	}

	public int getItemTempBoxRight() {
		return ItemTempBoxRight;
	}

	public int getItemTempBoxTop() {
		return ItemTempBoxTop;
	}

	public int getItemTempId() {
		return ItemTempId;
	}

	public Integer getItemTempReconocimientoId() {
		return ItemTempReconocimientoId;
	}

	public String getItemTempTexto() {
		return ItemTempTexto;
	}

	public boolean isItemTempProductoOPrecio() {
		return ItemTempProductoOPrecio;
	}

	public void setItemTempBoxBottom(int itemTempBoxBottom) {
		ItemTempBoxBottom = itemTempBoxBottom;
	}

	public void setItemTempBoxLeft(int itemTempBoxLeft) {
		ItemTempBoxLeft = itemTempBoxLeft;
	}

	public void setItemTempBoxRight(int itemTempBoxRight) {
		ItemTempBoxRight = itemTempBoxRight;
	}

	public void setItemTempBoxTop(int itemTempBoxTop) {
		ItemTempBoxTop = itemTempBoxTop;
	}

	public void setItemTempId(int itemTempId) {
		ItemTempId = itemTempId;
	}

	public void setItemTempProductoOPrecio(boolean itemTempProductoOPrecio) {
		ItemTempProductoOPrecio = itemTempProductoOPrecio;
	}

	public void setItemTempReconocimientoId(Integer itemTempReconocimientoId) {
		ItemTempReconocimientoId = itemTempReconocimientoId;
	}

	public void setItemTempTexto(String itemTempTexto) {
		ItemTempTexto = itemTempTexto;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append(ItemTempId);
		sb.append(";");
		// The recognition id is a boxed Integer, and fromString reads it with Integer.valueOf, so
		// this column must be numeric for the line to read back.
		sb.append(ItemTempReconocimientoId);
		sb.append(";");
		sb.append(ItemTempTexto);
		sb.append(";");
		sb.append(ItemTempProductoOPrecio);
		sb.append(";");
		sb.append(ItemTempBoxTop);
		sb.append(";");
		sb.append(ItemTempBoxBottom);
		sb.append(";");
		sb.append(ItemTempBoxLeft);
		sb.append(";");

		return sb.append(ItemTempBoxRight).toString();
	}

}
