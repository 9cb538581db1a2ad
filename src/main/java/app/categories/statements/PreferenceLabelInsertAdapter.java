package app.categories.statements;

import app.finance.dao.EtiquetaEntity;
import n0.e_2;
import n0.m_2;
import r0.f_2;

/**
 * Variant 0 binds a Preference and any other value an EtiquetaEntity. A mismatched object throws
 * ClassCastException.
 */
public final class PreferenceLabelInsertAdapter extends e_2 {
    // selects the insert statement and the entity type bound to it
    public final int variant;

    public PreferenceLabelInsertAdapter(m_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // OR REPLACE means writing a key that conflicts replaces the stored row, so the
                // newest long value wins.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                // nullif turns an EtiquetaId of 0 into NULL for the database to assign. A nonzero
                // id is written as given.
                return "INSERT OR ABORT INTO `Etiqueta` (`EtiquetaId`,`EtiquetaNombre`,`EtiquetaColor`,`EtiquetaFSId`,`EtiquetaEstado`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                Preference preference = (Preference) obj;
                // Key and value are bound without a null branch, unlike the Etiqueta fields.
                supportSQLiteStatement.d0(1, preference.key);
                supportSQLiteStatement.j0(2, preference.longValue);
                return;
            default:
                EtiquetaEntity etiquetaEntity = (EtiquetaEntity) obj;
                supportSQLiteStatement.j0(1, etiquetaEntity.id);
                String str = etiquetaEntity.nombre;
                if (str == null) {
                    supportSQLiteStatement.q0(2);
                } else {
                    supportSQLiteStatement.d0(2, str);
                }
                String str2 = etiquetaEntity.color;
                if (str2 == null) {
                    supportSQLiteStatement.q0(3);
                } else {
                    supportSQLiteStatement.d0(3, str2);
                }
                String str3 = etiquetaEntity.fsId;
                if (str3 == null) {
                    supportSQLiteStatement.q0(4);
                } else {
                    supportSQLiteStatement.d0(4, str3);
                }
                // The state is written as a plain integer and is never null.
                supportSQLiteStatement.j0(5, etiquetaEntity.estado);
                return;
        }
    }
}
