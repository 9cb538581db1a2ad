/*
 * Holds one movement as a flat, serializable record: its own amount, sign and dates sit next to
 * copied account, category, subcategory, transfer, scheduled-movement and recognized-item fields.
 * Instances start empty and are filled through setters, or are filled by the other constructors
 * from one side of a DTTransferencia, from a DTReconocimientoItem, or from a few ticket values.
 * setCuentaFromDTCuenta and setSubcategoriaFromDTSub copy groups of fields from DTCuenta and
 * DTSubCategoria. toStringHeaderCSV and toStringCSV build a header and matching rows for a
 * comma-separated export, and text values are quoted through campoCSV. compareTo orders movements
 * by MovimientoFecha through DateUtils.compareDates. A few derived getters apply the sign to
 * amounts, pick a circle color, or return a fixed date when the creation date is missing.
 */
package com.fentavo.expenless.TiposDatos;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * Java serialization writes every non-transient field here, including the nested DTTransferencia,
 * DTMovimientoProgramado and the etiquetas list. Each of those objects must be serializable as
 * well, or writing an instance throws NotSerializableException.
 */
public class DTMovimiento implements Comparable<DTMovimiento>, Serializable {

    /**
     * Most linked records are held twice, as an int id and a String FS id: the movement, category,
     * subcategory, account, scheduled movement, exclusion and recognition item. Nothing in this
     * class derives one id from the other, so setting one leaves the other as it was.
     */
    private int MovimientoId;
    private String MovimientoFSId;
    private String MovimientoDescripcion;
    /**
     * The amount is stored apart from its sign. MovimientoSigno is applied only by
     * getMovimientoMontoConSigno, and getMovimientoMonto and setMovimientoMonto read and write
     * this same field as a float.
     */
    private BigDecimal MovimientoImporte;
    /**
     * Set only through its setter. getMovimientoMontoOriginalConSigno applies MovimientoSigno to
     * it the same way the main amount is treated.
     */
    private BigDecimal MovimientoOriginalImp;
    private String MovimientoOriginalMonedaSimb;
    /**
     * Plain flags. No method here sets distintaMoneda or errorConversion from the amounts or
     * currencies, so they hold whatever a caller last set.
     */
    private boolean distintaMoneda;
    private boolean errorConversion;
    private int MovimientoCantidad;
    /**
     * These dates are public, so code can read or write them without the accessors. A direct read
     * of MovimientoFechaCreacion can be null, while getMovimientoFechaCreacion never returns null.
     */
    public  Date MovimientoFecha;
    public  Date MovimientoFechaCreacion;
    public  Date MovimientoFechaActualizacion;
    /**
     * Day, month and year are stored apart from MovimientoFecha. Setting either side does not
     * update the other, so the two can disagree.
     */
    private int MovimientoFechaDia;
    private int MovimientoFechaMes;
    private int MovimientoFechaAnio;
    /**
     * Only the value -1 changes anything: getMovimientoMontoConSigno and
     * getMovimientoMontoOriginalConSigno negate the amount for -1 and return it unchanged for any
     * other value, including 0.
     */
    private int MovimientoSigno;
    /**
     * Starts false on every new instance and changes only through setShowMenu.
     */
    private boolean showMenu = false;
    private String MovimientoNombre;

    private int MovimientoCategoriaId;
    private String MovimientoCategoriaFSId;
    private String MovimientoCategoriaNombre;
    private String MovimientoCategoriaDescripcion;
    /**
     * Only the subcategory flag is read by getMovimientoSubCategoriaCircleColor. This category
     * flag and the category colors are just stored and returned.
     */
    private boolean MovimientoCategroiaIsColorful;
    private String MovimientoCategoriaColor;
    private String MovimientoCategoriaColorLight;
    private String MovimientoCategoriaIcono;
    private boolean MovimientoCategoriaExclude;
    private int MovimientoCategoriaTipo;
    private int MovimientoCategoriaSigno;

    private int MovimientoSubCategoriaId;
    private String MovimientoSubCategoriaFSId;
    private String MovimientoSubCategoriaNombre;
    private String MovimientoSubCategoriaDescripcion;
    /**
     * When true, getMovimientoSubCategoriaCircleColor returns MovimientoSubCategoriaColorLight
     * instead of MovimientoSubCategoriaColor.
     */
    private boolean MovimientoSubCategroiaIsColorful;
    private String MovimientoSubCategoriaColor;
    private String MovimientoSubCategoriaColorLight;
    private String MovimientoSubCategoriaIcono;
    private boolean MovimientoSubCategoriaExclude;

    /**
     * Public, so it can be set directly as well as through setMovimientoCuentaId and
     * setCuentaFromDTCuenta. toStringCSV writes it as the first column.
     */
    public int MovimientoCuentaId;
    private String MovimientoCuentaFSId;
    public String MovimientoCuentaDescripcion;
    private String MovimientoCuentaNombre;
    private String MovimientoCuentaIcono;
    private boolean MovimientoCuentaIconoIsColorful;
    private String MovimientoCuentaColor;
    private String MovimientoCuentaColorLight;
    private int MovimientoCuentaMonedaId;
    private String MovimientoCuentaMonedaSimbolo;
    private String MovimientoCuentaMonedaDesc;
    private String MovimientoCuentaMonedaCodigo;
    /**
     * Only stored and returned. setCuentaFromDTCuenta does not copy it, so it keeps its earlier
     * value or null.
     */
    private BigDecimal MovimientoCuentaSaldoIni;
    /**
     * Separate from MovimientoTransferenciaDestino. Setting either flag leaves the other as it
     * was.
     */
    private boolean MovimientoCuentaEsDestino;

    private int MovimientoTipoItem;

    private int MovimientoOrigenId;
    private int MovimientoDestinoId;
    private BigDecimal MovimientoImportePositivo;
    private String MovimientoUsuarioCreador;
    private String MovimientoReconocimientoTicket;
    private boolean MovimientoEliminado;
    private boolean MovimientoPendiente;
    private boolean MovimientoAdelantoMovProg;
    private Date MovimientoFechaProgramado;
    /**
     * Integer rather than int, so null can mean no scheduled movement, while an int field would
     * read 0.
     */
    private Integer MovimientoMovimientoProgramadoId;
    private String MovimientoProgramadoFSId;
    private int MovimientoProgramadoCuentaId;
    private boolean ReconocimientoPendiente;
    private boolean MovimientoEsPendiente;

    private int MovimientoExclusionId;
    private String MovimientoExclusionFSId;
    private int MovimientoExclusionAccion;

    private String MovimientoAdjuntoPath;
    private String MovimientoAdjuntoPath2;
    private String MovimientoAdjuntoPath3;

    /**
     * Action codes 1, 2 and 3, shared by every instance. The fantasma and exclusion action setters
     * take any int and check nothing against these codes.
     */
    public static int ACCION_ELIMINAR = 1;
    public static int ACCION_CAMBIAR_CAT = 2;
    public static int ACCION_CAMBIAR_SUBCAT = 3;
    private int MovimientoFantasmaAccion;

