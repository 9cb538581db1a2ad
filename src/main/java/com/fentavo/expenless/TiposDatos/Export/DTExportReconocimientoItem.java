/*
 * Converts one recognised ticket item, meaning its text and price each with a bounding box, to and
 * from a line of 13 ';'-separated columns. toString writes id, recognition id, movement id, text,
 * the item box, price and the price box, and fromString reads the same order by fixed index. Both
 * boxes are written as top, bottom, left, right, which differs from the order of the fields in the
 * class. Text and price are written as they are, without escaping.
 */
package com.fentavo.expenless.TiposDatos.Export;


public class DTExportReconocimientoItem {

	private int ItemBoxBottom;
	private int ItemBoxLeft;
	private int ItemBoxPrecioBottom;
	private int ItemBoxPrecioLeft;
	private int ItemBoxPrecioRight;
	private int ItemBoxPrecioTop;
	private int ItemBoxRight;
	private int ItemBoxTop;
	private int ItemId;
	private Integer ItemMovimientoId;
	private String ItemPrecio;
	private Integer ItemReconocimientoId;
	private String ItemTexto;

	public DTExportReconocimientoItem() {
		super();
	}

	public static DTExportReconocimientoItem fromString(String data) {
		DTExportReconocimientoItem r = new DTExportReconocimientoItem();
		// Without a limit, split drops only trailing empty strings, so an empty text in column 3
		// keeps its slot because later columns follow it. Any ';' inside the text or the price
		// shifts every later column.
		String[] splits = data.split(";");

		r.setItemId(Integer.valueOf(splits[0]));
		r.setItemReconocimientoId(Integer.valueOf(splits[1]));
		// A movement written as 0 comes back as Integer 0, not null, so after a round trip no
		// movement and movement 0 look the same.
		r.setItemMovimientoId(Integer.valueOf(splits[2]));
		r.setItemTexto(splits[3]);
		r.setItemBoxTop(Integer.valueOf(splits[4]));
		r.setItemBoxBottom(Integer.valueOf(splits[5]));
		r.setItemBoxLeft(Integer.valueOf(splits[6]));
		r.setItemBoxRight(Integer.valueOf(splits[7]));
		// The price stays a String, so whatever toString wrote, such as 12,50, is read back
		// without number parsing.
		r.setItemPrecio(splits[8]);
		r.setItemBoxPrecioTop(Integer.valueOf(splits[9]));
		r.setItemBoxPrecioBottom(Integer.valueOf(splits[10]));
		r.setItemBoxPrecioLeft(Integer.valueOf(splits[11]));
		r.setItemBoxPrecioRight(Integer.valueOf(splits[12]));
		return r;
	}

	/**
	 * Returns "" for null, for an empty string or for the literal text null; otherwise returns the
	 * value itself.
	 */
	public String campoToString(String campo) {
		return (campo == null) || (campo.isEmpty()) || (campo.equals("null")) ? ""
				: (campo);
	}

	public int getItemBoxBottom() {
		return ItemBoxBottom;
	}

	public int getItemBoxLeft() {
		return ItemBoxLeft;
	}

	public int getItemBoxPrecioBottom() {
		return ItemBoxPrecioBottom;
	}

	public int getItemBoxPrecioLeft() {
		return ItemBoxPrecioLeft;
	}

	public int getItemBoxPrecioRight() {
		return ItemBoxPrecioRight;
	}

	public int getItemBoxPrecioTop() {
		return ItemBoxPrecioTop;
	}

	public int getItemBoxRight() {
		return ItemBoxRight;
	}

	public int getItemBoxTop() {
		return ItemBoxTop;
	}

	public int getItemId() {
		return ItemId;
	}

	public Integer getItemMovimientoId() {
		return ItemMovimientoId;
	}

	public String getItemPrecio() {
		return ItemPrecio;
	}

	public Integer getItemReconocimientoId() {
		return ItemReconocimientoId;
	}

	public String getItemTexto() {
		return ItemTexto;
	}

	public void setItemBoxBottom(int itemBoxBottom) {
		ItemBoxBottom = itemBoxBottom;
	}

	public void setItemBoxLeft(int itemBoxLeft) {
		ItemBoxLeft = itemBoxLeft;
	}

	public void setItemBoxPrecioBottom(int itemBoxPrecioBottom) {
		ItemBoxPrecioBottom = itemBoxPrecioBottom;
	}

	public void setItemBoxPrecioLeft(int itemBoxPrecioLeft) {
		ItemBoxPrecioLeft = itemBoxPrecioLeft;
	}

	public void setItemBoxPrecioRight(int itemBoxPrecioRight) {
		ItemBoxPrecioRight = itemBoxPrecioRight;
	}

	public void setItemBoxPrecioTop(int itemBoxPrecioTop) {
		ItemBoxPrecioTop = itemBoxPrecioTop;
	}

	public void setItemBoxRight(int itemBoxRight) {
		ItemBoxRight = itemBoxRight;
	}

	public void setItemBoxTop(int itemBoxTop) {
		ItemBoxTop = itemBoxTop;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public void setItemMovimientoId(Integer itemMovimientoId) {
		ItemMovimientoId = itemMovimientoId;
	}

	public void setItemPrecio(String itemPrecio) {
		ItemPrecio = itemPrecio;
	}

	public void setItemReconocimientoId(Integer itemReconocimientoId) {
		ItemReconocimientoId = itemReconocimientoId;
	}

	public void setItemTexto(String itemTexto) {
		ItemTexto = itemTexto;
	}

	@Override
	public String toString() {
		// The recognition id is concatenated as it is, and fromString parses that column with
		// Integer.valueOf, so it must hold a number for the line to read back.
		String s = ItemId + ";" + ItemReconocimientoId + ";";
		// A missing movement id is exported as 0
		String movimiento = ItemMovimientoId == null ? s + "0"
				: s + ItemMovimientoId;

		StringBuilder sb = new StringBuilder(movimiento).append(";");

		sb.append(ItemTexto);
		sb.append(";");
		sb.append(ItemBoxTop);
		sb.append(";");
		sb.append(ItemBoxBottom);
		sb.append(";");
		sb.append(ItemBoxLeft);
		sb.append(";");
		sb.append(ItemBoxRight);
		sb.append(";");
		sb.append(ItemPrecio);
		sb.append(";");
		sb.append(ItemBoxPrecioTop);
		sb.append(";");
		sb.append(ItemBoxPrecioBottom);
		sb.append(";");
		sb.append(ItemBoxPrecioLeft);
		sb.append(";");

		return sb.append(ItemBoxPrecioRight).toString();
	}

}
