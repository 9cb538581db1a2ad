/*
 * Wraps one budget activity reference, set at construction and never exposed.
 */
package com.fentavo.expenless.Actividades;

public final class OwnerRef {
    private final ActivityAgregarPresupuesto activity;

    public OwnerRef(ActivityAgregarPresupuesto activity) {
        this.activity = activity;
    }

}