    private boolean MovimientoByMic;
    private String MovimientoByMicMensaje;
    private boolean esItemReconocimiento;
    private int MovReconocimientoItemId;
    private String MovReconocimientoItemFSId;
    private String MovReconocimientoFSId;

    /**
     * Null until setEtiquetas is called. The getter returns the stored list itself.
     */
    private List<DTEtiqueta> etiquetas;
    /**
     * Nullable, like MovProgTransfCuentaDestinoId below, so null can stand apart from a real id.
     */
    private Integer MovTransferenciaId;
    private String MovimientoTransferenciaDesc;
    private String MovimientoTransferenciaCuenta;
    private String MovimientoTransferenciaFSId;
    private boolean MovimientoTransferenciaDestino;

    private Integer MovProgTransfCuentaDestinoId;
    private String MovProgTransfCuentaDestinoFSId;
    private BigDecimal MovProgTransfOrigenImporte;
    private BigDecimal MovProgTransfDestinoImporte;
    private BigDecimal MovProgTransfTipoCambioImp;
    private int MovProgTransfTipoCambioOperacion;

    /**
     * Two groups of four ints, each stored and returned as given with no checks between them.
     */
    private int ItemBoxLeft;
    private int ItemBoxTop;
    private int ItemBoxRight;
    private int ItemBoxBottom;
    private int ItemBoxPrecioLeft;
    private int ItemBoxPrecioTop;
    private int ItemBoxPrecioRight;
    private int ItemBoxPrecioBottom;

    /**
     * Only stored and returned. Nothing in this class compares it with MovimientoCuentaMonedaId.
     */
    private int monedaCuentaAnterior;

    /**
     * Whole nested objects held by reference. Their setters store the object passed in, not a
     * copy.
     */
    private DTTransferencia dtTransferencia;
    private DTMovimientoProgramado dtMovimientoProgramadoTransferencia;


    /**
     * Every field keeps its Java default: 0 for ints, false for booleans except showMenu, and null
     * for references. getMovimientoFechaCreacion still returns a date because it stands in a
     * default for null.
     */
    public DTMovimiento() {

    }


    /**
     * Builds the single header row for the export, with 15 labels in the column order toStringCSV
     * writes. The labels are joined with bare commas and do not get the quoting that campoCSV
     * applies to row values.
     */
    public static String toStringHeaderCSV(Context context){

        Resources resources;
        String cuenta_id, cuenta_desc, fecha, fecha_creacion, movimiento_id, nombre, descripcion, moneda_id, moneda_simbolo, signo, precio, categoria_id, categoria_nombre, subcategoria_id, subcategoria_nombre;

        // Each label comes from an Android string resource looked up by its numeric id, so its
        // text follows the resource configuration of the passed Context.
        resources = context.getResources();
        cuenta_id = resources.getString(2131951720);
        cuenta_desc = resources.getString(2131951719);
        fecha = resources.getString(2131951726);
        fecha_creacion = resources.getString(2131951727);
        movimiento_id = resources.getString(2131951728);
        nombre = resources.getString(2131951730);
        descripcion = resources.getString(2131951725);
        moneda_id = resources.getString(2131951721);
        moneda_simbolo = resources.getString(2131951722);
        signo = resources.getString(2131951731);
        precio = resources.getString(2131951729);
        categoria_id = resources.getString(2131951723);
        categoria_nombre = resources.getString(2131951724);
        subcategoria_id = resources.getString(2131951732);
        subcategoria_nombre = resources.getString(2131951733);

        // Mismo orden de columnas que toStringCSV
        return
                cuenta_id +
                        "," +
                        cuenta_desc +
                        "," +
                        fecha +
                        "," +
                        fecha_creacion +
                        "," +
                        movimiento_id +
                        "," +
                        nombre +
                        "," +
                        descripcion +
                        "," +
                        moneda_id +
                        "," +
                        moneda_simbolo +
                        "," +
                        signo +
                        "," +
                        precio +
                        "," +
                        categoria_id +
                        "," +
                        categoria_nombre +
                        "," +
                        subcategoria_id +
                        "," +
                        subcategoria_nombre
                ;
    }


    /**
     * Builds one export row of 15 columns. Numeric fields are written as is, and text fields go
     * through campoCSV. A null BigDecimal amount is written as the text "null" by string
     * concatenation.
     */
    public String toStringCSV(Context context){

        // Reads the device's date format and turns it into its localized pattern. A new
        // SimpleDateFormat built from that pattern then formats MovimientoFecha.
        java.text.DateFormat dateFormat_original = DateFormat.getDateFormat(context);
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateFormat_original;
        String pattern = simpleDateFormat.toLocalizedPattern();

       // The row starts with a newline, and the header has none at its end, so rows can be
       // appended straight after the header. A null MovimientoFecha gives an empty column. The
       // creation date uses Date.toString, so the two date columns have different formats.
       return
                "\n" +
                getMovimientoCuentaId() + "," +
                campoCSV(getMovimientoCuentaDescripcion()) + "," +
                ((getMovimientoFecha() == null) ?
                        "" : new SimpleDateFormat(pattern).format(getMovimientoFecha())) + "," +
                getMovimientoFechaCreacion().toString() + "," +
                getMovimientoId() + "," +
                campoCSV(getMovimientoNombre())  + "," +
                campoCSV(getMovimientoDescripcion()) + "," +
                getMovimientoCuentaMonedaId() + "," +
                campoCSV(getMovimientoCuentaMonedaSimbolo()) + "," +
                getMovimientoSigno() + "," +
                getMovimientoImporte() + "," +
                getMovimientoCategoriaId() + "," +
                campoCSV(getMovimientoCategoriaNombre()) + "," +
                getMovimientoSubCategoriaId() + "," +
                campoCSV(getMovimientoSubCategoriaNombre());
    }

    // Encierra el campo entre comillas si contiene coma, comillas o salto de línea
    private static String campoCSV(String valor) {
        // String.valueOf turns a null value into the text "null", so a missing name or description
        // is exported as that word rather than as an empty field.
        String texto = String.valueOf(valor);
        // Quoting is needed for a comma, a double quote, or either line-break character, since any
        // of these would otherwise split the field or the row.
        if (texto.contains(",") || texto.contains("\"") || texto.contains("\n") || texto.contains("\r")) {
            // Inner quotes are doubled and the whole value is wrapped in quotes. For example,
            // Café, "bar" becomes "Café, ""bar""".
            return "\"" + texto.replace("\"", "\"\"") + "\"";
        }
        // Values with none of those characters are returned unchanged and unquoted.
        return texto;
    }


