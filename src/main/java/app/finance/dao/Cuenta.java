/*
 * Holds one account as public mutable fields and builds it in three ways: from a name,
 * description, currency id and opening balance, from a full DTCuenta, or from an export
 * DTExportCuenta. The card fields (card flag, automatic payment, closing and payment day, credit
 * limit and card creation time) get fixed values from resetDefaults. Only the no-argument and
 * four-argument constructors call it. The two copying constructors take those values from their
 * source object instead.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public final class Cuenta {
   public int cuentaId;
   public String fsId;
   public String nombre;
   public String descripcion;
   public String monedaSimbolo;
   public int monedaId;
   public BigDecimal saldoIni;
   public boolean iconIsColorful;
   public String icono;
   public String color;
   public String colorLight;
   public Boolean esTarjeta;
   public Integer fechaCierre;
   public Integer fechaPago;
   public Integer cuentaPagoId;
   public Integer tipoCambioId;
   public BigDecimal limiteCredito;
   public Boolean pagoAutomatico;
   public Date tarjetaCreacion;
   public int estado;
   public int orden;
   public boolean ocultarSaldo;
   /**
    * No constructor here assigns balanceFactor, so it stays 0.0 unless other code sets it.
    */
   public float balanceFactor;

   /**
    * Apart from the card fields, every field keeps its Java default: null strings and null
    * saldoIni, and zero ids, estado and orden.
    */
   public Cuenta() {
      this.resetDefaults();
   }

   public Cuenta(final String nombre, final String descripcion, final int monedaId, final BigDecimal saldoIni) {
      this.nombre = nombre;
      this.descripcion = descripcion;
      this.monedaId = monedaId;
      // Starts with an empty symbol; nothing here looks the symbol up from monedaId.
      this.monedaSimbolo = "";
      this.saldoIni = saldoIni;
      this.iconIsColorful = false;
      this.icono = "ic_cat_account_bank";
      this.color = "color1";
      this.colorLight = "categorylight1";
      // Called last; it writes only the six card fields, so the name, balance, icon and colours
      // set above are kept.
      this.resetDefaults();
   }

   /**
    * Copies every field except balanceFactor and does not call resetDefaults, so the card values
    * are exactly what the DTCuenta holds.
    */
   public Cuenta(final DTCuenta cuenta) {
      this.cuentaId = cuenta.getCuentaId();
      this.fsId = cuenta.getCuentaFSId();
      this.nombre = cuenta.getCuentaNombre();
      this.descripcion = cuenta.getCuentaDescripcion();
      this.monedaSimbolo = cuenta.getCuentaMonedaSimbolo();
      this.monedaId = cuenta.getCuentaMonedaId();
      this.saldoIni = cuenta.getCuentaSaldoIni();
      this.iconIsColorful = cuenta.isCuentaIconoIsColorful();
      this.icono = cuenta.getCuentaIcono();
      this.color = cuenta.getCuentaColor();
      this.colorLight = cuenta.getCuentaColorLight();
      this.esTarjeta = cuenta.isCuentaEsTarjeta();
      this.fechaCierre = cuenta.getCuentaFechaCierre();
      this.fechaPago = cuenta.getCuentaFechaPago();
      this.cuentaPagoId = cuenta.getCuentaCuentaPagoId();
      this.tipoCambioId = cuenta.getCuentaTipoCambioId();
      this.limiteCredito = cuenta.getCuentaLimiteCredito();
      this.pagoAutomatico = cuenta.getCuentaPagoAutomatico();
      this.tarjetaCreacion = cuenta.getCuentaTarjetaCreacion();
      this.estado = cuenta.getCuentaEstado();
      this.orden = cuenta.getCuentaOrden();
      this.ocultarSaldo = cuenta.isCuentaOcultarSaldo();
   }

   /**
    * Copies only the exported data: cuentaId, fsId, estado, orden, ocultarSaldo and balanceFactor
    * keep their defaults (0, null, 0, 0, false, 0.0), so the result has no local id and no cloud
    * id.
    */
   public Cuenta(final DTExportCuenta cuenta) {
      this.nombre = cuenta.getCuentaNombre();
      this.descripcion = cuenta.getCuentaDescripcion();
      this.monedaId = cuenta.getCuentaMonedaId();
      this.monedaSimbolo = cuenta.getCuentaMonedaSimbolo();
      this.saldoIni = cuenta.getCuentaSaldoIni();
      this.iconIsColorful = cuenta.isCuentaIconoIsColorful();
      this.icono = cuenta.getCuentaIcono();
      this.color = cuenta.getCuentaColor();
      this.colorLight = cuenta.getCuentaColorLight();
      this.esTarjeta = cuenta.getCuentaEsTarjeta();
      this.fechaCierre = cuenta.getCuentaFechaCierre();
      this.fechaPago = cuenta.getCuentaFechaPago();
      this.cuentaPagoId = cuenta.getCuentaCuentaPagoId();
      this.tipoCambioId = cuenta.getCuentaTipoCambioId();
      this.limiteCredito = cuenta.getCuentaLimiteCredito();
      this.pagoAutomatico = cuenta.getCuentaPagoAutomatico();
      this.tarjetaCreacion = cuenta.getCuentaTarjetaCreacion();
   }

   // Card defaults: not a card, no automatic payment, closing day 1, payment day 10.
   public final void resetDefaults() {
      this.esTarjeta = false;
      this.pagoAutomatico = false;
      this.fechaCierre = 1;
      this.fechaPago = 10;
      this.limiteCredito = BigDecimal.ZERO;
      // Reads the clock on every call, so each reset stamps the card creation date with the moment
      // it runs.
      this.tarjetaCreacion = Calendar.getInstance().getTime();
   }
}
