/*
 * Runs at launch as a router. On the very first start it seeds the local database and preferences,
 * and in every case it then opens ActivityInitial and finishes itself. The "FirstLoadDone" flag in
 * the "MisFinanzasPref" preferences guards the seeding. That work sets a daily notification time,
 * inserts quotes from a resource array and records one FraseDicha with the current date. It also
 * fills the currency table if it is empty and builds categories with their subcategories from
 * nested typed arrays. All inserts run synchronously inside onCreate, and the flag is written only
 * after they complete.
 */
package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.FinanzasUtil;

import app.finance.dao.Currency;
import app.finance.dao.Categoria;
import app.finance.dao.Frase;
import app.finance.dao.FraseDicha;
import app.finance.dao.SubCategoria;

import app.movements.CurrencyCodeSync;

public class ActivityStart extends androidx.appcompat.app.AppCompatActivity {
    public FinanzasDataBase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        database = FinanzasDataBase.getDatabase(ActivityStart.this);
        SharedPreferences shared = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);

        // The seeding block runs only while this flag is false; it is set to true near the end of
        // the block.
        if (!shared.getBoolean("FirstLoadDone",false))
        {
            SharedPreferences.Editor editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE ).edit();
            // The default time of 20:15 is both stored and passed to the alarm scheduler, so the
            // saved preference and the scheduled alarm start out the same.
            editor.putInt("NotificationsHour", 20);
            editor.putInt("NotificationsMinute", 15);
            editor.apply();
            FinanzasUtil.scheduleDailyAlarm(this, 20, 15);
            Resources res = getResources();
            TypedArray contenido = res.obtainTypedArray(R.array.array_Frase);
            int l = contenido.length();
            String[][] frase = new String[l][];



            // Each entry of array_Frase references a string array whose index 0 becomes the
            // description and index 1 the author. An entry that resolves to no resource id (0) is
            // skipped and leaves frase[i] null.
            for(int i =0; i < l;++i) {


                int arr = contenido.getResourceId(i,0);
                if(arr > 0){
                    frase[i] = res.getStringArray(arr);
                    String idioma = (String)frase[i][2];
                    Frase fr = new Frase(0);
                    fr.autorImagen = "none";
                    fr.descripcion = frase[i][0];
                    fr.autor = frase[i][1];
                    database.getFraseDao().insert(fr);
            }
            }

            // A TypedArray is a shared resource that has to be recycled once read, and it cannot
            // be used after this.
            contenido.recycle();

            // Generamos una frase dicha con la fecha actual
            Date d= Calendar.getInstance().getTime();

            FraseDicha f = new FraseDicha(1,d);
            database.getFraseDichaDao().insertAll(f);



            ArrayList<DTMoneda> currencyList = CurrencyCodeSync.loadCurrencies(this);
            ArrayList<DTMoneda> extraCurrencyList = CurrencyCodeSync.loadExtraCurrencies(this);

            // Currencies are inserted only into an empty table, the main list first and then the
            // extra list, so a repeated run of this block does not add them twice.
            if (database.getCurrencyDao().getAllCurrencies().size() == 0) {

                for (int i = 0; i < currencyList.size(); i++) {
                    Currency cur = new Currency(currencyList.get(i));
                    database.getCurrencyDao().insertCurrency(cur);
                }
                for (int i = 0; i < extraCurrencyList.size(); i++) {
                    Currency c = new Currency(extraCurrencyList.get(i));
                    database.getCurrencyDao().insertCurrency(c);
                }


            }


            Resources Res =  getResources();

            // array_Categoria holds one typed array per category. Item 0 of each points to the
            // category's own string array, and item 1 points to a typed array of its subcategory
            // string arrays.
            int categoria = R.array.array_Categoria;
            TypedArray catId = Res.obtainTypedArray(categoria);
            int nRows = catId.length();
            int subCategoriaId = 0;


            // Every seeded category is created with this flag false.
            boolean localizar = false;

            for(  int i =0; i < nRows ; ++i)
            {
                if( catId.getResourceId(i,0)>0){
                    TypedArray subCat = Res.obtainTypedArray(catId.getResourceId(i,0));
                    int nSubCat = subCat.length();
                    for(int j = 0; j < nSubCat;++j)
                    {
                        // Item 0 has to be handled before item 1 because the subcategories take
                        // the row id that this insert returns.
                        if(j == 0) {

                            int resourceId =(subCat.getResourceId(j,-1) ) ;
                            Resources resCat = getResources();
                            // Paletas de colores de las categorías
                            TypedArray colores = resCat.obtainTypedArray(2130903354);
                            TypedArray coloresUltimos = resCat.obtainTypedArray(2130903355);
                            // Expected layout is [name, icon path, colour index, order, flag]; the
                            // name fills both of the first two Categoria fields.
                            String[] datosCategoria = resCat.getStringArray(resourceId);
                            String nombre = datosCategoria[0];
                            String ruta = datosCategoria[1];
                            // Keeps the file name without its folder or extension, so
                            // "res/drawable/ic_food.png" gives "ic_food".
                            String icon = ruta.substring(ruta.lastIndexOf('/') + 1, ruta.lastIndexOf('.'));
                            // The colour index wraps around the palette length, so index 7 with a
                            // 5-entry palette picks entry 2. What gets stored below is that colour
                            // resource's entry name, not its numeric id.
                            int colorIniId = colores.getResourceId(Integer.valueOf(datosCategoria[2])
                                    % colores.length(), -1);
                            int colorUltimoId = coloresUltimos.getResourceId(Integer.valueOf(datosCategoria[2])
                                    % colores.length(), -1);
                            int ordenCategoria = Integer.valueOf(datosCategoria[3]);
                            int categoriaEsCategoria = Integer.valueOf(datosCategoria[4]);
                            String colorIni = getResources().getResourceEntryName(colorIniId);
                            String colorUltimo = getResources().getResourceEntryName(colorUltimoId);

                            Categoria etiq = new Categoria(
                                    nombre,
                                    nombre,
                                    icon,
                                    colorIni,
                                    colorUltimo,
                                    localizar,
                                    ordenCategoria,
                                    categoriaEsCategoria);
                            // The returned row id is narrowed to int and kept for the
                            // subcategories listed under item 1.
                            subCategoriaId = (int) database.getCategoriaDaoContract().insert(etiq);
                            colores.recycle();
                            coloresUltimos.recycle();
                        }
                        if(j == 1) {


                            // Item 1 is a typed array of string arrays laid out as [name, icon
                            // path, colour index]; the name is reused as the description.
                            int valorRecurso =(subCat.getResourceId(j,-1) ) ;
                            Resources resSub = getResources();
                            TypedArray colores = resSub.obtainTypedArray(2130903354);
                            TypedArray coloresLight = resSub.obtainTypedArray(2130903355);
                            TypedArray subCategorias = resSub.obtainTypedArray(valorRecurso);
                            int nSub = subCategorias.length();
                            String[][] subCategoria = new String[nSub][];
                            for (int k = 0; k < nSub; ++k) {
                                int subId = subCategorias.getResourceId(k, 0);
                                if (subId > 0) {
                                    subCategoria[k] = resSub.getStringArray(subId);
                                    String subNombre = subCategoria[k][0];
                                    String subDescr = subNombre;
                                    String subRuta = subCategoria[k][1];
                                    String subIcon = subRuta.substring(subRuta.lastIndexOf('/') + 1,
                                            subRuta.lastIndexOf('.'));
                                    // Same wrap-around as for categories, but here each palette is
                                    // taken modulo its own length.
                                    int subColorId = colores.getResourceId(Integer.valueOf(subCategoria[k][2])
                                            % colores.length(), -1);
                                    int subColorLightId = coloresLight.getResourceId(Integer.valueOf(subCategoria[k][2])
                                            % coloresLight.length(), -1);
                                    String subColor = getResources().getResourceEntryName(subColorId);
                                    String subColorLight = getResources().getResourceEntryName(subColorLightId);

                                    SubCategoria sub = new SubCategoria(0);
                                    sub.nombre = subNombre;
                                    sub.descripcion = subDescr;
                                    sub.icono = subIcon;
                                    // Links each subcategory to the category inserted from item 0
                                    // of the same entry.
                                    sub.categoriaId = subCategoriaId;
                                    sub.color = subColor;
                                    sub.colorLight = subColorLight;
                                    database.getSubCategoriaDao().insert(sub);
                                }
                            }
                            subCategorias.recycle();
                            colores.recycle();
                            coloresLight.recycle();

                        }
                    }
                    subCat.recycle();
                }
            }

        catId.recycle();
            //Indicamos que ya ejecutamos la carga inicial
            SharedPreferences.Editor editorCarga = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit();
            // Marks seeding as done and sets every ShowNew flag and showSmartScanHelp to false for
            // a fresh install.
            editorCarga.putBoolean("FirstLoadDone",true);
            editorCarga.putBoolean("ShowNew",false);
            editorCarga.putBoolean("ShowNew421",false);
            editorCarga.putBoolean("ShowNew431",false);
            editorCarga.putBoolean("ShowNew530",false);
            editorCarga.putBoolean("ShowNew540",false);
            editorCarga.putBoolean("ShowNew550",false);
            editorCarga.putBoolean("showSmartScanHelp",false);
            // apply() writes to disk in the background, but reads through these preferences see
            // the new values right away.
            editorCarga.apply();


            Intent in = new Intent(ActivityStart.this, ActivityInitial.class);
            // Both branches open ActivityInitial with request code 10 and then finish, so no
            // result is ever delivered back to this activity.
            startActivityForResult(in, 10);

            finish();
        }
        else {
            Intent in = new Intent(ActivityStart.this, ActivityInitial.class);
            startActivityForResult(in, 10);

            finish();
        }
    }
}
