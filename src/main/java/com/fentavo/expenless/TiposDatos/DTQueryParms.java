/*
 * Bundles the filters and display options a caller passes into a query: the user, the account ids,
 * a date range, a selected month, year and granularity, category filters, and flags for currency
 * conversion, exclusions and refresh. Callers either fill nine common values through the long
 * constructor, or start empty and use setters. Getters hand each value back as stored. No field
 * depends on another and nothing is validated, so any combination the caller sets is exactly what
 * the reader receives.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.Date;

public class DTQueryParms {
	
    private String userUID;

	/**
	 * The array is stored and returned by reference. Later changes to the caller's array, or to
	 * the array getCuentaIds returns, show up in this object, and a null passed in stays null.
	 */
	private int[] CuentaIds;
	
	/**
	 * fechaInicio and fechaFin are mutable java.util.Date objects held by reference. Nothing here
	 * checks that either is set or that the start precedes the end.
	 */
	private Date fechaInicio;
	
	private Date fechaFin;

	private int position;
	
	private int singo;
	
	private boolean excluirReconocimientos;

	private int cuentaIdPresupuesto;

	private String cuentaFSIdPresupuesto;
	
	/**
	 * convertirImportes and convertirImportesPref are independent flags: setting one leaves the
	 * other as it was, so a reader sees whatever each setter last stored.
	 */
	private boolean convertirImportes;
	
	private boolean mostrarEnMonedaOrigen;
	
	/**
	 * The field has the same name as the getter isProSuscription(), which Java allows because
	 * fields and methods have separate namespaces. The setter needs the this qualifier because its
	 * parameter shares that name too.
	 */
	private boolean isProSuscription;
	
	//DESC: preferencia marcada
	private boolean convertirImportesPref;
	
    private int mesSeleccionado;
    private int anioSeleccionado;
    private int granularidad;
    private int categoriaId;
    private int tipoCategoria;
    
    private boolean pendientes;
    private boolean porCategoria;
    
    private Date lastUpdateMovimientos;
    
    private int DefaultMonedaId;

    private boolean fromSwipeNeedRefresh;
    
    private boolean excluirTransferencias;
    
    private int cuentaIdMovProg;
    
	
	/**
	 * Every field starts at its Java default: false for the flags, 0 for the ids, month, year,
	 * granularity and singo, and null for the user, the array and the dates.
	 */
	public DTQueryParms(){
		
	}
	
    public int getAnioSeleccionado() {
		return anioSeleccionado;
	}
    
    public int getCategoriaId() {
		return categoriaId;
	}
    
    public String getCuentaFSIdPresupuesto() {
		return cuentaFSIdPresupuesto;
	}
    
    public int getCuentaIdMovProg() {
		return cuentaIdMovProg;
	}
    
    public int getCuentaIdPresupuesto() {
		return cuentaIdPresupuesto;
	}
    
    
    public int[] getCuentaIds() {
		return CuentaIds;
	}
    
    public int getDefaultMonedaId() {
		return DefaultMonedaId;
	}
    
    public Date getFechaFin() {
		return fechaFin;
	}
    
    public Date getFechaInicio() {
		return fechaInicio;
	}

    public int getGranularidad() {
		return granularidad;
	}
    
    public Date getLastUpdateMovimientos() {
		return lastUpdateMovimientos;
	}
    
    public int getMesSeleccionado() {
		return mesSeleccionado;
	}
    
    public int getPosition() {
		return position;
	}
    
    public int getSingo() {
		return singo;
	}
    
    public int getTipoCategoria() {
		return tipoCategoria;
	}
    
    public String getUserUID() {
		return userUID;
	}

    public boolean isConvertirImportes() {
		return convertirImportes;
	}

    public boolean isConvertirImportesPref() {
		return convertirImportesPref;
	}
    
    public boolean isExcluirReconocimientos() {
		return excluirReconocimientos;
	}
    
    public boolean isExcluirTransferencias() {
		return excluirTransferencias;
	}
    
    
    public boolean isFromSwipeNeedRefresh() {
		return fromSwipeNeedRefresh;
	}

    public boolean isMostrarEnMonedaOrigen() {
		return mostrarEnMonedaOrigen;
	}

    public boolean isPendientes() {
		return pendientes;
	}

    public boolean isPorCategoria() {
		return porCategoria;
	}
    
    public boolean isProSuscription() {
		return isProSuscription;
	}
    
    
    public void setAnioSeleccionado(int anioSeleccionado) {
		this.anioSeleccionado = anioSeleccionado;
	} 
    
    public void setCategoriaId(int categoriaId) {
		this.categoriaId = categoriaId;
	}
    
    public void setConvertirImportes(boolean convertirImportes) {
		this.convertirImportes = convertirImportes;
	}
    
    public void setConvertirImportesPref(boolean convertirImportesPref) {
		this.convertirImportesPref = convertirImportesPref;
	}
    
    public void setCuentaFSIdPresupuesto(String cuentaFSIdPresupuesto) {
		this.cuentaFSIdPresupuesto = cuentaFSIdPresupuesto;
	}
    
    public void setCuentaIdMovProg(int cuentaIdMovProg) {
		this.cuentaIdMovProg = cuentaIdMovProg;
	}
    
    public void setCuentaIdPresupuesto(int cuentaIdPresupuesto) {
		this.cuentaIdPresupuesto = cuentaIdPresupuesto;
	}
    
    public void setCuentaIds(int[] cuentaIds) {
		CuentaIds = cuentaIds;
	}
    
    public void setDefaultMonedaId(int defaultMonedaId) {
		DefaultMonedaId = defaultMonedaId;
	}
    
    public void setExcluirReconocimientos(boolean excluirReconocimientos) {
		this.excluirReconocimientos = excluirReconocimientos;
	}
    
    
    public void setExcluirTransferencias(boolean excluirTransferencias) {
		this.excluirTransferencias = excluirTransferencias;
	}

    public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
    
    public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
    
    public void setFromSwipeNeedRefresh(boolean fromSwipeNeedRefresh) {
		this.fromSwipeNeedRefresh = fromSwipeNeedRefresh;
	}
    
    public void setGranularidad(int granularidad) {
		this.granularidad = granularidad;
	}
    
    public void setLastUpdateMovimientos(Date lastUpdateMovimientos) {
		this.lastUpdateMovimientos = lastUpdateMovimientos;
	}
    
    public void setMesSeleccionado(int mesSeleccionado) {
		this.mesSeleccionado = mesSeleccionado;
	}
    
    public void setMostrarEnMonedaOrigen(boolean mostrarEnMonedaOrigen) {
		this.mostrarEnMonedaOrigen = mostrarEnMonedaOrigen;
	}
    
    
    public void setPendientes(boolean pendientes) {
		this.pendientes = pendientes;
	}
    
    public void setPorCategoria(boolean porCategoria) {
		this.porCategoria = porCategoria;
	}
    
    public void setPosition(int position) {
		this.position = position;
	}
    
    public void setProSuscription(boolean isProSuscription) {
		this.isProSuscription = isProSuscription;
	}
    
    public void setSingo(int singo) {
		this.singo = singo;
	}
    
    public void setTipoCategoria(int tipoCategoria) {
		this.tipoCategoria = tipoCategoria;
	}
    
    
    public void setUserUID(String userUID) {
		this.userUID = userUID;
	}
	
	/**
	 * Sets the account ids, date range, position, singo, excluirReconocimientos,
	 * cuentaIdPresupuesto, userUID and isProSuscription. Everything else stays at its default,
	 * including the month, year, granularity, category filters and all conversion flags. The
	 * argument order differs from the field order: userUID is the eighth argument, between
	 * cuentaIdPresupuesto and isProSuscription.
	 */
	public DTQueryParms(int[] cuentaIds, Date fechaInicio, Date fechaFin, int position, int singo, boolean excluirReconocimientos, int cuentaIdPresupuesto, String userUID, boolean isProSuscription) {
		
		CuentaIds = cuentaIds;
		this.fechaInicio = fechaInicio; 
		this.fechaFin = fechaFin;
		this.position = position;
		this.singo = singo;
		this.excluirReconocimientos = excluirReconocimientos;
		this.cuentaIdPresupuesto = cuentaIdPresupuesto;
		this.isProSuscription = isProSuscription;
		this.userUID = userUID;
	}

}
