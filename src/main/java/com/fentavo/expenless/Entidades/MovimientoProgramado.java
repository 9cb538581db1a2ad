/*
 * Room entity for the MovimientoProgramado table, one row per record, which
 * MovimientoProgramadoDao reads and writes. The fields cover name and description, an amount with
 * a separate sign, a currency, an account id and a subcategory id. Further integer fields hold the
 * frequency, the start date parts and the end date parts, and a flag records whether the row is
 * enabled. Two constructors fill it: the empty one leaves every field at its default for setters
 * to fill, and the other copies every field except the key from a DTExportMovimientoProgramado, so
 * an imported object gets a new key when inserted.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;

import java.util.Date;

/**
 * With no table name given, the table is named after the class, which is the name used in
 * MovimientoProgramadoDao's SQL.
 */
@Entity
public class MovimientoProgramado {
    /**
     * Public unlike the other fields. Because of autoGenerate, an entity inserted with id 0 gets a
     * key assigned by the database.
     */
    @PrimaryKey(autoGenerate = true)
    public int MovimientoProgramadoId;
    @ColumnInfo
    private String MovimientoProgramadoNombre;
    @ColumnInfo
    private String MovimientoProgramadoDescripcion;
    /**
     * The amount is stored apart from MovimientoProgramadoSigno, which
     * getAllHabilitadosByCuentaAndSigno filters on separately.
     */
    @ColumnInfo
    private float MovimientoProgramadoMonto;
    @ColumnInfo
    private int MovimientoProgramadoSigno;
    @ColumnInfo
    private String MovimientoProgramadoMoneda;
    @ColumnInfo
    private Date MovimientoProgramadoFechaCreacion;
    /**
     * Matched by the getAllByCuenta, getAllDTMPByCuenta and getAllHabilitados...ByCuenta queries.
     */
    @ColumnInfo
    private int MovimientoProgramadoCuentaId;
    /**
     * Matched directly by getAllBySubcategoria, and through the CategoriaSubCategoria subquery by
     * getAllByCategoria.
     */
    @ColumnInfo
    private int MovimientoProgramadoSubCategoriaId;
    /**
     * Frequency and the date parts below are plain ints. Nothing in this class checks their range
     * or keeps them consistent with each other.
     */
    @ColumnInfo
    private int MovimientoProgramadoFrecuencia;
    @ColumnInfo
    private int MovimientoProgramadoAnio;
    @ColumnInfo
    private int MovimientoProgramadoMes;
    @ColumnInfo
    private int MovimientoProgramadoDia;
    @ColumnInfo
    private int MovimientoProgramadoDiaSemana;
    /**
     * The end is held both as a Date and as separate year, month and day ints. The setters and the
     * import constructor set them independently, so nothing here keeps the two forms in agreement.
     */
    @ColumnInfo
    private Date MovimientoProgramadoFin;
    @ColumnInfo
    private int MovimientoProgramadoAnioFin;
    @ColumnInfo
    private int MovimientoProgramadoMesFin;
    @ColumnInfo
    private int MovimientoProgramadoDiaFin;
    /**
     * Stored as an integer 0 or 1, which is why the DAO's enabled queries compare it with = 1.
     */
    @ColumnInfo
    private boolean MovimientoProgramadoHabilitado;
    @ColumnInfo
    private Date MovimientoProgramadoFechaHabilitado;

    /**
     * Leaves strings and dates null, numbers 0 and the flag false. With the id at 0, an insert of
     * an untouched object gets a new key.
     */
    public MovimientoProgramado() {
    }

    public int getMovimientoProgramadoId() {
        return MovimientoProgramadoId;
    }

    /**
     * Setting the id to 0 before an insert makes the database assign a new key. Any other value is
     * written as that key.
     */
    public void setMovimientoProgramadoId(int movimientoProgramadoId) {
        MovimientoProgramadoId = movimientoProgramadoId;
    }

