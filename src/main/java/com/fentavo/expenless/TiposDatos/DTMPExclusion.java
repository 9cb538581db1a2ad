/*
 * Converts an exclusion record to and from a single semicolon-separated line. toString writes
 * fifteen fields in a fixed order and fromString reads them back by position, so both must change
 * together whenever a field is added, removed or moved. Four fields are outside that format:
 * ExclusionHora and the subcategory, account and destination-account FSIds are neither written nor
 * read, so a round trip through the string leaves them null. The remaining members are plain
 * accessors.
 */
package com.fentavo.expenless.TiposDatos;

import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.math.BigDecimal;
import java.util.Date;

import app.util.DateUtils;

public class DTMPExclusion {
	
	private int ExclusionId;
	private String ExclusionFSId;
	private int ExclusionMovimientoProgramadoId;
	private String ExclusionMovimientoProgramadoFSId;
	private Date ExclusionDate;
	private Date ExclusionHora;
	private int ExclusionAccion;
	private int ExclusionEstado;
	private String ExclusionDescripcion;
	private BigDecimal ExclusionImporte;
	/**
	 * Ids that may be absent use Integer so they can hold null, though the string form cannot
	 * carry that null back.
	 */
	private Integer ExclusionSubcategoriaId;
	private String ExclusionSubcategoriaFSId;
	private Integer ExclusionCuentaId;
	private String ExclusionCuentaFSId;
	private Integer ExclusionTransfCuentaDestinoId;
	private String ExclusionTransfCuentaDestinoFSId;
	private BigDecimal ExclusionTransfImporteDestino;
	private BigDecimal TipoCambioImp;
	private int TipoCambioOperacion;
	
	/**
	 * Parses by position with String.split, which drops trailing empty fields. Indices 0, 2, 4, 5,
	 * 9, 10 and 11 go through Integer.valueOf with no guard, so a non-numeric value there, or a
	 * line with fewer than twelve fields, throws instead of returning a partial object.
	 */
	public static DTMPExclusion fromString(String exclusion) {
		DTMPExclusion ret = new DTMPExclusion();
		String[] exc = exclusion.split(";");
		ret.setExclusionId(Integer.valueOf(exc[0]));
		String expresion = exc[1];
		// The literal text null, which toString emits for a null FSId, is turned back into a real
		// null here and again for field 6.
		if(expresion != null && expresion.compareTo("null") == 0) {
			ret.setExclusionFSId(null);
		} else {
			ret.setExclusionFSId(exc[1]);
		}
		ret.setExclusionMovimientoProgramadoId(Integer.valueOf(exc[2]));
		ret.setExclusionDate(DateUtils.parseDate(exc[3]));
		ret.setExclusionAccion(Integer.valueOf(exc[4]));
		ret.setExclusionEstado(Integer.valueOf(exc[5]));
		ret.setExclusionMovimientoProgramadoFSId("null".equals(exc[6]) ? null : exc[6]);
		ret.setExclusionDescripcion(exc[7]);
		// Amounts that are not valid decimals fall back to zero. This includes the text null
		// written for a null amount, so a null amount reads back as zero, not null.
		try{
			ret.setExclusionImporte(new BigDecimal(exc[8]));
		} catch(Exception e) {
			ret.setExclusionImporte(BigDecimal.ZERO);
		}
		// toString writes 0 for a null subcategory, account or destination account, so these come
		// back as the Integer 0, not null.
		ret.setExclusionSubcategoriaId(Integer.valueOf(exc[9]));
		ret.setExclusionCuentaId(Integer.valueOf(exc[10]));
		ret.setExclusionTransfCuentaDestinoId(Integer.valueOf(exc[11]));
		try{
			ret.setExclusionTransfImporteDestino(new BigDecimal(exc[12]));
		} catch(Exception e) {
			ret.setExclusionTransfImporteDestino(BigDecimal.ZERO);
		}
		
		// Exchange-rate fields are only present in longer records
		if(exc.length >= 14) {
			// With exactly fourteen fields, the operation is read but index 14 is absent; the
			// resulting exception is caught and the rate is set to zero. Records of thirteen or
			// fewer fields leave the operation at 0 and the rate null.
			ret.setTipoCambioOperacion(Integer.valueOf(exc[13]));
			try{
				ret.setTipoCambioImp(new BigDecimal(exc[14]));
			} catch(Exception e) {
				ret.setTipoCambioImp(BigDecimal.ZERO);
			}
		}
		
		return ret;
	}


