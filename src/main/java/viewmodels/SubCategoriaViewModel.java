/*
 * Holds the subcategory editor's form state as public fields and has no constructor of its own, so
 * each field stays null, zero or false until the screen sets it. The database, resources and the
 * typed arrays of colours and icons sit here next to the chosen colour and icon resource ids.
 */
package viewmodels;

import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.lifecycle.ViewModel;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

/**
 * Form state of the subcategory editor (ActivityAgregarSubCategoria), kept across re-creation.
 */
public final class SubCategoriaViewModel extends ViewModel {
    public FinanzasDataBase database;
    public Resources resources;
    public String fsUserId;
    public boolean darkMode;
    public int mode;
    public int paramCategoria;
    public int paramSubCategoria;
    public DTCategoria categoria;
    public DTSubCategoria subCategoria;
    public TypedArray colorArray;
    public TypedArray colorLightArray;
    public TypedArray iconArray;
    public boolean iconColorful;
    public int colorRes;
    public int colorLightRes;
    public int iconRes;
}
