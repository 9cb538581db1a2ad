package app.finance.dao;

import java.util.Date;

/**
 * One ReconocimientoItemTemp row: a text box found on a receipt scan.
 */
public final class ItemTemp {
    public int id;
    public String fsId;
    public Integer reconocimientoId;
    public String texto;
    public boolean productoOPrecio;
    public int boxTop;
    public int boxBottom;
    public int boxLeft;
    public int boxRight;
    public Integer subcategoriaId;
    public Date date;
}
