package com.fentavo.expenless.Interfaces;

//interface para notificar al seleccionar una cuenta
public interface ICuentaClick {

    /**
     * Receives the position of the clicked account.
     */
    public abstract void onPositionClicked(int position);
    /**
     * Called for a long press instead of onPositionClicked.
     */
    public abstract void onLongClicked(int position);
}
