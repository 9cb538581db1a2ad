package com.fentavo.expenless.Interfaces;

public interface InterfaceMovimientoFragment {

    //interface utilizada para notificar al fragmento "Movimientos" que se realizo un cambio en otro fragmento

    public abstract void updateMovimientoFragment();
}
