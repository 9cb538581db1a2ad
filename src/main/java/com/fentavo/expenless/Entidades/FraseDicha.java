/*
 * Holds one row of the FraseDicha table: a reference to a Frase row and a Date, under its own
 * generated ItemId, so the same Frase can be referenced by many rows. Storage code fills it
 * through the two-argument constructor and setItemId.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Date;

//Esta es la entity del cache que guarda los id de las frases mostradas
@Entity(foreignKeys = @ForeignKey(entity = Frase.class,parentColumns = "FraseId",childColumns = "ReferenciaFraseId")

)
public class FraseDicha {
    @PrimaryKey(autoGenerate = true)
    private int ItemId;

    private int ReferenciaFraseId;

    private Date FraseDichaFecha;

    /**
     * ItemId is left at 0 here; on insert the 0 becomes NULL and SQLite assigns the key.
     */
    public FraseDicha(int referenciaFraseId, Date fraseDichaFecha)
    {
        ReferenciaFraseId = referenciaFraseId;
        FraseDichaFecha = fraseDichaFecha;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getReferenciaFraseId() {
        return ReferenciaFraseId;
    }

    public void setReferenciaFraseId(int referenciaFraseId) {
        ReferenciaFraseId = referenciaFraseId;
    }

    public Date getFraseDichaFecha() {
        return FraseDichaFecha;
    }

    public void setFraseDichaFecha(Date fraseDichaFecha) {
        FraseDichaFecha = fraseDichaFecha;
    }
}