	public int getExclusionAccion() {
		return ExclusionAccion;
	}
	public String getExclusionCuentaFSId() {
		return ExclusionCuentaFSId;
	}
	public Integer getExclusionCuentaId() {
		return ExclusionCuentaId;
	}
	public Date getExclusionDate() {
		return ExclusionDate;
	}
	public String getExclusionDescripcion() {
		return ExclusionDescripcion;
	}
	public int getExclusionEstado() {
		return ExclusionEstado;
	}
	public String getExclusionFSId() {
		return ExclusionFSId;
	}
	public Date getExclusionHora() {
		return ExclusionHora;
	}
	public int getExclusionId() {
		return ExclusionId;
	}
	public BigDecimal getExclusionImporte() {
		return ExclusionImporte;
	}
	public String getExclusionMovimientoProgramadoFSId() {
		return ExclusionMovimientoProgramadoFSId;
	}
	public int getExclusionMovimientoProgramadoId() {
		return ExclusionMovimientoProgramadoId;
	}
	public String getExclusionSubcategoriaFSId() {
		return ExclusionSubcategoriaFSId;
	}
	public Integer getExclusionSubcategoriaId() {
		return ExclusionSubcategoriaId;
	}
	public String getExclusionTransfCuentaDestinoFSId() {
		return ExclusionTransfCuentaDestinoFSId;
	}
	public Integer getExclusionTransfCuentaDestinoId() {
		return ExclusionTransfCuentaDestinoId;
	}
	public BigDecimal getExclusionTransfImporteDestino() {
		return ExclusionTransfImporteDestino;
	}
	public BigDecimal getTipoCambioImp() {
		return TipoCambioImp;
	}
	public int getTipoCambioOperacion() {
		return TipoCambioOperacion;
	}
	public void setExclusionAccion(int exclusionAccion) {
		ExclusionAccion = exclusionAccion;
	}
	public void setExclusionCuentaFSId(String exclusionCuentaFSId) {
		ExclusionCuentaFSId = exclusionCuentaFSId;
	}
	public void setExclusionCuentaId(Integer exclusionCuentaId) {
		ExclusionCuentaId = exclusionCuentaId;
	}
	public void setExclusionDate(Date exclusionDate) {
		ExclusionDate = exclusionDate;
	}
	public void setExclusionDescripcion(String exclusionDescripcion) {
		ExclusionDescripcion = exclusionDescripcion;
	}
	public void setExclusionEstado(int exclusionEstado) {
		ExclusionEstado = exclusionEstado;
	}
	public void setExclusionFSId(String exclusionFSId) {
		ExclusionFSId = exclusionFSId;
	}
	public void setExclusionHora(Date exclusionHora) {
		ExclusionHora = exclusionHora;
	}
	public void setExclusionId(int exclusionId) {
		ExclusionId = exclusionId;
	}
	public void setExclusionImporte(BigDecimal exclusionImporte) {
		ExclusionImporte = exclusionImporte;
	}
	public void setExclusionMovimientoProgramadoFSId(
			String exclusionMovimientoProgramadoFSId) {
		ExclusionMovimientoProgramadoFSId = exclusionMovimientoProgramadoFSId;
	}
	public void setExclusionMovimientoProgramadoId(
			int exclusionMovimientoProgramadoId) {
		ExclusionMovimientoProgramadoId = exclusionMovimientoProgramadoId;
	}
	public void setExclusionSubcategoriaFSId(String exclusionSubcategoriaFSId) {
		ExclusionSubcategoriaFSId = exclusionSubcategoriaFSId;
	}
	public void setExclusionSubcategoriaId(Integer exclusionSubcategoriaId) {
		ExclusionSubcategoriaId = exclusionSubcategoriaId;
	}
	public void setExclusionTransfCuentaDestinoFSId(
			String exclusionTransfCuentaDestinoFSId) {
		ExclusionTransfCuentaDestinoFSId = exclusionTransfCuentaDestinoFSId;
	}
	public void setExclusionTransfCuentaDestinoId(
			Integer exclusionTransfCuentaDestinoId) {
		ExclusionTransfCuentaDestinoId = exclusionTransfCuentaDestinoId;
	}
	public void setExclusionTransfImporteDestino(
			BigDecimal exclusionTransfImporteDestino) {
		ExclusionTransfImporteDestino = exclusionTransfImporteDestino;
	}
	public void setTipoCambioImp(BigDecimal tipoCambioImp) {
		TipoCambioImp = tipoCambioImp;
	}
	public void setTipoCambioOperacion(int tipoCambioOperacion) {
		TipoCambioOperacion = tipoCambioOperacion;
	}
	
	/**
	 * Always emits all fifteen fields, including the two exchange-rate ones, so its output takes
	 * the longer branch of fromString. Null FSIds and amounts print as the text null, and null ids
	 * print as 0. The description goes through DTExportMovimiento.campoToString, while fromString
	 * reads field 7 back unchanged.
	 */
	@Override
	public String toString() {
		return ExclusionId +
				";" + ExclusionFSId + 
				";" + ExclusionMovimientoProgramadoId +
				";" + DateUtils.formatDate(ExclusionDate) + 
				";" + ExclusionAccion + 
				";" + ExclusionEstado + 
				";" + ExclusionMovimientoProgramadoFSId + 
				";" + DTExportMovimiento.campoToString(ExclusionDescripcion) + 
				";" + ExclusionImporte + 
				";" + String.valueOf(ExclusionSubcategoriaId == null ? 0 : ExclusionSubcategoriaId) + 
				";" + String.valueOf(ExclusionCuentaId == null ? 0 : ExclusionCuentaId) + 
				";" + String.valueOf(ExclusionTransfCuentaDestinoId == null ? 0 : ExclusionTransfCuentaDestinoId) + 
				";" + ExclusionTransfImporteDestino + 
				";" + this.TipoCambioOperacion +
				";" + this.TipoCambioImp;
	
				
	}
	
	
	
	
	
}
