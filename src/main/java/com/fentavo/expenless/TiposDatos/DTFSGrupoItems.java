/*
 * Bundles one DTPresupuestoGrupo with its list of DTPresupuestoGrupoItem and a separate int
 * GrupoId. Nothing links GrupoId to the group object, so callers must keep the two consistent. The
 * list setter keeps the caller's list reference rather than a copy.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.List;

public class DTFSGrupoItems {

    private int GrupoId;
    private DTPresupuestoGrupo presupuestoGrupo;
    private List<DTPresupuestoGrupoItem> presupuestoGrupoItems;

    public int getGrupoId() {
        return GrupoId;
    }

    public DTPresupuestoGrupo getPresupuestoGrupo() {
        return presupuestoGrupo;
    }

    public List<DTPresupuestoGrupoItem> getPresupuestoGrupoItems() {
        return presupuestoGrupoItems;
    }

    public void setGrupoId(int grupoId) {
        GrupoId = grupoId;
    }

    public void setPresupuestoGrupo(DTPresupuestoGrupo presupuestoGrupo) {
        this.presupuestoGrupo = presupuestoGrupo;
    }

    public void setPresupuestoGrupoItems(List<DTPresupuestoGrupoItem> presupuestoGrupoItems) {
        this.presupuestoGrupoItems = presupuestoGrupoItems;
    }
}