    public String getMovimientoProgramadoNombre() {
        return MovimientoProgramadoNombre;
    }

    public void setMovimientoProgramadoNombre(String movimientoProgramadoNombre) {
        MovimientoProgramadoNombre = movimientoProgramadoNombre;
    }

    public String getMovimientoProgramadoDescripcion() {
        return MovimientoProgramadoDescripcion;
    }

    public void setMovimientoProgramadoDescripcion(String movimientoProgramadoDescripcion) {
        MovimientoProgramadoDescripcion = movimientoProgramadoDescripcion;
    }

    public float getMovimientoProgramadoMonto() {
        return MovimientoProgramadoMonto;
    }

    public void setMovimientoProgramadoMonto(float movimientoProgramadoMonto) {
        MovimientoProgramadoMonto = movimientoProgramadoMonto;
    }

    public String getMovimientoProgramadoMoneda() {
        return MovimientoProgramadoMoneda;
    }

    public void setMovimientoProgramadoMoneda(String movimientoProgramadoMoneda) {
        MovimientoProgramadoMoneda = movimientoProgramadoMoneda;
    }

    public Date getMovimientoProgramadoFechaCreacion() {
        return MovimientoProgramadoFechaCreacion;
    }

    public void setMovimientoProgramadoFechaCreacion(Date movimientoProgramadoFechaCreacion) {
        MovimientoProgramadoFechaCreacion = movimientoProgramadoFechaCreacion;
    }

    public int getMovimientoProgramadoCuentaId() {
        return MovimientoProgramadoCuentaId;
    }

    public void setMovimientoProgramadoCuentaId(int movimientoProgramadoCuentaId) {
        MovimientoProgramadoCuentaId = movimientoProgramadoCuentaId;
    }

    public int getMovimientoProgramadoSubCategoriaId() {
        return MovimientoProgramadoSubCategoriaId;
    }

    public void setMovimientoProgramadoSubCategoriaId(int movimientoProgramadoSubCategoriaId) {
        MovimientoProgramadoSubCategoriaId = movimientoProgramadoSubCategoriaId;
    }

    public int getMovimientoProgramadoFrecuencia() {
        return MovimientoProgramadoFrecuencia;
    }

    public void setMovimientoProgramadoFrecuencia(int movimientoProgramadoFrecuencia) {
        MovimientoProgramadoFrecuencia = movimientoProgramadoFrecuencia;
    }

    public int getMovimientoProgramadoAnio() {
        return MovimientoProgramadoAnio;
    }

    public void setMovimientoProgramadoAnio(int movimientoProgramadoAnio) {
        MovimientoProgramadoAnio = movimientoProgramadoAnio;
    }

    public int getMovimientoProgramadoMes() {
        return MovimientoProgramadoMes;
    }

    public void setMovimientoProgramadoMes(int movimientoProgramadoMes) {
        MovimientoProgramadoMes = movimientoProgramadoMes;
    }

    public int getMovimientoProgramadoDia() {
        return MovimientoProgramadoDia;
    }

    public void setMovimientoProgramadoDia(int movimientoProgramadoDia) {
        MovimientoProgramadoDia = movimientoProgramadoDia;
    }

    public int getMovimientoProgramadoDiaSemana() {
        return MovimientoProgramadoDiaSemana;
    }

    public void setMovimientoProgramadoDiaSemana(int movimientoProgramadoDiaSemana) {
        MovimientoProgramadoDiaSemana = movimientoProgramadoDiaSemana;
    }

    public boolean isMovimientoProgramadoHabilitado() {
        return MovimientoProgramadoHabilitado;
    }

    public void setMovimientoProgramadoHabilitado(boolean movimientoProgramadoHabilitado) {
        MovimientoProgramadoHabilitado = movimientoProgramadoHabilitado;
    }

    public Date getMovimientoProgramadoFechaHabilitado() {
        return MovimientoProgramadoFechaHabilitado;
    }

