/*
 * Holds the outcome of an import as a plain mutable bean: the parsed movements, one count per kind
 * of imported entity, the per-row error list, a header error flag with its own message list, the
 * header itself, and five String-keyed maps to categories, subcategories, tags and accounts.
 * Nothing is computed here. Whoever builds the import fills each field through its setter, and
 * readers use the getters. The counts therefore match the lists only as far as the caller keeps
 * them so.
 */
package com.fentavo.expenless.TiposDatos;

import com.fentavo.expenless.TiposDatos.Export.DTImportError;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.util.List;
import java.util.Map;

import app.finance.dao.Cuenta;
import app.finance.dao.EtiquetaEntity;
import app.finance.dao.SubCategoria;

public class DTImportacion {
	
	/**
	 * Fields have package access, so classes in this package can read or write them directly
	 * without the accessors. Every list and map starts null and every count starts at zero until
	 * set.
	 */
	List<DTMovimiento> movimientos;
	int cantCategorias;
	int cantSubcategorias;
	int cantEtiquetas;
	int cantCuentas;
	int cantMovimientos;
	int cantTransaferencias;
	int cantMovimientosProgramados;
	int cantPresupuestos;
	
	List<DTImportError> errores;
	
	/**
	 * The two category maps are kept apart, so the same key can appear in each and resolve to a
	 * different DTCategoriaMapping.
	 */
	Map<String, DTCategoriaMapping> categoriasIngresoIDsMapping;
	Map<String, DTCategoriaMapping> categoriasEgresoIDsMapping;
	Map<String, SubCategoria>       subcategoriasIDsMapping;
	Map<String, EtiquetaEntity>           etiquetasIDsMapping;
	Map<String, Cuenta>              cuentasIDsMapping;
	
	/**
	 * The flag and erroresCabezal are set independently. Nothing here sets the flag when messages
	 * are added, so a caller must keep the two in step.
	 */
	boolean errorCabezal;
	List<String> erroresCabezal;
	
	DTImportHeader importHeader;
	
	public int getCantCategorias() {
		return cantCategorias;
	}
	public int getCantCuentas() {
		return cantCuentas;
	}
	public int getCantEtiquetas() {
		return cantEtiquetas;
	}
	public int getCantMovimientos() {
		return cantMovimientos;
	}
	public int getCantMovimientosProgramados() {
		return cantMovimientosProgramados;
	}
	public int getCantPresupuestos() {
		return cantPresupuestos;
	}
	public int getCantSubcategorias() {
		return cantSubcategorias;
	}
	public int getCantTransaferencias() {
		return cantTransaferencias;
	}
	/**
	 * Getters hand out the stored collections themselves, so any change a caller makes to a
	 * returned list or map changes this object's state.
	 */
	public Map<String, DTCategoriaMapping> getCategoriasEgresoIDsMapping() {
		return categoriasEgresoIDsMapping;
	}
	public Map<String, DTCategoriaMapping> getCategoriasIngresoIDsMapping() {
		return categoriasIngresoIDsMapping;
	}
	public Map<String, Cuenta> getCuentasIDsMapping() {
		return cuentasIDsMapping;
	}
	public List<DTImportError> getErrores() {
		return errores;
	}
	public List<String> getErroresCabezal() {
		return erroresCabezal;
	}
	public Map<String, EtiquetaEntity> getEtiquetasIDsMapping() {
		return etiquetasIDsMapping;
	}
	public DTImportHeader getImportHeader() {
		return importHeader;
	}
	public List<DTMovimiento> getMovimientos() {
		return movimientos;
	}
	public Map<String, SubCategoria> getSubcategoriasIDsMapping() {
		return subcategoriasIDsMapping;
	}
	public boolean isErrorCabezal() {
		return errorCabezal;
	}
	/**
	 * Setters store the given reference as is, without copying or checking it, and they accept
	 * negative counts and null collections.
	 */
	public void setCantCategorias(int cantCategorias) {
		this.cantCategorias = cantCategorias;
	}
	public void setCantCuentas(int cantCuentas) {
		this.cantCuentas = cantCuentas;
	}
	public void setCantEtiquetas(int cantEtiquetas) {
		this.cantEtiquetas = cantEtiquetas;
	}
	public void setCantMovimientos(int cantMovimientos) {
		this.cantMovimientos = cantMovimientos;
	}
	public void setCantMovimientosProgramados(int cantMovimientosProgramados) {
		this.cantMovimientosProgramados = cantMovimientosProgramados;
	}
	public void setCantPresupuestos(int cantPresupuestos) {
		this.cantPresupuestos = cantPresupuestos;
	}
	public void setCantSubcategorias(int cantSubcategorias) {
		this.cantSubcategorias = cantSubcategorias;
	}
	public void setCantTransaferencias(int cantTransaferencias) {
		this.cantTransaferencias = cantTransaferencias;
	}
	public void setCategoriasEgresoIDsMapping(
			Map<String, DTCategoriaMapping> categoriasEgresoIDsMapping) {
		this.categoriasEgresoIDsMapping = categoriasEgresoIDsMapping;
	}
	public void setCategoriasIngresoIDsMapping(
			Map<String, DTCategoriaMapping> categoriasIngresoIDsMapping) {
		this.categoriasIngresoIDsMapping = categoriasIngresoIDsMapping;
	}
	public void setCuentasIDsMapping(Map<String, Cuenta> cuentasIDsMapping) {
		this.cuentasIDsMapping = cuentasIDsMapping;
	}
	public void setErrorCabezal(boolean errorCabezal) {
		this.errorCabezal = errorCabezal;
	}
	public void setErrores(List<DTImportError> errores) {
		this.errores = errores;
	}
	public void setErroresCabezal(List<String> erroresCabezal) {
		this.erroresCabezal = erroresCabezal;
	}
	public void setEtiquetasIDsMapping(Map<String, EtiquetaEntity> etiquetasIDsMapping) {
		this.etiquetasIDsMapping = etiquetasIDsMapping;
	}
	public void setImportHeader(DTImportHeader importHeader) {
		this.importHeader = importHeader;
	}
	public void setMovimientos(List<DTMovimiento> movimientos) {
		this.movimientos = movimientos;
	}
	public void setSubcategoriasIDsMapping(
			Map<String, SubCategoria> subcategoriasIDsMapping) {
		this.subcategoriasIDsMapping = subcategoriasIDsMapping;
	}
	
}
