package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Etiqueta;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Multi-select variant. Matching tags that are already selected stay visible and start checked
 * instead of being hidden. No new tags can be created here.
 */
public class DFSeleccionarEtiquetaMul extends DialogFragment {
    private SearchView editsearch;
    private List<DTEtiqueta> etiquetasSeleccionadas;
    private ChipGroup newChipGroup;
    private ScrollView scrollView;
    private ChipGroup etiquetasEncontradas;
    private FinanzasDataBase finanzasDataBase;
    private List<Etiqueta> etiquetas;
    // Utilizar esta instancia de la interfaz para entregar los resultados de la ventana de diálogo a la actividad anfitriona.

    public interface NoticeDialogListener {
        void onDialogSeleccionarEtiquetaMul(List<DTEtiqueta> etiquetasSeleccionadas);
    }
    NoticeDialogListener listener;
    //CONSTRUCTORS

    public DFSeleccionarEtiquetaMul() {
    }

    /**
     * The list is copied, so chip toggles do not change the caller's list until it is accepted.
     */
    public DFSeleccionarEtiquetaMul(List<DTEtiqueta> etiquetasSeleccionadas) {
        this.etiquetasSeleccionadas = etiquetasSeleccionadas == null ? null : new ArrayList<>(etiquetasSeleccionadas);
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //Crear el objeto que me va a construir el dialogo
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //Cargar el layout con el que quiero con los datos que quiero
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view=inflater.inflate(R.layout.dialog_seleccionar_etiqueta_mul,null);

        ChipGroup etiquetasSeleccionadasChipGroup=(ChipGroup) view.findViewById(R.id.listaEtiquetas);

        //SearchView y ChipGropuEtiquetas listo para ser rellenado.
        editsearch = view.findViewById(R.id.searchView);
        newChipGroup = (ChipGroup)view.findViewById(R.id.chipGroupNew);
        etiquetasEncontradas= (ChipGroup) view.findViewById(R.id.listaEtiquetas);
        scrollView = (ScrollView)view.findViewById(R.id.scrollView);

        scrollView.setVisibility(View.VISIBLE);

        // The no-arg constructor leaves the list null. It is replaced with an empty list so the
        // chip listeners can add to it.
        if(etiquetasSeleccionadas==null){
            etiquetasSeleccionadas = new ArrayList<>();
        }
        // METODOS DE LA SEARCHVIEW --------------------------
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                refrescarGrupo(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                refrescarGrupo(newText);
                return false;
            }
        });
        editsearch.setIconified(false);
        editsearch.clearFocus();

        //UI Listo para usar!

        // Preparo la BD
        finanzasDataBase = FinanzasDataBase.getInstance(getContext());
        //En el siguiente cuadro me aseguro que todo esté cargado y mostrado correctamente
        refrescarGrupo("");
        //Cargar titulo al dialogo y los ya mencionados botones.
        builder.setMessage(getResources().getString(R.string.EtiquetaSeleccionar))
                .setPositiveButton(getResources().getString(R.string.word_aceptar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Pasar las etiquetas a la actividad que llamó al fragmento
                        listener.onDialogSeleccionarEtiquetaMul(etiquetasSeleccionadas);
                        //Cerrar el dialogo
                        DFSeleccionarEtiquetaMul.this.dismiss();

                    }
                }).setNegativeButton(getResources().getString(R.string.word_Cancelar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // El usuario canceló el dialogo.
                    }
                });

        //Cargo mi vista
        builder.setView(view);

        return builder.create();
    }

    /**
     * Same % wrapping as the single-select dialog: "" matches every name.
     */
    public void refrescarGrupo(String consulta){
        // Completo una lista con todas las etiquetas, o solo las que se parezcan a la consulta.
        etiquetas=finanzasDataBase.getEtiquetaDao().findAllByName("%"+consulta+"%");
        etiquetasEncontradas.removeAllViews();
        //En caso de no encontrar ninguna etiqueta oculto la lista; si no, muestro cada una marcando las ya seleccionadas.
        if(etiquetas.size()==0) {

          // An empty result hides the list. Only a later non-empty result shows it again.
          scrollView.setVisibility(View.GONE);
        } else {
            boolean seleccionada;
            for (Etiqueta token: etiquetas) {
                seleccionada=false;
                for (DTEtiqueta token2: etiquetasSeleccionadas) {
                    // Selection is matched by id, not by name.
                    if(token2.getEtiquetaId()==token.getEtiquetaId()){
                        seleccionada=true;
                    }
                }
                etiquetasEncontradas.addView(crearChipNew(token.getEtiquetaId(), token.getEtiquetaNombre(), token.getEtiquetaColor(), seleccionada ));
            }
            scrollView.setVisibility(View.VISIBLE);
        }

    }

    public Chip crearChipNew(int EtiquetaId, String etiquetaNombre, String etiquetaColor, boolean seleccionada){
        newChipGroup.removeAllViews();
        //Creo chip con los atributos correspondientes
        final Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.chip_entry, newChipGroup, false);
        chip.setText(etiquetaNombre);
        chip.setChipBackgroundColorResource(getResources().getIdentifier(etiquetaColor, "color", getContext().getPackageName()));
        chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        chip.setCloseIconTintResource(getResources().getIdentifier(etiquetaColor, "color", getContext().getPackageName()));
        chip.setCloseIconVisible(false);
        chip.setCheckable(true);
        // Checked before the listener is attached, so pre-checking does not add a second copy to
        // etiquetasSeleccionadas.
        if(seleccionada){
            chip.setChecked(true);
        }
        //Preparo su logica al cambiar su selección
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etiquetasSeleccionadas.add(new DTEtiqueta(EtiquetaId, etiquetaNombre, etiquetaColor));
                } else {
                    // Al desmarcar, quito la etiqueta de las seleccionadas
                    for (Iterator<DTEtiqueta> iterator = etiquetasSeleccionadas.iterator(); iterator.hasNext(); ) {
                        // Removes only the first entry with this id.
                        if (iterator.next().getEtiquetaId() == EtiquetaId) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }

        });

        //Devuelvo el chip
        return chip;
    }
}
