/*
 * Holds two BigDecimal totals and two flags as a mutable bean with no logic of its own.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

public	class DTMovimientoAnalisis{
		private BigDecimal precioTotal;
		/**
		 * The chained assignment sets both precioTotal and precioTotalMovs to zero during
		 * construction, so neither getter returns null until a setter passes null. The two flags
		 * start false.
		 */
		private BigDecimal precioTotalMovs = precioTotal = BigDecimal.ZERO;
		private boolean tieneFechasDistintas;
		private boolean tieneMovimientosAsociasdos;

		public BigDecimal getPrecioTotal() {
			return precioTotal;
		}
		public BigDecimal getPrecioTotalMovs() {
			return precioTotalMovs;
		}
		public boolean isTieneFechasDistintas() {
			return tieneFechasDistintas;
		}
		public boolean isTieneMovimientosAsociasdos() {
			return tieneMovimientosAsociasdos;
		}
		public void setPrecioTotal(BigDecimal precioTotal) {
			this.precioTotal = precioTotal;
		}
		public void setPrecioTotalMovs(BigDecimal importeTotalMovimientos) {
			this.precioTotalMovs = importeTotalMovimientos;
		}
		public void setTieneFechasDistintas(boolean tieneFechasDistintas) {
			this.tieneFechasDistintas = tieneFechasDistintas;
		}
		public void setTieneMovimientosAsociasdos(boolean tieneMovimientosAsociasdos) {
			this.tieneMovimientosAsociasdos = tieneMovimientosAsociasdos;
		}
	}
