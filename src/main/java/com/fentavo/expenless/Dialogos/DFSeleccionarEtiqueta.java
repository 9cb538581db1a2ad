package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Adaptadores.RVListaColor;
import com.fentavo.expenless.Adaptadores.RVListaEtiquetas;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Etiqueta;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dialog for picking existing tags or turning the search text into a new one. Every check or
 * uncheck edits etiquetasSeleccionadas in place, and that same list is handed back to the host on
 * accept. It listens to RVListaColor so that tapping a color rebuilds the new-tag chip in that
 * color.
 */
public class DFSeleccionarEtiqueta extends DialogFragment implements RVListaColor.ItemClickListener{
    private RecyclerView listaColores;
    private RVListaEtiquetas adapterEtiquetas;
    private SearchView editsearch;
    private TypedArray colores;
    private Resources res;
    private List<DTEtiqueta> etiquetasSeleccionadas;
    private ChipGroup newChipGroup;
    private String etiquetaNombreSV;
    private ScrollView scrollView;
    private ChipGroup etiquetasEncontradas;
    private FinanzasDataBase finanzasDataBase;
    private List<Etiqueta> etiquetas;
    /**
     * Color for a tag created from the search text. It is reset to BkgBlue in onCreateDialog and
     * changed by every color tap.
     */
    private int colorResId;
    // Utilizar esta instancia de la interfaz para entregar los resultados de la ventana de diálogo a la actividad anfitriona.

    private TextView newLabelTV;
    /**
     * The host activity must implement this. Only onDialogSeleccionarEtiquetas is called from this
     * class.
     */
    public interface NoticeDialogListener {
        void onDialogSeleccionarEtiquetas(List<DTEtiqueta> etiquetasSeleccionadas);
        void onDialogSeleccionarEtiquetaNueva(int etiquetaId, String etiquetaNombre, String etiquetaColor);
    }
    NoticeDialogListener listener;
    //CONSTRUCTORS

    public DFSeleccionarEtiqueta() {
        this.etiquetasSeleccionadas = new ArrayList<>();
    }

    public DFSeleccionarEtiqueta(List<DTEtiqueta> etiquetasSeleccionadas) {
        this.etiquetasSeleccionadas = etiquetasSeleccionadas;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Falls back to BkgBlue if the array entry at this position is not a resource.
        colorResId = colores.getResourceId(position, R.color.BkgBlue);
        // getResourceName gives the full name (package:color/entry), which getIdentifier in
        // crearChipNew also resolves. crearChipNew empties newChipGroup first, so only the
        // recolored chip remains.
        newChipGroup.addView(crearChipNew(0, etiquetaNombreSV, res.getResourceName(colorResId)));
    }
    // Utilizar este método de instancia para asegurarse de que la actividad anfitriona implementó la interfaz de la ventana de diálogo.

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verificar si la actividad anfitriona implementa la interfaz de la ventana de diálogo.
        try {
            // Instanciar la interfaz NoticeDialogListener para que podamos enviar eventos a la actividad anfitriona.
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // La actividad anfitriona no implementó la interfaz. Lanzar excepción.
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("etiquetasSeleccionadas", new ArrayList<>(etiquetasSeleccionadas));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            etiquetasSeleccionadas = (List<DTEtiqueta>) savedInstanceState.getSerializable("etiquetasSeleccionadas");
        }

        //Crear el objeto que me va a construir el dialogo
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //Cargar el layout con el que quiero con los datos que quiero
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View vista=inflater.inflate(R.layout.dialog_seleccionar_etiqueta,null);

        ChipGroup etiquetasSeleccionadasChipGroup=(ChipGroup) vista.findViewById(R.id.listaEtiquetas);
        // Reset on every creation, so a new tag starts out blue until a color is tapped.
        colorResId=R.color.BkgBlue;
        //SearchView y ChipGropuEtiquetas listo para ser rellenado.
        editsearch = vista.findViewById(R.id.searchView);
        newChipGroup = (ChipGroup)vista.findViewById(R.id.chipGroupNew);
        etiquetasEncontradas= (ChipGroup) vista.findViewById(R.id.listaEtiquetas);
        newLabelTV = (TextView) vista.findViewById(R.id.newLabelTV);
        scrollView = (ScrollView)vista.findViewById(R.id.scrollView);
        //RecyclerView listaColores donde van los colores para elegir el nuevo.
        listaColores = (RecyclerView) vista.findViewById(R.id.listaColores);
        // Start with the color picker hidden and the found-tags list shown. refrescarGrupo swaps
        // them when no match is left.
        listaColores.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        res= getContext().getResources();
        // Must run after res and listaColores are assigned, because it uses both.
        cargarColores();

