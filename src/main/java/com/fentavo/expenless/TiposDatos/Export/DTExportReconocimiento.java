/*
 * Converts one recognition record (ids, a match flag, two dates and the ticket text) to and from a
 * line of six ';'-separated columns. toString writes the columns in the order fromString reads
 * them: id, flag, date, ticket, ticket date, account id. Unlike the budget rows, the ticket text
 * is written and read without escaping.
 */
package com.fentavo.expenless.TiposDatos.Export;


import java.util.Date;

import app.util.DateUtils;

public class DTExportReconocimiento {

	private boolean ReconocimientoCoincidenListas;
	private int ReconocimientoCuentaId;
	private Date ReconocimientoFecha;
	private Date ReconocimientoFechaTicket;
	private int ReconocimientoId;
	private String ReconocimientoTicket;

	public DTExportReconocimiento() {
		super();
	}

	public static DTExportReconocimiento fromString(String data) {

		DTExportReconocimiento r = new DTExportReconocimiento();
		// Without a limit, split drops trailing empty strings and cuts at every ';'. The ticket
		// text must therefore hold no ';' for the six columns to line up, and fewer than six
		// elements throws ArrayIndexOutOfBoundsException.
		String[] splits = data.split(";");

		r.setReconocimientoId(Integer.valueOf(splits[0]));
		// Only the exact text true sets the flag; any other value, including True, gives false.
		// This matches the true or false that toString appends for a boolean.
		r.setReconocimientoCoincidenListas(splits[1].compareTo("true") == 0);
		r.setReconocimientoFecha(DateUtils.parseDate(splits[2]));
		r.setReconocimientoTicket(splits[3]);
		r.setReconocimientoFechaTicket(DateUtils.parseDate(splits[4]));
		r.setReconocimientoCuentaId(Integer.valueOf(splits[5]));

		return r;
	}

	/**
	 * Maps null, an empty string or the literal text null to "", and returns any other value
	 * unchanged.
	 */
	public String campoToString(String campo) {
		return (campo == null) || (campo.isEmpty()) || (campo.equals("null")) ? ""
				: (campo);
	}

	public int getReconocimientoCuentaId() {
		return ReconocimientoCuentaId;
	}

	public Date getReconocimientoFecha() {
		return ReconocimientoFecha;
	}

	public Date getReconocimientoFechaTicket() {
		return ReconocimientoFechaTicket;
	}

	public int getReconocimientoId() {
		return ReconocimientoId;
	}

	public String getReconocimientoTicket() {
		return ReconocimientoTicket;
	}

	public boolean isReconocimientoCoincidenListas() {
		return ReconocimientoCoincidenListas;
	}

	public void setReconocimientoCoincidenListas(
			boolean reconocimientoCoincidenListas) {
		ReconocimientoCoincidenListas = reconocimientoCoincidenListas;
	}

	public void setReconocimientoCuentaId(int reconocimientoCuentaId) {
		ReconocimientoCuentaId = reconocimientoCuentaId;
	}

	public void setReconocimientoFecha(Date reconocimientoFecha) {
		ReconocimientoFecha = reconocimientoFecha;
	}

	public void setReconocimientoFechaTicket(Date reconocimientoFechaTicket) {
		ReconocimientoFechaTicket = reconocimientoFechaTicket;
	}

	public void setReconocimientoId(int reconocimientoId) {
		ReconocimientoId = reconocimientoId;
	}

	public void setReconocimientoTicket(String reconocimientoTicket) {
		ReconocimientoTicket = reconocimientoTicket;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append(ReconocimientoId);
		sb.append(";");
		sb.append(ReconocimientoCoincidenListas);
		sb.append(";");
		sb.append(DateUtils.formatDate(ReconocimientoFecha));
		sb.append(";");
		sb.append(ReconocimientoTicket);
		sb.append(";");
		sb.append(DateUtils.formatDate(ReconocimientoFechaTicket));
		sb.append(";");
		
		return sb.append(ReconocimientoCuentaId).toString();
	}

}