    /**
     * The comparison ignores ids and amounts, so two movements on the same date compare as equal
     * even when they differ in every other field.
     */
    @Override
    public int compareTo(DTMovimiento another){

        // The arguments are passed as (another, this), the reverse of the usual order. A sort with
        // this compareTo therefore runs opposite to the order compareDates itself defines, and
        // null dates are handled however compareDates handles them.
        return DateUtils.compareDates(another.getMovimientoFecha(), this.MovimientoFecha);
    }

    /**
     * Builds the movement for one side of a transfer. Only the ids, amount and account display
     * fields are copied, so the sign, date, account id and currency id keep their defaults. With
     * sign 0, getMovimientoMontoConSigno returns the amount unchanged.
     */
    public DTMovimiento(boolean es_origen, DTTransferencia opDetailTransferencia){

        // es_origen true takes every value from the origin getters, and false takes them all from
        // the destination getters. The two sides are never mixed.
        if(es_origen) {
            this.setMovimientoFSId(opDetailTransferencia.getMovimientoOrigenFSId());
            this.setMovimientoId(opDetailTransferencia.getMovimientoOrigenId());
            this.setMovimientoImporte(opDetailTransferencia.getMovimientoOrigenMonto());
            this.setMovimientoCuentaFSId(opDetailTransferencia.getCuentaOrigenFSId());
            this.setMovimientoCuentaMonedaSimbolo(opDetailTransferencia.getCuentaOrigenMonedaSimbolo());
            this.setMovimientoCuentaMonedaDesc(opDetailTransferencia.getCuentaOrigenMonedaDescripcion());
            this.setMovimientoCuentaIcono(opDetailTransferencia.getCuentaOrigenIcon());
            this.setMovimientoCuentaColor(opDetailTransferencia.getCuentaOrigenColor());
            this.setMovimientoCuentaDescripcion(opDetailTransferencia.getCuentaOrigenDescripcion());
        }else{
            this.setMovimientoFSId(opDetailTransferencia.getMovimientoDestinoFSId());
            this.setMovimientoId(opDetailTransferencia.getMovimientoDestinoId());
            this.setMovimientoImporte(opDetailTransferencia.getMovimientoDestinoMonto());
            this.setMovimientoCuentaFSId(opDetailTransferencia.getCuentaDestinoFSId());
            this.setMovimientoCuentaMonedaSimbolo(opDetailTransferencia.getCuentaDestinoMonedaSimbolo());
            this.setMovimientoCuentaMonedaDesc(opDetailTransferencia.getCuentaDestinoMonedaDescripcion());
            this.setMovimientoCuentaIcono(opDetailTransferencia.getCuentaDestinoIcon());
            this.setMovimientoCuentaColor(opDetailTransferencia.getCuentaDestinoColor());
            this.setMovimientoCuentaDescripcion(opDetailTransferencia.getCuentaDestinoDescripcion());
        }

        // The scheduled-movement FS id is copied only when the transfer has one. Otherwise the
        // field keeps its default null.
        if(opDetailTransferencia.getTransferenciaMovProgFSId() != null){
            this.setMovimientoProgramadoFSId(opDetailTransferencia.getTransferenciaMovProgFSId());
        }

    }


    /**
     * Sets only the account id, amount, sign, subcategory id and date from its arguments, plus a
     * fixed subcategory icon name and color key. Category fields and both ids keep their defaults.
     */
    public DTMovimiento(int movimiento_cuenta_id, BigDecimal ticket_monto, int signo, int subcategoria_id, Date fecha_transaccion) {

        MovimientoCuentaId = movimiento_cuenta_id;
        MovimientoImporte = ticket_monto;
        MovimientoSigno = signo;
        MovimientoSubCategoriaId = subcategoria_id;
        MovimientoFecha = fecha_transaccion;
        MovimientoSubCategoriaIcono ="ic_cat_airplane";
        MovimientoSubCategoriaColor ="color1";
    }


    //DT_RECONOCIMIENTO_ITEM
    public DTMovimiento(DTReconocimientoItem item_reconocimiento) {

        // Copies one recognized receipt item into a movement. Account and category fields keep
        // their defaults, and esItemReconocimiento is not set here, so it stays false unless a
        // caller sets it.
        setMovimientoSubCategoriaId(item_reconocimiento.getSubcategoriaid());
        setMovimientoSubCategoriaFSId(item_reconocimiento.getSubcategoriaFSId());
        setMovimientoNombre(item_reconocimiento.getItem());
        setMovimientoImporte(item_reconocimiento.getPrecio());
        // Items are always stored as sign -1, so getMovimientoMontoConSigno returns the price
        // negated. For example, a price of 3.20 is returned as -3.20.
        setMovimientoSigno(-1);
        setMovReconocimientoItemId(item_reconocimiento.getItemProductoReconocimientoId());
        setMovReconocimientoItemFSId(item_reconocimiento.getItemFSId());
        // The item's recognition date becomes MovimientoFecha, which is the value compareTo uses
        // to order movements.
        setMovimientoFecha(item_reconocimiento.getItemReconocimientoDate());
    }

    /**
     * Returns the same public field that code elsewhere may also assign directly.
     */
    public String getMovimientoCuentaDescripcion() {
        return MovimientoCuentaDescripcion;
    }

    /**
     * Stores the passed transfer object itself. Later changes made through either reference are
     * seen by both.
     */
    public void setDtTransferencia(DTTransferencia dtTransferencia) {
        this.dtTransferencia = dtTransferencia;
    }

    public DTTransferencia getDtTransferencia() {
        return dtTransferencia;
    }

    /**
     * Separate from isMovimientoCuentaEsDestino. The two flags are set independently.
     */
    public boolean isMovimientoTransferenciaDestino() {
        return MovimientoTransferenciaDestino;
    }

    public void setMovimientoTransferenciaDesc(String movimientoTransferenciaDesc) {
        MovimientoTransferenciaDesc = movimientoTransferenciaDesc;
    }

    public String getMovimientoTransferenciaDesc() {
        return MovimientoTransferenciaDesc;
    }

    public void setMovimientoTransferenciaDestino(boolean movimientoTransferenciaDestino) {
        MovimientoTransferenciaDestino = movimientoTransferenciaDestino;
    }

    /**
     * MovimientoEsPendiente, MovimientoPendiente and ReconocimientoPendiente are three separate
     * flags. Setting one leaves the other two unchanged.
     */
    public void setMovimientoEsPendiente(boolean esPendienteTicket) {
        MovimientoEsPendiente = esPendienteTicket;
    }

    public boolean isMovimientoEsPendiente() {
        return MovimientoEsPendiente;
    }

    public void setMovimientoFechaActualizacion(Date movimientoFechaActualizacion) {
        MovimientoFechaActualizacion = movimientoFechaActualizacion;
    }

    public Date getMovimientoFechaActualizacion() {
        return MovimientoFechaActualizacion;
    }

    /**
     * Any int is accepted. No value is checked or interpreted in this class.
     */
    public void setMovProgTransfTipoCambioOperacion(int movProgTransfTipoCambioOperacion) {
        MovProgTransfTipoCambioOperacion = movProgTransfTipoCambioOperacion;
    }

