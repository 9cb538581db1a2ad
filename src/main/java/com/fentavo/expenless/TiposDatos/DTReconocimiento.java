/*
 * Holds the data of one Reconocimiento: raw product and price texts with their parsed block and
 * item lists, a ticket string and dates, the owning account's ids, label and currency symbol, and
 * status flags and counts. Values arrive through the seven-argument constructor or through
 * setters, and getters return them as stored. No value is derived from another, so counts, totals
 * and match flags say only what the caller set. The only logic is campoToString, a standalone
 * helper that maps null-like text to an empty string.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization runtime computes one from the class's
 * members. Changing the members therefore changes that id, and older serialized instances then
 * fail to read back with InvalidClassException. Writing an instance also requires each list and
 * its elements to be serializable at runtime, otherwise NotSerializableException is thrown.
 */
public class DTReconocimiento implements Serializable{
	
	private int ReconocimientoId;
	
	private String ReconocimientoProductos;
	
	private String ReconocimientosPrecios;
	
	/**
	 * This is only a stored flag. Nothing in this class compares itemsProductos with itemsPrecios,
	 * so the flag keeps its last set value even when the lists change.
	 */
	private boolean ReconocimientoCoincidenListas;
	
	private Date ReconocimientoFecha;
	
	private String ReconocimientoTicket;
	
	private int ReconocimientoCantidadMovimientos;
	
	
	/**
	 * Products and prices each come as a raw string, a List<DTBlock> and a
	 * List<DTReconocimientoItem>. The four lists are stored and returned by reference, start null,
	 * and are not built from the strings anywhere in this class.
	 */
	private List<DTBlock> BloquesProductos;
	
	private List<DTReconocimientoItem> itemsProductos;
	
	private List<DTBlock> BloquesPrecios;
	
	private List<DTReconocimientoItem> itemsPrecios;
	
	
	private int ReconocimientoCuentaId;
	
	private String ReconocimientoCuentaFSId;
	
	private String ReconocimientoFSId;
	
	/**
	 * ReconocimientoCantItems, ReconocimientoTieneItems and ReconocimientoMontoTotal are set
	 * independently of the item lists, so a count of 3 alongside empty lists is kept as given.
	 */
	private int ReconocimientoCantItems;
	
	private BigDecimal ReconocimientoMontoTotal;
	
	/**
	 * ReconocimientoFechaTicket is a different field from ReconocimientoFecha. The constructor
	 * fills only ReconocimientoFecha, so this date stays null until its setter runs.
	 */
	private Date ReconocimientoFechaTicket;
	
	
	private boolean ReconocimientoItemsFechasDistintas;
	
	private Date ReconocimientoFechaActualizado;
	
	
	private String CuentaDescripcion;
	
	private String CuentaMonedaSimbolo;
	
	private int ReconocimientoEstado;
	
	private boolean ReconocimientoTieneItems;
	
	private boolean ReconocimientoActualizado;
	
	private boolean tieneMovimientosCreados;
	
	/**
	 * All fields start at their defaults: ids, counts and ReconocimientoEstado at 0, every flag
	 * false, and strings, dates, lists and the total null.
	 */
	public DTReconocimiento(){
	}
	
	// Returns the value, or an empty string for null, empty or the literal "null"
	public String campoToString (String campo){
		// The method reads no field, so it works on any string passed in. The null check runs
		// first so that isEmpty and equals are never called on null. The checks are exact: "NULL"
		// or " " come back unchanged, because equals is case-sensitive and isEmpty does not trim.
		String retVal="";
		if(campo!=null){
			if(!campo.isEmpty()){
				if(!campo.equals("null")){
					retVal = campo;
				}
			}
		}
		return retVal;
	}
	
	
	public List<DTBlock> getBloquesPrecios() {
		return BloquesPrecios;
	}
	
	public List<DTBlock> getBloquesProductos() {
		return BloquesProductos;
	}
	
	public String getCuentaDescripcion() {
		return CuentaDescripcion;
	}
	
	public String getCuentaMonedaSimbolo() {
		return CuentaMonedaSimbolo;
	}

	public List<DTReconocimientoItem> getItemsPrecios() {
		return itemsPrecios;
	}

	public List<DTReconocimientoItem> getItemsProductos() {
		return itemsProductos;
	}
	
	public int getReconocimientoCantItems() {
		return ReconocimientoCantItems;
	}
	
	public int getReconocimientoCantidadMovimientos() {
		return ReconocimientoCantidadMovimientos;
	}


	public String getReconocimientoCuentaFSId() {
		return ReconocimientoCuentaFSId;
	}

	public int getReconocimientoCuentaId() {
		return ReconocimientoCuentaId;
	}
	
	public int getReconocimientoEstado() {
		return ReconocimientoEstado;
	}


	public String getReconocimientoFSId() {
		return ReconocimientoFSId;
	}

	public Date getReconocimientoFecha() {
		return ReconocimientoFecha;
	}

	public Date getReconocimientoFechaActualizado() {
		return ReconocimientoFechaActualizado;
	}

	public Date getReconocimientoFechaTicket() {
		return ReconocimientoFechaTicket;
	}

	public int getReconocimientoId() {
		return ReconocimientoId;
	}

	public BigDecimal getReconocimientoMontoTotal() {
		return ReconocimientoMontoTotal;
	}

	public String getReconocimientoProductos() {
		return ReconocimientoProductos;
	}

	public String getReconocimientoTicket() {
		return ReconocimientoTicket;
	}
	
