/*
 * Holds the movement editor's form state as public fields that the screen reads and writes
 * directly. Only the repository is fixed; it is built from the application in the constructor.
 * Field initialisers give a blank form its defaults: an empty movement, a date set to the moment
 * the view model is created with hour and minute taken from that same date, a zero amount, empty
 * tag, attachment and ticket lists, and a neutral icon and colour. Nothing here keeps related
 * fields in agreement, so the screen must set them together.
 */
package viewmodels;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.AttachmentsAdapter;
import app.sync.MovimientoRepo;
import app.util.DateUtils;

/**
 * Form state of the movement editor (ActivityAgregarMovimiento), kept across re-creation. A new
 * form starts as a new movement dated now.
 */
public final class MovimientoViewModel extends AndroidViewModel {
    public final MovimientoRepo repo;
    public int modo;
    public DTMovimiento movimiento = new DTMovimiento();
    public int movimientoParam;
    public DTMovimientoProgramado movimientoProgramado;
    public int movimientoProgramadoId;
    public int movimientoACopiarId;
    public int movimientoProgramadoAdelantarId;
    public int movimientoProgramadoExclusionId;
    public DTMPExclusion exclusion;
    public String exclusionFsId;
    public Date adelantoDate;
    public Date fecha = new Date();
    public Date fechaOriginal;
    public boolean fechaAsignada;
    /**
     * hora and minuto are computed once from fecha when the view model is built. Nothing here
     * updates them when fecha is reassigned later, so code that changes the date must also set
     * them.
     */
    public int hora = DateUtils.hourOf(fecha);
    public int minuto = DateUtils.minuteOf(fecha);
    public int frecuencia;
    public int frecuenciaOriginal;
    public boolean recurring;
    /**
     * Starts at BigDecimal.ZERO, so an untouched form holds a zero amount rather than null.
     */
    public BigDecimal importe = BigDecimal.ZERO;
    public BigDecimal importeProgramado;
    public int tipoSigno;
    public boolean pendiente;
    public DTCuenta cuenta;
    public int cuentaId;
    public int cuentaProgramadaId;
    public DTSubCategoria subCategoria;
    public DTCategoria categoria;
    /**
     * The tag, attachment and ticket lists start empty rather than null, so they can be iterated
     * or added to before anything is loaded.
     */
    public List<DTEtiqueta> etiquetas = new ArrayList<>();
    public ArrayList<DTAdjunto> adjuntos = new ArrayList<>();
    public ArrayList<DTAdjunto> tickets = new ArrayList<>();
    public AttachmentsAdapter adjuntosAdapter;
    public AttachmentsAdapter ticketsAdapter;
    public int attachmentSource;
    public Uri imageUri;
    // A new movement shows a neutral category circle until a subcategory is picked.
    public int iconRes = R.drawable.ic_cat;
    public int colorRes = R.color.colorGreyControl;
    public String userId;
    public boolean showBudget;
    public int fechaFormato;
    public int horaFormato;
    public int audioCuentaId;
    public int scanCuentaId;
    public int scanItemRecId;
    public boolean modoWidget;
    public DTReconocimientoItem ticketItem;
    public boolean calcShown;
    public boolean showCategoryPending;
    public boolean pendingConfirm;
    public boolean eliminar;

    public MovimientoViewModel(Application application) {
        super(application);
        // The repository is final and created once here, so every use of this view model shares
        // the same instance.
        repo = new MovimientoRepo(application);
    }
}