    public int getMovProgTransfTipoCambioOperacion() {
        return MovProgTransfTipoCambioOperacion;
    }

    /**
     * Stores the passed object itself, as setDtTransferencia does.
     */
    public void setDtMovimientoProgramadoTransferencia(DTMovimientoProgramado dtMovimientoProgramadoTransferencia) {
        this.dtMovimientoProgramadoTransferencia = dtMovimientoProgramadoTransferencia;
    }

    public DTMovimientoProgramado getDtMovimientoProgramadoTransferencia() {
        return dtMovimientoProgramadoTransferencia;
    }

    /**
     * Plain flag, not linked to MovimientoTransferenciaDestino.
     */
    public void setMovimientoCuentaEsDestino(boolean movimientoCuentaEsDestino) {
        MovimientoCuentaEsDestino = movimientoCuentaEsDestino;
    }

    public boolean isMovimientoCuentaEsDestino() {
        return MovimientoCuentaEsDestino;
    }

    /**
     * Copies eight account fields: the ids, name, description and currency id, symbol, description
     * and code. The icon, icon-colorful flag, colors and initial balance are not copied and keep
     * their earlier values.
     */
    public void setCuentaFromDTCuenta(DTCuenta c){

        setMovimientoCuentaId(c.getCuentaId());
        setMovimientoCuentaDescripcion(c.getCuentaDescripcion());
        setMovimientoCuentaFSId(c.getCuentaFSId());
        setMovimientoCuentaNombre(c.getCuentaNombre());
        setMovimientoCuentaMonedaId(c.getCuentaMonedaId());
        setMovimientoCuentaMonedaSimbolo(c.getCuentaMonedaSimbolo());
        setMovimientoCuentaMonedaDesc(c.getCuentaMonedaDescripcion());
        setMovimientoCuentaMonedaCodigo(c.getCuentaMonedaCodigo());
    }

    /**
     * Copies eight subcategory fields, including the colorful flag and both colors that drive
     * getMovimientoSubCategoriaCircleColor. MovimientoSubCategoriaFSId is not copied and keeps its
     * earlier value.
     */
    public void setSubcategoriaFromDTSub(DTSubCategoria s){

        setMovimientoSubCategoriaId(s.getSubCategoriaId());
        setMovimientoSubCategoriaNombre(s.getSubCategoriaNombre());
        setMovimientoSubCategoriaDescripcion(s.getSubCategoriaDescripcion());
        setMovimientoSubCategroiaIsColorful(s.isSubCategoriaIconIsColorful());
        setMovimientoSubCategoriaColor(s.getSubCategoriaColor());
        setMovimientoSubCategoriaColorLight(s.getSubCategoriaColorLight());
        setMovimientoSubCategoriaIcono(s.getSubCategoriaIcono());
        setMovimientoSubCategoriaExclude(s.isSubCategoriaExclude());
    }

    /**
     * Accepts null, which clears the transfer id.
     */
    public void setMovTransferenciaId(Integer movTransferenciaId) {
        MovTransferenciaId = movTransferenciaId;
    }

    public Integer getMovTransferenciaId() {
        return MovTransferenciaId;
    }

    public void setMovReconocimientoItemId(int movReconocimientoItemId) {
        MovReconocimientoItemId = movReconocimientoItemId;
    }

    public int getMovReconocimientoItemId() {
        return MovReconocimientoItemId;
    }

    public void setMovReconocimientoFSId(String movReconocimientoFSId) {
        MovReconocimientoFSId = movReconocimientoFSId;
    }

    public String getMovReconocimientoFSId() {
        return MovReconocimientoFSId;
    }

    public void setMovReconocimientoItemFSId(String movReconocimientoItemFSId) {
        MovReconocimientoItemFSId = movReconocimientoItemFSId;
    }

    public String getMovReconocimientoItemFSId() {
        return MovReconocimientoItemFSId;
    }

    /**
     * Set only through this setter. The DTReconocimientoItem constructor leaves it false.
     */
    public void setEsItemReconocimiento(boolean esItemReconocimiento) {
        this.esItemReconocimiento = esItemReconocimiento;
    }

    public boolean isEsItemReconocimiento() {
        return esItemReconocimiento;
    }

    public String getMovimientoUsuarioCreador() {
        return MovimientoUsuarioCreador;
    }

    public void setMovimientoTransferenciaCuenta(String movimientoTransferenciaCuenta) {
        MovimientoTransferenciaCuenta = movimientoTransferenciaCuenta;
    }

    public String getMovimientoTransferenciaCuenta() {
        return MovimientoTransferenciaCuenta;
    }

    public String getMovimientoReconocimientoTicket() {
        return MovimientoReconocimientoTicket;
    }

    public String getMovimientoOriginalMonedaSimb() {
        return MovimientoOriginalMonedaSimb;
    }

    public BigDecimal getMovimientoOriginalImp() {
        return MovimientoOriginalImp;
    }

    /**
     * Stored per instance and defaults to false. The class itself never sets it.
     */
    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    /**
     * Stored as given, with no link to the current currency fields.
     */
    public void setMonedaCuentaAnterior(int monedaCuentaAnterior) {
        this.monedaCuentaAnterior = monedaCuentaAnterior;
    }

    public int getMonedaCuentaAnterior() {
        return monedaCuentaAnterior;
    }
    public void setMovProgTransfCuentaDestinoFSId(String movProgTransfCuentaDestinoFSId) {
        MovProgTransfCuentaDestinoFSId = movProgTransfCuentaDestinoFSId;
    }

    public String getMovProgTransfCuentaDestinoFSId() {
        return MovProgTransfCuentaDestinoFSId;
    }

    public Date getMovimientoFechaProgramado() {
        return MovimientoFechaProgramado;
    }

    /**
     * Accepts null, the same as MovTransferenciaId.
     */
    public void setMovProgTransfCuentaDestinoId(Integer movProgTransfCuentaDestinoId) {
        MovProgTransfCuentaDestinoId = movProgTransfCuentaDestinoId;
    }

    public Integer getMovProgTransfCuentaDestinoId() {
        return MovProgTransfCuentaDestinoId;
    }

    public BigDecimal getMovProgTransfDestinoImporte() {
        return MovProgTransfDestinoImporte;
    }

    public BigDecimal getMovProgTransfOrigenImporte() {
        return MovProgTransfOrigenImporte;
    }

    public BigDecimal getMovProgTransfTipoCambioImp() {
        return MovProgTransfTipoCambioImp;
    }

    public void setMovProgTransfDestinoImporte(BigDecimal movProgTransfDestinoImporte) {
        MovProgTransfDestinoImporte = movProgTransfDestinoImporte;
    }

    public void setMovProgTransfOrigenImporte(BigDecimal movProgTransfOrigenImporte) {
        MovProgTransfOrigenImporte = movProgTransfOrigenImporte;
    }

