/*
 * Converts one card closing period (its id, start and end dates, and account id) to and from a
 * line of four ';'-separated columns. Dates go out through DateUtils.formatDate and come back
 * through DateUtils.parseDate, and fromString reads the literal text null as a missing date.
 */
package com.fentavo.expenless.TiposDatos.Export;

import java.util.Date;

import app.util.DateUtils;

public class DTExportTarjetaCierre {
	private int TarjetaCierreId;
	private Date TarjetaCierreFechaIni;
	private Date TarjetaCierreFechaFin;
	private int TarjetaCierreCuentaId;

	public DTExportTarjetaCierre() {
		super();
	}

	/**
	 * Sets all four fields at once, the same values that fromString fills one by one.
	 */
	public DTExportTarjetaCierre(int id, Date fechaIni, Date fechaFin,
			int cuentaId) {
		super();
		TarjetaCierreId = id;
		TarjetaCierreFechaIni = fechaIni;
		TarjetaCierreFechaFin = fechaFin;
		TarjetaCierreCuentaId = cuentaId;
	}

	public static DTExportTarjetaCierre fromString(String data) {

		DTExportTarjetaCierre r = new DTExportTarjetaCierre();
		String[] splits = data.split(";");

		r.setTarjetaCierreId(Integer.valueOf(splits[0]));

		// A column holding exactly null leaves the start date null instead of passing it to
		// parseDate; the same check guards the end date below.
		if (splits[1].compareTo("null") != 0)
			r.setTarjetaCierreFechaIni(DateUtils.parseDate(splits[1]));

		if (splits[2].compareTo("null") != 0)
			r.setTarjetaCierreFechaFin(DateUtils.parseDate(splits[2]));

		r.setTarjetaCierreCuentaId(Integer.valueOf(splits[3]));

		return r;
	}

	public int getTarjetaCierreCuentaId() {
		return TarjetaCierreCuentaId;
	}

	public Date getTarjetaCierreFechaFin() {
		return TarjetaCierreFechaFin;
	}

	public Date getTarjetaCierreFechaIni() {
		return TarjetaCierreFechaIni;
	}

	public int getTarjetaCierreId() {
		return TarjetaCierreId;
	}

	public void setTarjetaCierreCuentaId(int tarjetaCierreCuentaId) {
		TarjetaCierreCuentaId = tarjetaCierreCuentaId;
	}

	public void setTarjetaCierreFechaFin(Date tarjetaCierreFechaFin) {
		TarjetaCierreFechaFin = tarjetaCierreFechaFin;
	}

	public void setTarjetaCierreFechaIni(Date tarjetaCierreFechaIni) {
		TarjetaCierreFechaIni = tarjetaCierreFechaIni;
	}

	public void setTarjetaCierreId(int tarjetaCierreId) {
		TarjetaCierreId = tarjetaCierreId;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		// The column order here must match indexes 0 to 3 as fromString reads them.
		sb.append(TarjetaCierreId);
		sb.append(";");
		sb.append(DateUtils.formatDate(TarjetaCierreFechaIni));
		sb.append(";");
		sb.append(DateUtils.formatDate(TarjetaCierreFechaFin));
		sb.append(";");
		sb.append(TarjetaCierreCuentaId);

		return sb.toString();
	}
}