    public void setMovimientoProgramadoFechaHabilitado(Date movimientoProgramadoFechaHabilitado) {
        MovimientoProgramadoFechaHabilitado = movimientoProgramadoFechaHabilitado;
    }

    public int getMovimientoProgramadoSigno() {
        return MovimientoProgramadoSigno;
    }

    public void setMovimientoProgramadoSigno(int movimientoProgramadoSigno) {
        MovimientoProgramadoSigno = movimientoProgramadoSigno;
    }

    public int getMovimientoProgramadoAnioFin() {
        return MovimientoProgramadoAnioFin;
    }

    public void setMovimientoProgramadoAnioFin(int movimientoProgramadoAnioFin) {
        MovimientoProgramadoAnioFin = movimientoProgramadoAnioFin;
    }

    public int getMovimientoProgramadoMesFin() {
        return MovimientoProgramadoMesFin;
    }

    public void setMovimientoProgramadoMesFin(int movimientoProgramadoMesFin) {
        MovimientoProgramadoMesFin = movimientoProgramadoMesFin;
    }

    public int getMovimientoProgramadoDiaFin() {
        return MovimientoProgramadoDiaFin;
    }

    public void setMovimientoProgramadoDiaFin(int movimientoProgramadoDiaFin) {
        MovimientoProgramadoDiaFin = movimientoProgramadoDiaFin;
    }

    public Date getMovimientoProgramadoFin() {
        return MovimientoProgramadoFin;
    }

    public void setMovimientoProgramadoFin(Date movimientoProgramadoFin) {
        MovimientoProgramadoFin = movimientoProgramadoFin;
    }

    /**
     * Copies each field from the export object but not the id, which stays 0, so inserting the
     * result creates a new row instead of overwriting one.
     */
    public MovimientoProgramado(DTExportMovimientoProgramado Event) {
        this.MovimientoProgramadoNombre = Event.getMovimientoProgramadoNombre();
        this.MovimientoProgramadoDescripcion = Event.getMovimientoProgramadoDescripcion();
        // The importe is narrowed with floatValue(). A wider numeric type loses precision here,
        // and a null importe throws NullPointerException.
        this.MovimientoProgramadoMonto = Event.getMovimientoProgramadoImporte().floatValue();
        this.MovimientoProgramadoSigno = Event.getMovimientoProgramadoSigno();
        this.MovimientoProgramadoMoneda = Event.getMovimientoProgramadoMoneda();
        this.MovimientoProgramadoFechaCreacion = Event.getMovimientoProgramadoFechaCreacion();
        this.MovimientoProgramadoCuentaId = Event.getMovimientoProgramadoCuentaId();
        this.MovimientoProgramadoSubCategoriaId = Event.getMovimientoProgramadoSubCategoriaId();
        this.MovimientoProgramadoFrecuencia = Event.getMovimientoProgramadoFrecuencia();
        this.MovimientoProgramadoAnio = Event.getMovimientoProgramadoAnio();
        this.MovimientoProgramadoMes = Event.getMovimientoProgramadoMes();
        this.MovimientoProgramadoDia = Event.getMovimientoProgramadoDia();
        this.MovimientoProgramadoDiaSemana = Event.getMovimientoProgramadoDiaSemana();
        this.MovimientoProgramadoFin = Event.getMovimientoProgramadoFin();
        this.MovimientoProgramadoAnioFin = Event.getMovimientoProgramadoAnioFin();
        this.MovimientoProgramadoMesFin = Event.getMovimientoProgramadoMesFin();
        this.MovimientoProgramadoDiaFin = Event.getMovimientoProgramadoDiaFin();
        this.MovimientoProgramadoHabilitado = Event.isMovimientoProgramadoHabilitado();
        this.MovimientoProgramadoFechaHabilitado = Event.getMovimientoProgramadoFechaHabilitado();

    }
}