    public void setMovProgTransfTipoCambioImp(BigDecimal movProgTransfTipoCambioImp) {
        MovProgTransfTipoCambioImp = movProgTransfTipoCambioImp;
    }

    public void setMovimientoExclusionFSId(String movimientoExclusionFSId) {
        MovimientoExclusionFSId = movimientoExclusionFSId;
    }

    public String getMovimientoExclusionFSId() {
        return MovimientoExclusionFSId;
    }

    /**
     * Each ItemBox setter stores its int directly. Nothing checks that left is below right or top
     * below bottom.
     */
    public void setItemBoxBottom(int itemBoxBottom) {
        ItemBoxBottom = itemBoxBottom;
    }

    public int getItemBoxBottom() {
        return ItemBoxBottom;
    }

    public void setItemBoxLeft(int itemBoxLeft) {
        ItemBoxLeft = itemBoxLeft;
    }

    public int getItemBoxLeft() {
        return ItemBoxLeft;
    }

    public void setItemBoxRight(int itemBoxRight) {
        ItemBoxRight = itemBoxRight;
    }

    public int getItemBoxRight() {
        return ItemBoxRight;
    }

    public void setItemBoxTop(int itemBoxTop) {
        ItemBoxTop = itemBoxTop;
    }

    public int getItemBoxTop() {
        return ItemBoxTop;
    }

    public void setItemBoxPrecioBottom(int itemBoxPrecioBottom) {
        ItemBoxPrecioBottom = itemBoxPrecioBottom;
    }

    public int getItemBoxPrecioBottom() {
        return ItemBoxPrecioBottom;
    }

    public void setItemBoxPrecioLeft(int itemBoxPrecioLeft) {
        ItemBoxPrecioLeft = itemBoxPrecioLeft;
    }

    public int getItemBoxPrecioLeft() {
        return ItemBoxPrecioLeft;
    }

    public void setItemBoxPrecioRight(int itemBoxPrecioRight) {
        ItemBoxPrecioRight = itemBoxPrecioRight;
    }

    public int getItemBoxPrecioRight() {
        return ItemBoxPrecioRight;
    }

    public void setItemBoxPrecioTop(int itemBoxPrecioTop) {
        ItemBoxPrecioTop = itemBoxPrecioTop;
    }

    public int getItemBoxPrecioTop() {
        return ItemBoxPrecioTop;
    }

    public String getMovimientoByMicMensaje() {
        return MovimientoByMicMensaje;
    }

    public void setMovimientoByMicMensaje(String movimientoByMicMensaje) {
        MovimientoByMicMensaje = movimientoByMicMensaje;
    }

    public void setMovimientoByMic(boolean movimientoByMic) {
        MovimientoByMic = movimientoByMic;
    }

    public boolean isMovimientoByMic() {
        return MovimientoByMic;
    }

    /**
     * Stored as any int. ACCION_ELIMINAR, ACCION_CAMBIAR_CAT and ACCION_CAMBIAR_SUBCAT are not
     * checked here.
     */
    public void setMovimientoFantasmaAccion(int movimientoFantasmaAccion) {
        MovimientoFantasmaAccion = movimientoFantasmaAccion;
    }

    public int getMovimientoFantasmaAccion() {
        return MovimientoFantasmaAccion;
    }

    /**
     * Same kind of plain int as the fantasma action, with no range check.
     */
    public void setMovimientoExclusionAccion(int movimientoExclusionAccion) {
        MovimientoExclusionAccion = movimientoExclusionAccion;
    }

    public void setMovimientoExclusionId(int movimientoExclusionId) {
        MovimientoExclusionId = movimientoExclusionId;
    }

    public int getMovimientoExclusionAccion() {
        return MovimientoExclusionAccion;
    }

    public int getMovimientoExclusionId() {
        return MovimientoExclusionId;
    }


    /**
     * Separate from MovimientoEsPendiente and ReconocimientoPendiente.
     */
    public void setMovimientoPendiente(boolean movimientoPendiente) {
        MovimientoPendiente = movimientoPendiente;
    }

    public boolean isMovimientoPendiente() {
        return MovimientoPendiente;
    }


    /**
     * The three attachment slots are also reachable by number through getMovimientoAdjuntoPathX
     * and setMovimientoAdjuntoPathX.
     */
    public void setMovimientoAdjuntoPath3(String movimientoAdjuntoPath3) {
        MovimientoAdjuntoPath3 = movimientoAdjuntoPath3;
    }

    public void setMovimientoAdjuntoPath2(String movimientoAdjuntoPath2) {
        MovimientoAdjuntoPath2 = movimientoAdjuntoPath2;
    }

    public void setMovimientoAdjuntoPath(String movimientoAdjuntoPath) {
        MovimientoAdjuntoPath = movimientoAdjuntoPath;
    }

    public String getMovimientoAdjuntoPath() {
        return MovimientoAdjuntoPath;
    }

    public String getMovimientoAdjuntoPath2() {
        return MovimientoAdjuntoPath2;
    }

    public String getMovimientoAdjuntoPath3() {
        return MovimientoAdjuntoPath3;
    }

    // Adjunto por número (1 a 3); cualquier otro número devuelve ""
    public String getMovimientoAdjuntoPathX(int numero) {
        // Slot 1 is MovimientoAdjuntoPath without a suffix, slot 2 is Path2 and slot 3 is Path3.
        // For example, getMovimientoAdjuntoPathX(2) returns MovimientoAdjuntoPath2.
        if (numero == 1) {
            return MovimientoAdjuntoPath;
        } else if (numero == 2) {
            return MovimientoAdjuntoPath2;
        } else if (numero == 3) {
            return MovimientoAdjuntoPath3;
        }
        // Out-of-range numbers give "", while a slot from 1 to 3 that was never set gives null.
        // Callers testing for no attachment must handle both.
        return "";
    }

    // Adjunto por número (1 a 3); cualquier otro número se ignora
    public void setMovimientoAdjuntoPathX(int numero, String path) {
        // For a number outside 1 to 3 nothing changes, and no error is raised.
        if (numero == 1) {
            MovimientoAdjuntoPath = path;
        } else if (numero == 2) {
            MovimientoAdjuntoPath2 = path;
        } else if (numero == 3) {
            MovimientoAdjuntoPath3 = path;
        }
    }

    public void setMovimientoReconocimientoTicket(String movimientoReconocimientoTicket) {
        this.MovimientoReconocimientoTicket = movimientoReconocimientoTicket;
    }

    public void setMovimientoEliminado(boolean movimientoEliminado) {
        this.MovimientoEliminado = movimientoEliminado;
    }

    /**
     * Returns the same field as isMovimientoEliminado. The two getters always agree.
     */
    public boolean getMovimientoEliminado() {
        return MovimientoEliminado;
    }

    public boolean isMovimientoEliminado() {
        return MovimientoEliminado;
    }

    public void setMovimientoUsuarioCreador(String movimientoUsuarioCreador) {
        this.MovimientoUsuarioCreador = movimientoUsuarioCreador;
    }