        // METODOS DE LA SEARCHVIEW --------------------------
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The last typed text is kept, because the accept button uses it as the name of a
                // new tag.
                etiquetaNombreSV=query;
                refrescarGrupo(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                etiquetaNombreSV=newText;
                refrescarGrupo(newText);
                return false;
            }
        });
        // Show the search field expanded, then drop its focus so the keyboard does not open with
        // the dialog.
        editsearch.setIconified(false);
        editsearch.clearFocus();

        //UI Listo para usar!



        // Preparo la BD
        finanzasDataBase = FinanzasDataBase.getInstance(getContext());
        //En el siguiente cuadro me aseguro que todo esté cargado y mostrado correctamente
        refrescarGrupo("");
        //Cargar titulo al dialogo y los ya mencionados botones.
        builder.setMessage(res.getString(R.string.EtiquetaSeleccionar))
                .setPositiveButton(res.getString(R.string.word_aceptar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Si hay algún resultado, mando la lista a la activity sin importar si hay algo en el SearchView
                        if(etiquetas.size()>0) {
                            // Pasar las etiquetas a la actividad que llamó al fragmento
                            listener.onDialogSeleccionarEtiquetas(etiquetasSeleccionadas);
                            //Cerrar el dialogo
                            DFSeleccionarEtiqueta.this.dismiss();
                        }
                        //Si no hay ningún resultado me fijo si hay algo en el SearchView.
                        else {
                            //Si no hay nada escrito, directamente lo mando y listo.
                            if (etiquetaNombreSV == null || etiquetaNombreSV.compareTo("") == 0) {
                                // Nothing typed and no matches, so only the checked tags go back.
                                listener.onDialogSeleccionarEtiquetas(etiquetasSeleccionadas);
                            }
                            //Si no, antes de mandar la lista, agrego lo escrito como etiqueta.
                            else {
                                //Agrego nuevo DTEtiqueta
                                int contador=0;
                                // A tag made from text gets id 0 and the bare color entry name,
                                // while chips carry the full resource name.
                                DTEtiqueta nuevaDTEtiqueta = new DTEtiqueta(0, etiquetaNombreSV, getResources().getResourceEntryName(colorResId));
                                // Duplicates are checked by name, because every typed tag has the
                                // same id 0.
                                for(DTEtiqueta token: etiquetasSeleccionadas){
                                    if(token.getEtiquetaNombre().compareTo(etiquetaNombreSV)==0){
                                        contador++;
                                    }
                                }
                                //Me aseguro que no se halla agregado aún una etiqueta con este nombre.
                                if(contador==0) {
                                    // Adds to the caller's list only if no entry has this name
                                    // yet.
                                    etiquetasSeleccionadas.add(nuevaDTEtiqueta);
                                }
                                // Pasar las etiquetas a la actividad que llamó al fragmento
                                listener.onDialogSeleccionarEtiquetas(etiquetasSeleccionadas);
                            }
                        }

                    }
                }).setNegativeButton(res.getString(R.string.word_Cancelar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // El usuario canceló el dialogo.
                    }
                });

        //Cargo mi vista
        builder.setView(vista);
        AlertDialog dialog= builder.create();
        return dialog;

    }

    /**
     * Runs on every keystroke and once with "" on open. The text is wrapped in %, so "caf" becomes
     * "%caf%" and "" becomes "%%".
     */
    public void refrescarGrupo(String consulta){
        // Completo una lista con todas las etiquetas, o solo las que se parezcan a la consulta.
        etiquetas=finanzasDataBase.getEtiquetaDao().findAllByName("%"+consulta+"%");
        //Quito las que ya están seleccionadas
        etiquetas= quitarEtiquetasSeleccionadas(etiquetas, etiquetasSeleccionadas);
        // Cleared before refilling so chips do not pile up across keystrokes.
        etiquetasEncontradas.removeAllViews();
        //En caso de no quedar ninguna etiqueta, o no tener ninguna (la condicion del if) entro al if y...
        if(etiquetas.size()==0) {
            //...reviso si lo escrito en el SearchView no es vacio para agregarlo como una nueva etiqueta.
            if (consulta.compareTo("") != 0) {
                // No match left and the text is not empty, so the typed text is offered as a new
                // tag in the current color and the color picker replaces the list. With empty text
                // and no tags, the visibility stays as it was.
                newChipGroup.addView(crearChipNew(0, consulta, res.getResourceName(colorResId)));
                listaColores.setVisibility(View.VISIBLE);
                newLabelTV.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        } else {
            for (Etiqueta token: etiquetas) {
                // crearChipNew empties newChipGroup on every call, so a pending new-tag chip
                // disappears as soon as matches show up.
                etiquetasEncontradas.addView(crearChipNew(token.getEtiquetaId(), token.getEtiquetaNombre(), token.getEtiquetaColor() ));
            }
            listaColores.setVisibility(View.GONE);
            newLabelTV.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always empties newChipGroup, even when the chip is added to another group. The chip is
     * inflated without being attached. etiquetaColor must name a color resource, given either as
     * the bare entry or as the full name.
     */
    public Chip crearChipNew(int EtiquetaId, String etiquetaNombre, String etiquetaColor){
        newChipGroup.removeAllViews();
        //Creo chip con los atributos correspondientes
        final Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.chip_entry, newChipGroup, false);
        chip.setText(etiquetaNombre);
        chip.setChipBackgroundColorResource(getResources().getIdentifier(etiquetaColor, "color", getContext().getPackageName()));
        chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        chip.setCloseIconTintResource(getResources().getIdentifier(etiquetaColor, "color", getContext().getPackageName()));
        chip.setCloseIconVisible(false);
        chip.setCheckable(true);
        //Preparo su logica al cambiar su selección
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking appends a DTEtiqueta. Unchecking removes one by name, because new tags
                // all share id 0.
                if (isChecked){
                    etiquetasSeleccionadas.add(new DTEtiqueta(EtiquetaId, etiquetaNombre, etiquetaColor));
                }else {
                    removeEtiqueta(etiquetaNombre);
                }
            }
        });

        //Devuelvo el chip
        return chip;
    }

    /**
     * Removes only the first entry whose name matches exactly. Does nothing if none matches.
     */
    public void removeEtiqueta(String etiquetaNombre){

        for(Iterator<DTEtiqueta> iterator = etiquetasSeleccionadas.iterator(); iterator.hasNext(); ) {
            DTEtiqueta token = iterator.next();
            if(token.getEtiquetaNombre().compareTo(etiquetaNombre)==0){
                iterator.remove();
                break;
            }

        }
    }

    public void cargarColores(){

        // Kept as a TypedArray so onItemClick can look up resource ids by position.
        colores = res.obtainTypedArray(R.array.coloresCategorias2);
        // Span count 1 with HORIZONTAL orientation gives a single scrolling row of colors.
        listaColores.setLayoutManager(new GridLayoutManager(this.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        RVListaColor coloresCategorias = new RVListaColor(getContext(), colores);
        coloresCategorias.setClickListener(this);
        listaColores.setAdapter(coloresCategorias);
    }

    /**
     * Returns a new list of the stored tags whose id is not among the selected ones. Neither input
     * is changed. A typed tag (id 0) only hides a stored tag with id 0.
     */
    private List<Etiqueta> quitarEtiquetasSeleccionadas(List<Etiqueta> etiquetas, List<DTEtiqueta> etiquetasSeleccionadas){
        List<Etiqueta> etiquetasNuevas = new ArrayList<>();
        boolean seleccionada;
        for (Etiqueta token: etiquetas) {
            seleccionada=false;
            for (DTEtiqueta token2: etiquetasSeleccionadas) {
                if(token.getEtiquetaId()==token2.getEtiquetaId()){
                    seleccionada=true;
                }
            }
            if(!seleccionada){
                etiquetasNuevas.add(token);
            }
        }
        return etiquetasNuevas;
    }
}
