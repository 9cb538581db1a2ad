/*
 * Mutable record of one receipt-recognition result. It holds the products and prices as strings, a
 * flag for whether those lists matched, the recognition date and the ticket date, the ticket
 * string, the owning account id, the last update date and an integer state. It can be built empty,
 * leaving Java defaults, or from a DTReconocimiento, which fills all eleven fields one to one from
 * its getters.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.util.Date;

public final class ReceiptRecognition {
    public int id;

    public String fsId;

    public String products;

    public String prices;

    public boolean listsMatched;

    public Date date;

    public Date ticketDate;

    public String ticket;

    public int accountId;

    public Date updatedDate;

    public int state;

    public ReceiptRecognition() {
    }

    public ReceiptRecognition(DTReconocimiento dtReconocimiento) {
        this.id = dtReconocimiento.getReconocimientoId();
        this.fsId = dtReconocimiento.getReconocimientoFSId();
        this.products = dtReconocimiento.getReconocimientoProductos();
        this.prices = dtReconocimiento.getReconocimientosPrecios();
        this.listsMatched = dtReconocimiento.isReconocimientoCoincidenListas();
        this.date = dtReconocimiento.getReconocimientoFecha();
        this.ticketDate = dtReconocimiento.getReconocimientoFechaTicket();
        this.ticket = dtReconocimiento.getReconocimientoTicket();
        this.accountId = dtReconocimiento.getReconocimientoCuentaId();
        this.updatedDate = dtReconocimiento.getReconocimientoFechaActualizado();
        this.state = dtReconocimiento.getReconocimientoEstado();
    }
}