	public String getReconocimientosPrecios() {
		return ReconocimientosPrecios;
	}

	public boolean isReconocimientoActualizado() {
		return ReconocimientoActualizado;
	}
	
	public boolean isReconocimientoCoincidenListas() {
		return ReconocimientoCoincidenListas;
	}
	
	public boolean isReconocimientoItemsFechasDistintas() {
		return ReconocimientoItemsFechasDistintas;
	}
	
	public boolean isReconocimientoTieneItems() {
		return ReconocimientoTieneItems;
	}
	
	public boolean isTieneMovimientosCreados() {
		return tieneMovimientosCreados;
	}
	
	
	
	public void setBloquesPrecios(List<DTBlock> bloquesPrecios) {
		this.BloquesPrecios = bloquesPrecios;
	}
	
	public void setBloquesProductos(List<DTBlock> bloquesProductos) {
		this.BloquesProductos = bloquesProductos;
	}
	
	public void setCuentaDescripcion(String cuentaDescripcion) {
		this.CuentaDescripcion = cuentaDescripcion;
	}

	public void setCuentaMonedaSimbolo(String cuentaMonedaSimbolo) {
		this.CuentaMonedaSimbolo = cuentaMonedaSimbolo;
	}
	
	public void setItemsPrecios(List<DTReconocimientoItem> itemsPrecios) {
		this.itemsPrecios = itemsPrecios;
	}

	public void setItemsProductos(List<DTReconocimientoItem> itemsProductos) {
		this.itemsProductos = itemsProductos;
	}

	public void setReconocimientoActualizado(boolean reconocimientoActualizado) {
		this.ReconocimientoActualizado = reconocimientoActualizado;
	}

	public void setReconocimientoCantItems(int reconocimientoCantItems) {
		this.ReconocimientoCantItems = reconocimientoCantItems;
	}

	public void setReconocimientoCantidadMovimientos(int reconocimientoCantidadMovimientos) {
		this.ReconocimientoCantidadMovimientos = reconocimientoCantidadMovimientos;
	}

	public void setReconocimientoCoincidenListas(boolean reconocimientoCoincidenListas) {
		this.ReconocimientoCoincidenListas = reconocimientoCoincidenListas;
	}
	
	
	public void setReconocimientoCuentaFSId(String reconocimientoCuentaFSId) {
		this.ReconocimientoCuentaFSId = reconocimientoCuentaFSId;
	}


	
	
	public void setReconocimientoCuentaId(int reconocimientoCuentaId) {
		this.ReconocimientoCuentaId = reconocimientoCuentaId;
	}

	public void setReconocimientoEstado(int reconocimientoEstado) {
		this.ReconocimientoEstado = reconocimientoEstado;
	}

	public void setReconocimientoFSId(String reconocimientoFSId) {
		this.ReconocimientoFSId = reconocimientoFSId;
	}


	public void setReconocimientoFecha(Date reconocimientoFecha) {
		this.ReconocimientoFecha = reconocimientoFecha;
	}

	public void setReconocimientoFechaActualizado(Date reconocimientoFechaActualizado) {
		this.ReconocimientoFechaActualizado = reconocimientoFechaActualizado;
	}

	public void setReconocimientoFechaTicket(Date reconocimientoFechaTicket) {
		this.ReconocimientoFechaTicket = reconocimientoFechaTicket;
	}

	public void setReconocimientoId(int reconocimientoId) {
		this.ReconocimientoId = reconocimientoId;
	}

	public void setReconocimientoItemsFechasDistintas(boolean reconocimientoItemsFechasDistintas) {
		this.ReconocimientoItemsFechasDistintas = reconocimientoItemsFechasDistintas;
	}

	public void setReconocimientoMontoTotal(BigDecimal reconocimientoMontoTotal) {
		this.ReconocimientoMontoTotal = reconocimientoMontoTotal;
	}

	
	public void setReconocimientoProductos(String reconocimientoProductos) {
		this.ReconocimientoProductos = reconocimientoProductos;
	}
	
	public void setReconocimientoTicket(String reconocimientoTicket) {
		this.ReconocimientoTicket = reconocimientoTicket;
	}
	
	public void setReconocimientoTieneItems(boolean reconocimientoTieneItems) {
		this.ReconocimientoTieneItems = reconocimientoTieneItems;
	}

	public void setReconocimientosPrecios(String reconocimientosPrecios) {
		this.ReconocimientosPrecios = reconocimientosPrecios;
	}

	public void setTieneMovimientosCreados(boolean tieneMovimientosCreados) {
		this.tieneMovimientosCreados = tieneMovimientosCreados;
	}
	
	
	/**
	 * Fills only the id, both raw texts, the match flag, ReconocimientoFecha, the ticket and the
	 * movement count. The lists, account fields, ticket date, total, state and remaining flags
	 * stay at their defaults.
	 */
	public DTReconocimiento(int reconocimientoId, String reconocimientoProductos, String reconocimientosPrecios, boolean reconocimientoCoincidenListas, Date reconocimientoFecha, String reconocimientoTicket, int reconocimientoCantidadMovimientos) {
		
		ReconocimientoId = reconocimientoId;
		ReconocimientoProductos =  reconocimientoProductos;
		ReconocimientosPrecios = reconocimientosPrecios;
		ReconocimientoCoincidenListas = reconocimientoCoincidenListas;
		ReconocimientoFecha = reconocimientoFecha;
		ReconocimientoTicket = reconocimientoTicket;
		ReconocimientoCantidadMovimientos = reconocimientoCantidadMovimientos;
		
	}
}