    public String getMovimientoFSId() {
        return MovimientoFSId;
    }

    public void setMovimientoFSId(String movimientoFSId) {
        MovimientoFSId = movimientoFSId;
    }

    public Integer getMovimientoMovimientoProgramadoId() {
        return MovimientoMovimientoProgramadoId;
    }

    /**
     * Accepts null to mean no scheduled movement.
     */
    public void setMovimientoMovimientoProgramadoId(Integer movimientoMovProgramadoId) {
        MovimientoMovimientoProgramadoId = movimientoMovProgramadoId;
    }

    /**
     * Separate from the two pending flags above.
     */
    public void setReconocimientoPendiente(boolean reconocimientoPendiente) {
        ReconocimientoPendiente = reconocimientoPendiente;
    }

    public boolean isReconocimientoPendiente() {
        return ReconocimientoPendiente;
    }

    public void setMovimientoAdelantoMovProg(boolean adelantoMovProg) {
        MovimientoAdelantoMovProg = adelantoMovProg;
    }

    public boolean isMovimientoAdelantoMovProg() {
        return MovimientoAdelantoMovProg;
    }

    public void setMovimientoProgramadoFSId(String movimientoProgramadoFSId) {
        MovimientoProgramadoFSId = movimientoProgramadoFSId;
    }

    public String getMovimientoProgramadoFSId() {
        return MovimientoProgramadoFSId;
    }

    public void setMovimientoProgramadoCuentaId(int cuentaId) {
        MovimientoProgramadoCuentaId = cuentaId;
    }

    public int getMovimientoProgramadoCuentaId() {
        return MovimientoProgramadoCuentaId;
    }

    /**
     * Only stored. It is not linked to MovimientoFecha or to the day, month and year fields.
     */
    public void setMovimientoFechaProgramado(Date fecha_movimiento) {

        this.MovimientoFechaProgramado = fecha_movimiento;
    }

    /**
     * Returns the stored year, which is not read from MovimientoFecha.
     */
    public int getMovimientoFechaAnio() {
        return MovimientoFechaAnio;
    }

    public void setMovimientoFechaAnio(int movimientoFechaAnio) {
        this.MovimientoFechaAnio = movimientoFechaAnio;
    }

    public int getMovimientoFechaMes() {
        return MovimientoFechaMes;
    }

    public void setMovimientoFechaMes(int movimientoFechaMes) {
        this.MovimientoFechaMes = movimientoFechaMes;
    }

    public int getMovimientoFechaDia() {
        return MovimientoFechaDia;
    }

    public void setMovimientoFechaDia(int movimientoFechaDia) {
        this.MovimientoFechaDia = movimientoFechaDia;
    }


    public void setMovimientoSubCategoriaExclude(boolean movimientoSubCategoriaExclude) {
        this.MovimientoSubCategoriaExclude = movimientoSubCategoriaExclude;
    }

    public boolean isMovimientoSubCategoriaExclude() {
        return MovimientoSubCategoriaExclude;
    }

    /**
     * Picks the color used for the subcategory circle. For example, with the colorful flag true,
     * the color light field is returned.
     */
    public String getMovimientoSubCategoriaCircleColor(){

        String color = "";

        // The plain subcategory color is the default. It is null when that color was never set.
        color = MovimientoSubCategoriaColor;

        // Only the subcategory colorful flag is checked here. The category flag plays no part.
        if(isMovimientoSubCategroiaIsColorful()){
            color = MovimientoSubCategoriaColorLight;
        }

        return color;
    }

    public boolean isMovimientoCategoriaExclude() {
        return MovimientoCategoriaExclude;
    }

    public void setMovimientoCategoriaExclude(boolean movimientoCategoriaExclude) {
        MovimientoCategoriaExclude = movimientoCategoriaExclude;
    }

    /**
     * Stored only. No method here reads it.
     */
    public void setMovimientoCategroiaIsColorful(boolean categroiaIsColorful) {
        this.MovimientoCategroiaIsColorful = categroiaIsColorful;
    }

    public boolean isMovimientoCategroiaIsColorful() {
        return MovimientoCategroiaIsColorful;
    }

    public void setMovimientoSubCategroiaIsColorful(boolean movimientoSubCategroiaIsColorful) {
        this.MovimientoSubCategroiaIsColorful = movimientoSubCategroiaIsColorful;
    }

    public boolean isMovimientoSubCategroiaIsColorful() {
        return MovimientoSubCategroiaIsColorful;
    }

    public void setMovimientoCategoriaColorLight(String movimientoCategoriaColorLight) {
        MovimientoCategoriaColorLight = movimientoCategoriaColorLight;
    }

    public String getMovimientoCategoriaColorLight() {
        return MovimientoCategoriaColorLight;
    }

    public void setMovimientoSubCategoriaColorLight(String movimientoSubCategoriaColorLight) {
        MovimientoSubCategoriaColorLight = movimientoSubCategoriaColorLight;
    }

    public String getMovimientoSubCategoriaColorLight() {
        return MovimientoSubCategoriaColorLight;
    }

    /**
     * Not used by getMovimientoSubCategoriaCircleColor, which reads only the subcategory colors.
     */
    public void setMovimientoCuentaColorLight(String movimientoCuentaColorLight) {
        MovimientoCuentaColorLight = movimientoCuentaColorLight;
    }

    public String getMovimientoCuentaColorLight() {
        return MovimientoCuentaColorLight;
    }


    /**
     * Among the currency fields, the code is filled in by setCuentaFromDTCuenta but not by the
     * transfer constructor.
     */
    public void setMovimientoCuentaMonedaCodigo(String movimientoCuentaMonedaCodigo) {
        MovimientoCuentaMonedaCodigo = movimientoCuentaMonedaCodigo;
    }

    public String getMovimientoCuentaMonedaCodigo() {
        return MovimientoCuentaMonedaCodigo;
    }

    public void setMovimientoCuentaMonedaDesc(String movimientoCuentaMonedaDesc) {
        MovimientoCuentaMonedaDesc = movimientoCuentaMonedaDesc;
    }

    public String getMovimientoCuentaMonedaDesc() {
        return MovimientoCuentaMonedaDesc;
    }

    /**
     * Not copied by setCuentaFromDTCuenta, so it must be set here when needed.
     */
    public void setMovimientoCuentaIconoIsColorful(boolean movimientoCuentaIconoIsColorful) {
        this.MovimientoCuentaIconoIsColorful = movimientoCuentaIconoIsColorful;
    }

    public boolean isMovimientoCuentaIconoIsColorful() {
        return MovimientoCuentaIconoIsColorful;
    }


    public void setMovimientoCuentaIcono(String movimientoCuentaIcono) {
        MovimientoCuentaIcono = movimientoCuentaIcono;
    }
    public String getMovimientoCuentaIcono() {
        return MovimientoCuentaIcono;
    }

