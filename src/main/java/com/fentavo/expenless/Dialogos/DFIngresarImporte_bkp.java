package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.R;

import java.math.BigDecimal;

public class DFIngresarImporte_bkp extends DialogFragment {

    public static final int TECLADO_MOVIMIENTO = 1;
    public static final int TECLADO_PRESUPUESTO = 2;
    /**
     * 0 means no mode chosen. devolverMonto notifies the host only for TECLADO_MOVIMIENTO or
     * TECLADO_PRESUPUESTO.
     */
    private int TECLADO_MODO = 0;

    public interface NoticeDialogListener {
        void onDialogImporteMovimientoConfirmarClick(BigDecimal monto);
        void onDialogImportePresupuestoConfirmarClick(int posicion, BigDecimal monto);
        void onDialogImportePresupuestoCancelarClick(DialogFragment dialog);
    }

    // Variables para los métodos constructores
    private int position;
    private String titulo;

    private EditText edtInput;
    private EditText edtInputShowAmmount;
    private Button btnNumber0, btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6,  btnNumber7, btnNumber8, btnNumber9;
    private Button btnNumberConf1;
    private ImageButton btnNumberConf2;
    private Button btnNumberConf3, btnNumberConf4;
    private Button btnAdd, btnSub, btnMul, btnDiv, btnResult;
    private ImageButton btnDelete;
    private Button btnClear;
    private RelativeLayout confirmarTR;
    private TextView calculoET, tituloDialogo;

    private Button btnDot;
    private String decimalSeparator;

    /**
     * NaN marks that no first operand is pending. Every operator, result and confirm path tests it
     * with Float.isNaN, since NaN never compares equal to itself.
     */
    private float val1 = Float.NaN;
    private float val2;

    private float montoInicial;

    NoticeDialogListener listener;

    /**
     * Pending operator: "+", "-", "*", "/" or null. realizarCalculo reads it.
     */
    private String ACTION;

    // Aplicar la animación de entrada/salida a la ventana del diálogo
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so there is no window to
        // animate.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    /**
     * The framework recreates fragments through this no-argument constructor. After recreation,
     * onCreateDialog reads TECLADO_MODO, montoInicial and position back from the saved state;
     * titulo is null.
     */
    public DFIngresarImporte_bkp() {
    }

    /**
     * Prefills the keypad with monto.
     */
    public DFIngresarImporte_bkp(int modo, float monto) {
        TECLADO_MODO = modo;
        this.montoInicial = monto;
    }

    /**
     * posicion is passed back unchanged to onDialogImportePresupuestoConfirmarClick. Auto-unboxing
     * makes a null posicion throw NullPointerException.
     */
    public DFIngresarImporte_bkp(int modo, Integer posicion, String titulo) {
        TECLADO_MODO = modo;
        this.position = posicion;
        this.titulo = titulo;
    }

