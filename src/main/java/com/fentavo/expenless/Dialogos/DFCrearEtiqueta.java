/*
 * Creates a new tag or edits an existing one, using a name field, a horizontal strip of colors and
 * a chip that previews the result. onCreateDialog wires the views, loads the tag when an id was
 * given and fills the color strip. Typing and color taps both redraw the preview through
 * crearChipNew, sharing the current color in colorResId. On Accept the tag is checked, written to
 * the database and announced to the host activity through listener.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Adaptadores.RVListaColor;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Etiqueta;
import com.fentavo.expenless.R;

public class DFCrearEtiqueta extends DialogFragment implements RVListaColor.ItemClickListener {
    private EditText editsEtiqueta;
    private RecyclerView listaColores;
    private TypedArray colores;
    /**
     * Holds a color resource id, not a color value. It is turned into its resource entry name for
     * storage, and back into an id through getIdentifier when editing.
     */
    private int colorResId;
    private ChipGroup newChipGroup;
    private FinanzasDataBase finanzasDataBase;
    private Resources res;
    private Etiqueta etiquetaModificar;
    /**
     * 0 means create a new tag; any other value is the id of the tag to edit.
     */
    private int EtiquetaId = 0;

    public DFCrearEtiqueta(){
    }

    public DFCrearEtiqueta(int etiquetaId) {
        EtiquetaId = etiquetaId;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Unlike the range and option pickers, this dialog needs the host activity itself to
            // implement the listener.
            listener = (CrearEtiquetaNoticeDialogListener) context;
        } catch (ClassCastException classCastException) {
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View fragmentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_crear_etiqueta, null);
        listaColores = fragmentView.findViewById(R.id.listaColores);
        editsEtiqueta = fragmentView.findViewById(R.id.etiquetaET);
        // The watcher is registered before newChipGroup is looked up, so editsEtiqueta must not
        // receive text until that lookup has run; the edit-mode setText comes after it.
        editsEtiqueta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refrescarChip(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        colorResId = R.color.BkgBlue;
        newChipGroup = fragmentView.findViewById(R.id.chipGroupNew);
        res = getContext().getResources();
        finanzasDataBase = FinanzasDataBase.getInstance(getContext());

        if (EtiquetaId != 0) {
            etiquetaModificar = finanzasDataBase.getEtiquetaDao().findById(EtiquetaId);
            // The stored color is a resource entry name, and getIdentifier maps it back to an id,
            // so a tag saved with "BkgBlue" gets R.color.BkgBlue again.
            colorResId = getResources().getIdentifier(etiquetaModificar.getEtiquetaColor(),"color", getContext().getPackageName());
            // setText fires the watcher, which already builds the preview chip; the explicit call
            // below draws it again with the same values.
            editsEtiqueta.setText(etiquetaModificar.getEtiquetaNombre());
            crearChipNew(etiquetaModificar.getEtiquetaNombre(),colorResId);
        }

        // Needs res, set above, and fills colores, which onItemClick reads.
        cargarColores();

        builder.setMessage(res.getString(R.string.EtiquetaNueva))
                .setPositiveButton(res.getString(R.string.word_aceptar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String nombreEtiqueta = editsEtiqueta.getText().toString();
                        String colorEtiquetaString = getResources().getResourceEntryName(colorResId);

                        // An empty name is refused with a message and nothing is saved; a name
                        // made only of spaces passes this check.
                        if (nombreEtiqueta.compareTo("") == 0) {
                            Toast.makeText(getContext(), R.string.CategoriasCategoriaErrorNombre, Toast.LENGTH_LONG).show();
                        } else {
                            Etiqueta etiqueta = new Etiqueta(nombreEtiqueta, colorEtiquetaString);
                            // Editing overwrites the row under the loaded tag's id and reports the
                            // constructor's id. Creating first looks the name up and refuses a
                            // name that already exists.
                            if(etiquetaModificar != null){
                                etiqueta.setEtiquetaId(etiquetaModificar.getEtiquetaId());
                                finanzasDataBase.getEtiquetaDao().updateEtiqueta(etiqueta);
                                listener.onDialogCrearEtiqueta(EtiquetaId, editsEtiqueta.getText().toString(), colorEtiquetaString);
                                getDialog().cancel();
                            } else {
                                Etiqueta etiquetaNueva = finanzasDataBase.getEtiquetaDao().findByName(nombreEtiqueta);
                                if (etiquetaNueva == null) {
                                    // La etiqueta no existe y es nueva
                                    int etiqueta_id = (int)finanzasDataBase.getEtiquetaDao().insertEtiqueta(etiqueta);
                                    listener.onDialogCrearEtiqueta(etiqueta_id, editsEtiqueta.getText().toString(), colorEtiquetaString);
                                    getDialog().cancel();
                                } else {
                                    Toast.makeText(getContext(), R.string.BillingDescriptionMain1, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(res.getString(R.string.word_Cancelar), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        builder.setView(fragmentView);
        return builder.create();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the coloresCategorias2 array; an entry that is not a resource falls
        // back to BkgBlue.
        colorResId = colores.getResourceId(position, R.color.BkgBlue);
        // Redraws the preview with the current text, so the chip shows both the name and the new
        // color.
        crearChipNew(editsEtiqueta.getText().toString(), colorResId);
    }

    public void refrescarChip(String nombreEtiqueta) {
        crearChipNew(nombreEtiqueta, colorResId);
    }

    /**
     * Empties the group first, so it always holds exactly one chip; the background and the
     * close-icon tint use the same color.
     */
    public void crearChipNew(String nombreEtiqueta, int ColorResId) {
        newChipGroup.removeAllViews();
        Chip newChip = (Chip) LayoutInflater.from(getContext())
                .inflate(R.layout.chip_entry, newChipGroup, false);
        newChip.setText(nombreEtiqueta);
        newChip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        newChip.setChipBackgroundColorResource(ColorResId);
        newChip.setCloseIconTintResource(ColorResId);
        newChip.setCheckable(false);
        newChipGroup.addView(newChip);
    }

    public void cargarColores() {
        colores = res.obtainTypedArray(R.array.coloresCategorias2);
        // One span in horizontal orientation lays the colors out as a single scrolling row.
        listaColores.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        RVListaColor adapter = new RVListaColor(getContext(), colores);
        // Taps on a color reach this dialog's onItemClick.
        adapter.setClickListener(this);
        listaColores.setAdapter(adapter);
    }

    CrearEtiquetaNoticeDialogListener listener;

    /**
     * Receives the tag id, its name and the stored color entry name.
     */
    public interface CrearEtiquetaNoticeDialogListener {
        void onDialogCrearEtiqueta(int etiquetaId, String nombre, String color);
    }
}