    /**
     * Accepts null. The class does no arithmetic with this value.
     */
    public void setMovimientoCuentaSaldoIni(BigDecimal movimientoCuentaSaldoIni) {
        MovimientoCuentaSaldoIni = movimientoCuentaSaldoIni;
    }

    public BigDecimal getMovimientoCuentaSaldoIni() {
        return MovimientoCuentaSaldoIni;
    }

    public void setMovimientoTransferenciaFSId(String movimientoTransferenciaFSId) {
        MovimientoTransferenciaFSId = movimientoTransferenciaFSId;
    }

    public String getMovimientoTransferenciaFSId() {
        return MovimientoTransferenciaFSId;
    }

    public void setMovimientoCuentaNombre(String movimientoCuentaNombre) {
        MovimientoCuentaNombre = movimientoCuentaNombre;
    }

    public String getMovimientoCuentaNombre() {
        return MovimientoCuentaNombre;
    }



    /**
     * Set only through this setter. No conversion logic here sets it.
     */
    public void setDistintaMoneda(boolean distintaMoneda) {
        this.distintaMoneda = distintaMoneda;
    }

    public boolean isDistintaMoneda() {
        return distintaMoneda;
    }

    public void setErrorConversion(boolean isConversionError) {
        this.errorConversion = isConversionError;
    }

    public boolean isErrorConversion() {
        return errorConversion;
    }

    /**
     * Must be set before getMovimientoMontoOriginalConSigno is called with sign -1, because that
     * method multiplies this value.
     */
    public void setMovimientoOriginalImp(BigDecimal movimientoOriginalImp) {
        MovimientoOriginalImp = movimientoOriginalImp;
    }

    public void setMovimientoOriginalMonedaSimb(String movimientoOriginalMonedaSimb) {
        MovimientoOriginalMonedaSimb = movimientoOriginalMonedaSimb;
    }

    /**
     * Accepts null. The getter then returns the fixed fallback date in its place.
     */
    public void setMovimientoFechaCreacion(Date movimientoFechaCreacion) {
        MovimientoFechaCreacion = movimientoFechaCreacion;
    }

    // Sin fecha de creación se devuelve el 1/1/1900
    public Date getMovimientoFechaCreacion() {
        // toStringCSV calls toString on this result directly and depends on this getter never
        // returning null.
        if(MovimientoFechaCreacion == null)
            return DateUtils.createDate(1 , 1, 1900) ;

        return MovimientoFechaCreacion;
    }

    /**
     * Writes the same public field that the transfer constructor and setCuentaFromDTCuenta also
     * fill.
     */
    public void setMovimientoCuentaDescripcion(String movimientoCuentaDescripcion) {
        MovimientoCuentaDescripcion = movimientoCuentaDescripcion;
    }
    public String getMovimientoCuentaColor() {
        return MovimientoCuentaColor;
    }

    public void setMovimientoCuentaColor(String movimientoCuentaColor) {
        MovimientoCuentaColor = movimientoCuentaColor;
    }

    public void setMovimientoCuentaFSId(String movimientoCuentaFSId) {
        MovimientoCuentaFSId = movimientoCuentaFSId;
    }

    public String getMovimientoCuentaFSId() {
        return MovimientoCuentaFSId;
    }

    /**
     * toStringCSV exports this id in the column after the description. It is 0 when never set.
     */
    public int getMovimientoCuentaMonedaId() {
        return MovimientoCuentaMonedaId;
    }

    public void setMovimientoCuentaMonedaId(int movimientoCuentaMonedaId) {
        MovimientoCuentaMonedaId = movimientoCuentaMonedaId;
    }

    public String getMovimientoCuentaMonedaSimbolo() {
        return MovimientoCuentaMonedaSimbolo;
    }

    public void setMovimientoCuentaMonedaSimbolo(String movimientoCuentaMonedaSimbolo) {
        MovimientoCuentaMonedaSimbolo = movimientoCuentaMonedaSimbolo;
    }

    /**
     * Set only through setMovimientoCategoriaId, and exported as is by toStringCSV.
     */
    public int getMovimientoCategoriaId() {
        return MovimientoCategoriaId;
    }

    public String getMovimientoCategoriaNombre() {
        return MovimientoCategoriaNombre;
    }

    public void setMovimientoCategoriaNombre(String movimientoCategoriaNombre) {
        this.MovimientoCategoriaNombre = movimientoCategoriaNombre;
    }

    public String getMovimientoCategoriaIcono() {
        return MovimientoCategoriaIcono;
    }

    public void setMovimientoCategoriaIcono(String categoriaIcono) {
        this.MovimientoCategoriaIcono = categoriaIcono;
    }

    /**
     * Stored only. No method here reads the category type.
     */
    public void setMovimientoCategoriaTipo(int movimientoCategoriaTipo) {
        this.MovimientoCategoriaTipo = movimientoCategoriaTipo;
    }

    public int getMovimientoCategoriaTipo() {
        return MovimientoCategoriaTipo;
    }

    /**
     * Separate from MovimientoSigno. The signed-amount getters ignore this value.
     */
    public void setMovimientoCategoriaSigno(int movimientoCategoriaSigno) {
        this.MovimientoCategoriaSigno = movimientoCategoriaSigno;
    }

    public int getMovimientoCategoriaSigno() {
        return MovimientoCategoriaSigno;
    }

    public String getMovimientoCategoriaColor() {
        return MovimientoCategoriaColor;
    }

    public void setMovimientoCategoriaColor(String movimientoCategoriaColor) {
        MovimientoCategoriaColor = movimientoCategoriaColor;
    }

    /**
     * Plain ints with 0 as default. The transfer constructor fills MovimientoId, not these.
     */
    public int getMovimientoOrigenId() {
        return MovimientoOrigenId;
    }

    public void setMovimientoOrigenId(int movimientoOrigenId) {
        MovimientoOrigenId = movimientoOrigenId;
    }

    public int getMovimientoDestinoId() {
        return MovimientoDestinoId;
    }

    public void setMovimientoDestinoId(int movimientoDestinoId) {
        MovimientoDestinoId = movimientoDestinoId;
    }

    public String getMovimientoSubCategoriaColor() {
        return MovimientoSubCategoriaColor;
    }

    public void setMovimientoSubCategoriaColor(String movimientoSubCategoriaColor) {
        MovimientoSubCategoriaColor = movimientoSubCategoriaColor;
    }

    public String getMovimientoSubCategoriaIcono() {
        return MovimientoSubCategoriaIcono;
    }

    public void setMovimientoSubCategoriaIcono(String movimientoSubCategoriaIcono) {
        MovimientoSubCategoriaIcono = movimientoSubCategoriaIcono;
    }

    /**
     * Stored separately. It is not derived from MovimientoImporte or MovimientoSigno.
     */
    public BigDecimal getMovimientoImportePositivo() {
        return MovimientoImportePositivo;
    }

    public void setMovimientoImportePositivo(BigDecimal movimientoImportePositivo) {
        MovimientoImportePositivo = movimientoImportePositivo;
    }