    /**
     * The host context must implement NoticeDialogListener. Attaching to any other context fails
     * at once with ClassCastException instead of failing later on confirm.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TECLADO_MODO", TECLADO_MODO);
        outState.putFloat("montoInicial", montoInicial);
        outState.putInt("position", position);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            TECLADO_MODO = savedInstanceState.getInt("TECLADO_MODO");
            montoInicial = savedInstanceState.getFloat("montoInicial");
            position = savedInstanceState.getInt("position");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ingresar_monto_movimiento, null);

        btnNumber0 = view.findViewById(R.id.btnNumber0);
        btnNumber1 = view.findViewById(R.id.btnNumber1);
        btnNumber2 = view.findViewById(R.id.btnNumber2);
        btnNumber3 = view.findViewById(R.id.btnNumber3);
        btnNumber4 = view.findViewById(R.id.btnNumber4);
        btnNumber5 = view.findViewById(R.id.btnNumber5);
        btnNumber6 = view.findViewById(R.id.btnNumber6);
        btnNumber7 = view.findViewById(R.id.btnNumber7);
        btnNumber8 = view.findViewById(R.id.btnNumber8);
        btnNumber9 = view.findViewById(R.id.btnNumber9);
        btnAdd = view.findViewById(R.id.btnNumberAdd);
        btnSub = view.findViewById(R.id.btnNumberSub);
        btnMul = view.findViewById(R.id.btnNumberMul);
        btnDiv = view.findViewById(R.id.btnNumberDiv);
        btnResult = view.findViewById(R.id.btnResult);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnClear = view.findViewById(R.id.btnClear);
        confirmarTR = view.findViewById(R.id.confirmarRL);
        btnNumberConf2 = view.findViewById(R.id.btnConfirmar2);
        edtInput = view.findViewById(R.id.edtInput);
        edtInputShowAmmount = view.findViewById(R.id.edtInputShowAmmount);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnDot = view.findViewById(R.id.btnDot);
        decimalSeparator = Funciones.getDecimialSeparator();
        btnDot.setText(decimalSeparator);

        // Visor con operaciones
        calculoET = view.findViewById(R.id.calculoET);
        calculoET.setInputType(InputType.TYPE_NULL);

        /* Crear los listener para los botones de las operaciones */
        // Agregar la función a cada botón por separado
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Obtener el texto que hay en el visor y eliminar el último caracter
                try {
                    // An empty input stays empty. Removing the only character turns the input into
                    // "0".
                    String exp = edtInput.getText().toString();

                    if (exp != null && exp.length() > 0) {
                        exp = exp.substring(0, exp.length() - 1);

                        if (exp.length() == 0) exp = "0";

                        // Float.valueOf needs "." as the decimal mark. A trailing point as in
                        // "12." still parses. Any text it rejects lands in the catch below, which
                        // resets both fields to 0.
                        edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(exp)));
                    }
                    edtInput.setText(exp);

                    // Posicionar el cursor al final del texto
                    edtInput.setSelection(edtInput.getText().length());
                } catch (Exception e) { // Si hay una excepción, se muestra el valor 0
                    edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf("0")));
                    edtInput.setText("0");

                    // Posicionar el cursor al final del texto
                    edtInput.setSelection(edtInput.getText().length());
                }
            }
        });
        btnNumber0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The display is set before the input because both calls read the current input
                // text. Writing edtInput first would make the second call append the digit again.
                // Every digit button below follows the same order.
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "0", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "0", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "1", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "1", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "2", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "2", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "3", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "3", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "4", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "4", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "5", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "5", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "6", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "6", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "7", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "7", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "8", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "8", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnNumber9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(agregarDecimales(edtInput.getText().toString(), "9", decimalSeparator))));
                edtInput.setText(agregarDecimales(edtInput.getText().toString(), "9", decimalSeparator));

                // Posicionar el cursor al final del texto
                edtInput.setSelection(edtInput.getText().length());
            }
        });

        btnDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Si el texto está vacío, empezar con 0
                if (edtInput.getText().toString().equals("")) {
                    // An empty input starts at "0", so pressing the separator yields "0" followed
                    // by it.
                    edtInput.setText("0");
                    edtInputShowAmmount.setText("0");
                }

                // The display, not the raw input, decides whether a separator is already present.
                // The raw text is stripped of any separator before one is appended, so it never
                // holds two.
                if (!edtInputShowAmmount.getText().toString().contains(decimalSeparator)) {
                    edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(edtInput.getText().toString().replace(decimalSeparator, ""))) + decimalSeparator);
                    edtInput.setText(edtInput.getText().toString().replace(decimalSeparator, "") + decimalSeparator);
                    edtInput.setSelection(edtInput.getText().length());
                }
            }
        });

        // Operaciones
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An operator needs a typed number. Without a pending operand, the typed value
                // becomes the first operand and the input is cleared for the second.
                if (edtInput.getText().toString().compareTo("") != 0) {
                    if (!Float.isNaN(val1)) {
                        // Si ya hay un primer operando, calcular con el segundo
                        if (edtInput.getText().toString().compareTo("") != 0) {
                            // The pending operator is applied and the chain continues from its
                            // result. A division by zero writes nothing and returns 0, so val1
                            // stays as it was.
                            float resultado = realizarCalculo();
                            if (!"/".equals(ACTION) || resultado != 0) val1 = resultado;

                            edtInput.setSelection(edtInput.getText().length());
                        } else {
                            val2 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                            val1 = val1 + val2;
                        }
                    } else {
                        val1 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                    }
                    calculoET.setText(Funciones.convertNumberToString(val1) + " + ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                // Set last, so the branch above still applies the pending operator. It is set
                // even with an empty input, so another operator right away swaps the pending one.
                ACTION = "+";
            }
        });

        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtInput.getText().toString().compareTo("") != 0) {
                    if (!Float.isNaN(val1)) {
                        // Si ya hay un primer operando, calcular con el segundo
                        if (edtInput.getText().toString().compareTo("") != 0) {
                            float resultado = realizarCalculo();
                            if (!"/".equals(ACTION) || resultado != 0) val1 = resultado;

                            edtInput.setSelection(edtInput.getText().length());
                        } else {
                            val2 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                            val1 = val1 - val2;
                        }
                    } else {
                        val1 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                    }
                    calculoET.setText(Funciones.convertNumberToString(val1) + " - ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                ACTION = "-";
            }
        });

        btnMul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtInput.getText().toString().compareTo("") != 0) {
                    if (!Float.isNaN(val1)) {
                        // Si ya hay un primer operando, calcular con el segundo
                        if (edtInput.getText().toString().compareTo("") != 0) {
                            float resultado = realizarCalculo();
                            if (!"/".equals(ACTION) || resultado != 0) val1 = resultado;

                            edtInput.setSelection(edtInput.getText().length());
                        } else {
                            val2 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                            val1 = val1 * val2;
                        }
                    } else {
                        val1 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                    }
                    calculoET.setText(Funciones.convertNumberToString(val1) + " * ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                ACTION = "*";
            }
        });

        btnDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtInput.getText().toString().compareTo("") != 0) {
                    // Si ya hay un primer operando, calcular con el segundo
                    if (!Float.isNaN(val1)) {
                        // The pending operator is applied first. Dividing by zero leaves val1
                        // unchanged and only shows a toast. The input is still cleared.
                        float resultado = realizarCalculo();
                        if (!"/".equals(ACTION) || resultado != 0) val1 = resultado;
                    } else {
                        val1 = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
                    }
                    calculoET.setText(Funciones.convertNumberToString(val1) + " / ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                ACTION = "/";
            }
        });

        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "=" needs both a pending first operand and a typed second one.
                if (edtInput.getText().toString().compareTo("") != 0 && !Float.isNaN(val1)) {
                    realizarCalculo();

                    ACTION = null;
                    val1 = Float.NaN;
                    edtInput.setSelection(edtInput.getText().length());
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops the pending operand. ACTION keeps its value until the next
                // operator overwrites it.
                val1 = Float.NaN;
                calculoET.setText(null);
                edtInput.setText(null);
                edtInputShowAmmount.setText(null);
            }
        });

        // Both confirm controls end in devolverMonto.
        btnNumberConf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devolverMonto();
            }
        });

        confirmarTR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devolverMonto();
            }
        });

        String textoMontoInicial = String.valueOf(this.montoInicial);
        if (textoMontoInicial.length() == 0) textoMontoInicial = "0";

        // Zero opens as "0", so the first digit replaces it instead of following it.
        if (this.montoInicial == 0) {
            edtInputShowAmmount.setText("0");
            edtInput.setText("0");
            // Posicionar el cursor al final del texto
            edtInput.setSelection(1);
        } else {
            // Si el resto de la división entera del monto por 1 es mayor a 0, quiere
            // decir que el monto contiene decimales, entonces debemos agregarle esos decimales
            // para que se cargue al TextBox y se visualize
            if ((this.montoInicial % 1) > 0) {
                // A fractional amount keeps its float text, so 12.5 gives "12.5". A whole amount
                // drops the ".0", so 12.0 gives "12".
                textoMontoInicial = String.valueOf(this.montoInicial);
            }
            else {
                // Lo paso a entero para descartar los decimales si son iguales a cero
                Integer montoEntero = (int)Math.floor(this.montoInicial);
                textoMontoInicial = String.valueOf(montoEntero);
            }

            edtInputShowAmmount.setText(Funciones.convertNumberToString(Float.valueOf(textoMontoInicial)));
            edtInput.setText(textoMontoInicial);

            // Posicionar el cursor al final del texto
            edtInput.setSelection(edtInput.getText().length());
        }

        // Set the layout for the dialog
        builder.setView(view);

        return builder.create();
    }

    /**
     * Appends one typed digit to the raw input and returns the new raw text. The decimal mark in
     * the result is always ".", whatever separador is, so after any digit the input field holds
     * the "." form.
     */
    public String agregarDecimales(String texto, String numero, String separador) {
        String resultado = texto.replace(separador, ".");

        // The 8-character cap counts the decimal point too. For example, "12345.67" already has 8
        // characters, so a further digit is refused with a toast and the text comes back
        // unchanged.
        if (resultado.length() == 8) {
            Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroLimite), Toast.LENGTH_SHORT).show();
            return resultado;
        }

        if (resultado.contains(".")) {
            int posDecimal = resultado.indexOf('.');
            // The count includes the point itself. For "12.3", posDecimal is 2 and the length is
            // 4, so cantidadDecimales is 2 and one more digit still fits, giving "12.34".
            int cantidadDecimales = resultado.length() - posDecimal;

            // With two decimals already present, the next digit restarts the fraction. "12.34"
            // plus "5" is cut back to "12." and becomes "12.5".
            if (cantidadDecimales > 2) {
                resultado = resultado.substring(0, posDecimal + 1);
                numero = resultado + numero;
            } else {
                numero = resultado + numero;
            }
        } else {
            /* Como aqui no tenemos separador decimal podemos controlar que el último
            * caracter tecleado no se convierta en un cero a la izquierda. La forma de
            * hacerlo es únicamente en este caso poner el cero únicamente si no hay nada
            * seguido, no si hay un 0 o un número agregado. Ejemplos:
            *   00 -> 0
            *   013 -> 13
            *   0.1 -> 0.1
            *   0.10 -> 0.10
            */

            if (!resultado.equals("0")) {
                // A lone "0" is replaced instead of extended, so "0" plus "7" gives "7" and "0"
                // plus "0" stays "0".
                numero = resultado + numero;
            }
        }

        return numero;
    }

    /**
     * Precondition: edtInput must hold text that Float.parseFloat accepts once the separator
     * becomes ".". An empty field throws NumberFormatException, which is why callers check for
     * text first. If ACTION is null, no branch runs, and 0 is returned and written to both fields.
     */
    public float realizarCalculo() {
        float resultado = 0;
        // Comprobar qué operación está activa
        if (ACTION != null && ACTION.equals("+")) {
            resultado = val1 + Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
        } else if (ACTION != null && ACTION.equals("-")) {
            resultado = val1 - Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
        } else if (ACTION != null && ACTION.equals("*")) {
            resultado = val1 * Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
        } else if (ACTION != null && ACTION.equals("/")) {
            float divisor = Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, "."));
            if (divisor != 0) {
                resultado = val1 / divisor;
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteDivideError), Toast.LENGTH_SHORT).show();
            }
        }
        // Dejar de realizar la operación si la acción es división y el divisor es cero
        if (ACTION == null || !ACTION.equals("/") || Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator, ".")) != 0) {
            calculoET.setText(calculoET.getText().toString() + edtInput.getText());
            // The result is written with String.valueOf, so it uses "." and does not go through
            // Funciones the way typed digits do.
            edtInput.setText(String.valueOf(resultado));
            edtInputShowAmmount.setText(String.valueOf(resultado));
        }
        return resultado;
    }

    public void devolverMonto() {
        float ingresadoFloat = 0;
        BigDecimal monto = null;

        String ingresadoBigDecimal = edtInput.getText().toString().replace(decimalSeparator, ".");

        // A pending operand means an operation is in progress. A typed second operand is applied
        // first; with nothing typed, val1 alone is returned.
        if (!Float.isNaN(val1)) {
            // Si tenemos una operación con +, -, * o /
            if (edtInput.getText().toString().compareTo("") != 0) {
                ingresadoFloat = realizarCalculo();
            } else {
                // Sino, usar el val1 como resultado
                ingresadoFloat = val1;
            }

            // Limpiar la acción y valores
            ACTION = null;
            val1 = Float.NaN;

            // BigDecimal.valueOf(float) widens to double first, so 0.1f becomes
            // 0.10000000149011612. The direct-entry path below builds from the typed text and
            // keeps "0.1" exactly.
            monto = BigDecimal.valueOf(ingresadoFloat);
        } else {
            if (ingresadoBigDecimal.compareTo("") == 0) {
                monto = BigDecimal.valueOf(0);
            } else {
                // Built from the text, so "12.50" keeps scale 2. Text that is not a plain decimal
                // number throws NumberFormatException here.
                monto = new BigDecimal(ingresadoBigDecimal);
            }
        }

        // En ningún caso debe ser menor a cero
        if (monto.compareTo(BigDecimal.ZERO) >= 0) {
            // Mapeo los posibles casos
            if (TECLADO_MODO == TECLADO_MOVIMIENTO) listener.onDialogImporteMovimientoConfirmarClick(monto);
            // Only modes 1 and 2 notify the host. With mode 0, as left by the no-argument
            // constructor, the dialog is dismissed without any callback.
            if (TECLADO_MODO == TECLADO_PRESUPUESTO) listener.onDialogImportePresupuestoConfirmarClick(position, monto);

            // Cerrar el dialog
            this.dismiss();
        }
        else {
            // A negative amount keeps the dialog open so the entry can be corrected.
            Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroPositivo), Toast.LENGTH_SHORT).show();
        }
    }
}