    /**
     * Despite the parameter name, this writes the subcategory name, not the category name.
     */
    public void setMovimientoSubCategoriaNombre(String categoriaNombre) {
        this.MovimientoSubCategoriaNombre = categoriaNombre;
    }

    public String getMovimientoSubCategoriaNombre() {
        return MovimientoSubCategoriaNombre;
    }

    public int getMovimientoSubCategoriaId() {
        return MovimientoSubCategoriaId;
    }

    public void setMovimientoSubCategoriaId(int subCategoriaId) {
        this.MovimientoSubCategoriaId = subCategoriaId;
    }

    /**
     * Returns the public field, which compareTo and toStringCSV also read.
     */
    public Date getMovimientoFecha() {
        return MovimientoFecha;
    }

    public BigDecimal getMovimientoImporte() {
        return MovimientoImporte;
    }

    /** The amount as the older screens read it, a float. */
    public float getMovimientoMonto() {
        // A null amount reads as 0. Float keeps about seven significant digits, so 12345678.91
        // reads back as 12345679.0.
        return MovimientoImporte == null ? 0f : MovimientoImporte.floatValue();
    }

    public void setMovimientoMonto(float movimientoMonto) {
        // Goes through Float.toString so the stored BigDecimal gets the short decimal form. For
        // example, 0.1f becomes 0.1, rather than the long exact binary value that new
        // BigDecimal(0.1f) would give.
        MovimientoImporte = new BigDecimal(Float.toString(movimientoMonto));
    }

    /** The account's currency, under the older screens' names. */
    public String getMovimientoMoneda() {
        // Returns the same field as getMovimientoCuentaMonedaDesc.
        return MovimientoCuentaMonedaDesc;
    }

    /**
     * Writes the same field as setMovimientoCuentaMonedaDesc, so whichever setter runs last wins.
     */
    public void setMovimientoMoneda(String movimientoMoneda) {
        MovimientoCuentaMonedaDesc = movimientoMoneda;
    }

    /**
     * Returns the same field as getMovimientoCuentaMonedaSimbolo.
     */
    public String getMovimientoMonedaSimbolo() {
        return MovimientoCuentaMonedaSimbolo;
    }

    /**
     * Returns the amount with its sign applied.
     */
    public BigDecimal getMovimientoMontoConSigno() {
        if (MovimientoSigno == -1) {
            // Multiplying by a scale-0 BigDecimal keeps the amount's scale. For example, 25.50
            // with sign -1 gives -25.50, and any other sign returns the stored object unchanged.
            return MovimientoImporte.multiply(new BigDecimal(MovimientoSigno));
        }
        return MovimientoImporte;
    }

    /**
     * Applies the same sign rule to MovimientoOriginalImp instead of MovimientoImporte.
     */
    public BigDecimal getMovimientoMontoOriginalConSigno() {
        if (MovimientoSigno == -1) {
            return MovimientoOriginalImp.multiply(new BigDecimal(MovimientoSigno));
        }
        return MovimientoOriginalImp;
    }

    public int getMovimientoCantidad() {
        return MovimientoCantidad;
    }

    public void setMovimientoCantidad(int movimientoCantidad) {
        MovimientoCantidad = movimientoCantidad;
    }

    /**
     * Returns the raw stored sign. Only -1 is treated specially by the signed getters.
     */
    public int getMovimientoSigno() {
        return MovimientoSigno;
    }

    public int getMovimientoId() {
        return MovimientoId;
    }

    /**
     * Despite the parameter name, this sets MovimientoId.
     */
    public void setMovimientoId(int ticketId) {
        this.MovimientoId = ticketId;
    }

    /**
     * Accepts null. getMovimientoMonto then reads 0, and toStringCSV writes the text "null".
     */
    public void setMovimientoImporte(BigDecimal monto) {
        this.MovimientoImporte = monto;
    }

    public String getMovimientoDescripcion() {
        return MovimientoDescripcion;
    }

    public void setMovimientoDescripcion(String ticketDescripcion) {
        this.MovimientoDescripcion = ticketDescripcion;
    }

    /**
     * Any int is accepted. Values other than -1 leave the signed amounts positive as stored.
     */
    public void setMovimientoSigno(int signo) {
        this.MovimientoSigno = signo;
    }

    public void setMovimientoCategoriaId(int ticketCategId) {
        this.MovimientoCategoriaId = ticketCategId;
    }

    public void setMovimientoCategoriaFSId(String movimientoCategoriaFSId) {
        MovimientoCategoriaFSId = movimientoCategoriaFSId;
    }

    public String getMovimientoCategoriaFSId() {
        return MovimientoCategoriaFSId;
    }

    public void setMovimientoSubCategoriaFSId(String movimientoSubCategoriaFSId) {
        MovimientoSubCategoriaFSId = movimientoSubCategoriaFSId;
    }

    public String getMovimientoSubCategoriaFSId() {
        return MovimientoSubCategoriaFSId;
    }

    /**
     * Changes how compareTo orders this movement.
     */
    public void setMovimientoFecha(Date ticketFecha) {
        this.MovimientoFecha = ticketFecha;
    }

    public String getMovimientoNombre() {
        return MovimientoNombre;
    }

    /**
     * Despite the parameter name, this sets MovimientoNombre, the column toStringCSV writes before
     * the description.
     */
    public void setMovimientoNombre(String ticketDescripcion) {
        this.MovimientoNombre = ticketDescripcion;
    }

    /**
     * Writes the public account id field.
     */
    public void setMovimientoCuentaId(int id){
        MovimientoCuentaId = id;
    }

    public int getMovimientoCuentaId() {
        return MovimientoCuentaId;
    }

    public String getMovimientoCategoriaDescripcion() {
        return MovimientoCategoriaDescripcion;
    }

    public void setMovimientoCategoriaDescripcion(String movimientoCategoriaDescripcion) {
        this.MovimientoCategoriaDescripcion = movimientoCategoriaDescripcion;
    }

    public String getMovimientoSubCategoriaDescripcion() {
        return MovimientoSubCategoriaDescripcion;
    }

    public void setMovimientoSubCategoriaDescripcion(String movimientoSubCategoriaDescripcion) {
        this.MovimientoSubCategoriaDescripcion = movimientoSubCategoriaDescripcion;
    }

    /**
     * Stored as any int, with no check.
     */
    public void setMovimientoTipoItem(int tiposItems) {
        this.MovimientoTipoItem = tiposItems;
    }

    public int getMovimientoTipoItem() {
        return MovimientoTipoItem;
    }


    /**
     * Returns the stored list itself, or null if none was set. Changes a caller makes to the list
     * show up in this object.
     */
    public List<DTEtiqueta> getEtiquetas() {
        return etiquetas;
    }

    /**
     * Stores the passed list itself, not a copy.
     */
    public void setEtiquetas(List<DTEtiqueta> etiquetas) {
        this.etiquetas = etiquetas;
    }
}
