/*
 * Shows a calculator keypad dialog for entering a money amount and hands the confirmed value back
 * to the host activity. The digit, dot and delete keys edit a raw number string in edtInput, and
 * edtInputShowAmmount shows the same value formatted through Funciones. The operator keys park the
 * current value in val1BD, record the operator in ACTION, and mark the pending state by making
 * val1 a number instead of NaN, while calculoET shows the pending expression. realizarCalculo
 * applies the pending operator to the current input, and the result key or the confirm views
 * resolve it. devolverMonto rejects negative totals, otherwise calls the listener method matching
 * the keypad mode, then dismisses the dialog.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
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
import java.math.RoundingMode;

public class DFIngresarImporte extends DialogFragment {
    /**
     * Keypad modes that decide which listener callback devolverMonto fires. The field default of 0
     * matches neither mode, so confirming in that mode fires no callback but still dismisses the
     * dialog.
     */
    public static final int TECLADO_MOVIMIENTO = 1;
    public static final int TECLADO_PRESUPUESTO = 2;
//Teclado para ingresar importes
    private int TECLADO_MODO = 0;


    /**
     * edtInput holds the raw value that gets parsed as a BigDecimal. Digits are stored with "." as
     * the point, but right after the dot key it ends in decimalSeparator. edtInputShowAmmount only
     * displays the formatted form and is never parsed back.
     */
    private EditText edtInput,edtInputShowAmmount;
    private TextView tituloDialogo;
    private float montoInicial;
    /**
     * Pending operator: "+", "-", "*" or "/", or null once the result key or a confirm has
     * resolved it.
     */
    private String ACTION;
    /**
     * NaN means no operation is pending. Each operator key makes it a number, and the result key,
     * clear key and devolverMonto reset it to NaN. The real operand value lives in val1BD.
     */
    private float val1= Float.NaN;
    private String titulo;
    /**
     * val1BD is the left operand that realizarCalculo combines with the current input. It is only
     * read while val1 is not NaN.
     */
    private BigDecimal val1BD,val2BD;private float val2;
    /**
     * Passed back unchanged to onDialogImportePresupuestoConfirmarClick.
     */
    private int position;
    private ImageButton btnNumberConf2,btnDelete;
    private Button btnNumber0,btnNumber1,btnNumber2,btnNumber3,btnNumber4,btnNumber5,btnNumber6,btnNumber7,btnNumber8,btnNumber9, btnDot,btnAdd,btnSub,btnMul,btnDiv,btnResult,btnClear,btnNumberConf1,btnNumberConf3,btnNumberConf4;
    private RelativeLayout confirmarTR;
    private TextView calculoET;
    /**
     * Read once from Funciones in onCreateDialog. It is used for the dot key label and is swapped
     * for "." before any parsing.
     */
    private String decimalSeparator;
    /**
     * Most integer digits agregarDecimales accepts while the value has no decimal point.
     */
    public static final int LARGO_NUMERO=9;

    /**
     * The framework re-creates fragments through this constructor, which leaves every field at its
     * default: mode 0, amount 0 and position 0.
     */
    public DFIngresarImporte() {
    }

    /**
     * Stores the keypad mode and the amount that onCreateDialog pre-fills into both inputs.
     */
    public DFIngresarImporte(int tipoTeclado, float monto) {
        TECLADO_MODO = tipoTeclado;
        this.montoInicial = monto;
    }

    /**
     * The amount is left at 0 here, so this keypad opens showing "0". The position comes back in
     * the budget callback.
     */
    public DFIngresarImporte(int tipoTeclado, Integer posicion, String titulo) { //para mostrar el importe y que se devuelva modificado
        TECLADO_MODO = tipoTeclado;
        this.position = posicion;
        this.titulo=titulo;
    }

    @Override
    public void onStart () {
        // The dialog's window exists once onStart runs, so the fade animation can be applied.
        // getDialog returns null when the fragment is not shown as a dialog, which is why it is
        // checked first.
        super.onStart();

        // safety check
        if (getDialog() == null) {
            return;
        }

        // set the animations to use on showing and hiding the dialog
       getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);

    }

    /**
     * Implemented by the host activity. onAttach casts the context to it, and devolverMonto
     * reports the confirmed amount through it.
     */
    public interface NoticeDialogListener {
        void onDialogImporteMovimientoConfirmarClick(BigDecimal monto);
        void onDialogImportePresupuestoConfirmarClick(int position, BigDecimal monto);
        void onDialogImportePresupuestoCancelarClick(DialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    NoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(Context context) {
        // The cast fails with a ClassCastException for a host that does not implement the
        // interface. It is rethrown with a message naming this fragment.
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog.Builder supplies the container through
        // setView.
        View layoutRecarga= inflater.inflate(R.layout.dialog_ingresar_monto_movimiento, null);

        btnNumber0=layoutRecarga.findViewById(R.id.btnNumber0);
        btnNumber1=layoutRecarga.findViewById(R.id.btnNumber1);
        btnNumber2=layoutRecarga.findViewById(R.id.btnNumber2);
        btnNumber3=layoutRecarga.findViewById(R.id.btnNumber3);
        btnNumber4=layoutRecarga.findViewById(R.id.btnNumber4);
        btnNumber5=layoutRecarga.findViewById(R.id.btnNumber5);
        btnNumber6=layoutRecarga.findViewById(R.id.btnNumber6);
        btnNumber7=layoutRecarga.findViewById(R.id.btnNumber7);
        btnNumber8=layoutRecarga.findViewById(R.id.btnNumber8);
        btnNumber9=layoutRecarga.findViewById(R.id.btnNumber9);
        btnAdd=layoutRecarga.findViewById(R.id.btnNumberAdd);
        btnSub=layoutRecarga.findViewById(R.id.btnNumberSub);
        btnMul=layoutRecarga.findViewById(R.id.btnNumberMul);
        btnDiv=layoutRecarga.findViewById(R.id.btnNumberDiv);
        btnResult=layoutRecarga.findViewById(R.id.btnResult);
        btnDelete=layoutRecarga.findViewById(R.id.btnDelete);
        btnClear=layoutRecarga.findViewById(R.id.btnClear);
        confirmarTR=layoutRecarga.findViewById(R.id.confirmarRL);
        btnNumberConf2=layoutRecarga.findViewById(R.id.btnConfirmar2);
        edtInput=layoutRecarga.findViewById(R.id.edtInput);
        edtInputShowAmmount=layoutRecarga.findViewById(R.id.edtInputShowAmmount);
        btnDelete=layoutRecarga.findViewById(R.id.btnDelete);
        btnDot=layoutRecarga.findViewById(R.id.btnDot);
        // Must be read before the dot key label is set and before any handler runs, since every
        // parse swaps this separator for ".".
        decimalSeparator=Funciones.getDecimialSeparator();
        btnDot.setText(decimalSeparator);
        calculoET=layoutRecarga.findViewById(R.id.calculoET);
        // Input type 0 (TYPE_NULL) means the expression view does not take typed input and only
        // shows what the handlers write.
        calculoET.setInputType(0);


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                // Removes the last character. If nothing is left, the value falls back to "0". An
                // empty input stays empty, and only the cursor moves.
                String actualEdtTxt=edtInput.getText().toString();
                String sufijo="";
                if(actualEdtTxt!=null && actualEdtTxt.length()>0){
                    actualEdtTxt=actualEdtTxt.substring(0,actualEdtTxt.length()-1);
                    if(actualEdtTxt.length()==0){//si esta vacio cuando se borra un numero
                        actualEdtTxt="0";
                    }else{
                        // The stored value can end in either the locale separator, added by the
                        // dot key, or ".", written by agregarDecimales. Both count as a trailing
                        // point. Example: "12.5" becomes "12.", which displays as "12" plus the
                        // separator.
                        if(actualEdtTxt.substring(actualEdtTxt.length()-1).compareTo(decimalSeparator)==0 || actualEdtTxt.endsWith(".")){
                            sufijo=decimalSeparator; //debido a q si es decimal se borra el punto del mostrado al usuario, entonces al no contener el punto, le borra un entero mas
                        }
                    }
                    edtInputShowAmmount.setText(Funciones.convertBigDecimalToString(new BigDecimal(actualEdtTxt))+sufijo);
                    setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());
                }
                edtInput.setText(actualEdtTxt);
                edtInput.setSelection(edtInput.getText().length());
                }catch (Exception e){
                    // Any failure while trimming or parsing resets both inputs to zero instead of
                    // leaving them out of step.
                    edtInputShowAmmount.setText(Funciones.convertBigDecimalToString(new BigDecimal("0")));
                    setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());
                    edtInput.setText("0");
                    edtInput.setSelection(edtInput.getText().length());
                }

            }
        });

        btnNumber0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("0");
            }
        });

        btnNumber1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("1");
            }
        });

        btnNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("2");
            }
        });

        btnNumber3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("3");
            }
        });

        btnNumber4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("4");
            }
        });


        btnNumber5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("5");
            }
        });

        btnNumber6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("6");
            }
        });

        btnNumber7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("7");
            }
        });

        btnNumber8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("8");
            }
        });

        btnNumber9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarDigito("9");
            }
        });

        btnDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After an operator or the clear key the input is empty, so the dot starts from
                // "0". The result is "0" plus the separator.
                if(edtInput.getText().toString().equals("")){
                    edtInput.setText("0");edtInputShowAmmount.setText("0");
                    setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());
                }

                // Checking the display stops a second separator from being added. The integer part
                // is formatted and the separator appended by hand, because formatting a BigDecimal
                // drops a bare trailing point.
                if(!edtInputShowAmmount.getText().toString().contains(decimalSeparator)){
                    edtInputShowAmmount.setText(Funciones.convertBigDecimalToString(new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"")))+decimalSeparator);
                    setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());
                    edtInput.setText(edtInput.getText().toString().replace(decimalSeparator,"")+decimalSeparator);
                    edtInput.setSelection(edtInput.getText().length());
                }

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operator keys chain calculations. The first press moves the input into val1BD. A
                // later press first resolves the pending operator against the input. For example,
                // 12 + 3 followed by "-" gives val1BD 15 and calculoET "15 - ", and the inputs are
                // cleared for the next operand.
                if(edtInput.getText().toString().compareTo("")!=0){
                if(!Float.isNaN(val1)){
                    if(edtInput.getText().toString().compareTo("")!=0){
                        // Both realizarCalculo and esDivisionPorCero read edtInput, so they must
                        // run before edtInput is overwritten. On a zero divisor val1BD keeps its
                        // previous value.
                        BigDecimal calculo=realizarCalculo();
                        if(!esDivisionPorCero())
                            val1BD=calculo;
                        val1=val1BD.floatValue();
                        edtInput.setSelection(edtInput.getText().length());
                        edtInput.setText(String.valueOf(val1BD));
                        calculoET.setText(Funciones.convertBigDecimalToString(val1BD));
                        edtInputShowAmmount.setText(String.valueOf(val1BD));
                        setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());                    }
                    else{
                        val2BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                        val1BD=val1BD.add(val2BD);val1=val1BD.floatValue();}
                }else{
                    val1BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                    val1=val1BD.floatValue();}

                // Replaces the text written just above. calculoET ends up as the operand followed
                // by the operator, and both inputs are cleared for the next operand.
                calculoET.setText(String.valueOf(val1BD)+" + ");
                edtInput.setText(null);
                edtInputShowAmmount.setText(null);}
                else{
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                // Set after the branch, so pressing this key with an empty input still switches
                // the pending operator without computing anything.
                ACTION="+";
            }
        });

        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same chaining as the add key, but the pending operator is replaced by
                // subtraction.
                if(edtInput.getText().toString().compareTo("")!=0) {
                    if(!Float.isNaN(val1)){
                        if(edtInput.getText().toString().compareTo("")!=0){
                            // realizarCalculo and esDivisionPorCero must both read the input
                            // before it is replaced by the running result.
                            BigDecimal calculo=realizarCalculo();
                            if(!esDivisionPorCero())
                                val1BD=calculo;
                            edtInput.setSelection(edtInput.getText().length());
                            edtInput.setText(String.valueOf(val1BD));
                            calculoET.setText(Funciones.convertBigDecimalToString(val1BD));
                            edtInputShowAmmount.setText(String.valueOf(val1BD));
                            setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());                        }
                        else{
                            val2BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                            val1BD=val1BD.subtract(val2BD);val1=val1BD.floatValue();}
                    }else{
                        val1BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                        val1=val1BD.floatValue();}

                    calculoET.setText(String.valueOf(val1BD)+" - ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                }
                else{
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                // Assigned even when the toast was shown, so this press replaces any pending
                // operator.
                ACTION="-";
            }
        });

        btnMul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same chaining as the add key, with multiplication as the next operator.
                if(edtInput.getText().toString().compareTo("")!=0) {
                    if (!Float.isNaN(val1)) {
                        if(edtInput.getText().toString().compareTo("")!=0){
                            BigDecimal calculo=realizarCalculo();
                            if(!esDivisionPorCero())
                                val1BD=calculo;
                            edtInput.setSelection(edtInput.getText().length());
                            edtInput.setText(String.valueOf(val1BD));
                            calculoET.setText(Funciones.convertBigDecimalToString(val1BD));
                            edtInputShowAmmount.setText(String.valueOf(val1BD));
                            setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());                        }
                        else{
                            val2BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                            val1BD=val1BD.multiply(val2BD);val1=val1BD.floatValue();}
                    } else {
                        val1BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                        val1=val1BD.floatValue();
                    }

                    calculoET.setText(String.valueOf(val1BD) + " * ");
                    edtInput.setText(null);
                    edtInputShowAmmount.setText(null);
                }
                else{
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                // Assigned whether or not a number was entered.
                ACTION="*";
            }
        });

        btnDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same chaining as the add key, with division as the next operator.
                if(edtInput.getText().toString().compareTo("")!=0) {
                if (!Float.isNaN(val1)) {
                    if(edtInput.getText().toString().compareTo("")!=0){
                        // When the previous operator was "/" and the input is zero,
                        // realizarCalculo shows the divide error and val1BD is kept.
                        BigDecimal calculo=realizarCalculo();
                        if(!esDivisionPorCero())
                            val1BD=calculo;
                        val1=val1BD.floatValue();
                        edtInput.setSelection(edtInput.getText().length());
                        edtInput.setText(String.valueOf(val1BD));
                        calculoET.setText(Funciones.convertBigDecimalToString(val1BD));
                        edtInputShowAmmount.setText(String.valueOf(val1BD));
                        setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());                            }
                    else{
                        val2BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                        if(val2BD.compareTo(new BigDecimal(0))!=0){
                            val1BD=val1BD.divide(val2BD, 2, RoundingMode.CEILING);
                            val1=val1BD.floatValue();}
                        else
                            Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteDivideError), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    val1BD=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
                    val1=val1BD.floatValue();
                }

                calculoET.setText(String.valueOf(val1BD) + " / ");
                edtInput.setText(null);
                edtInputShowAmmount.setText(null);}
                else{
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }
                // Assigned whether or not a number was entered. This is the operator that makes
                // esDivisionPorCero apply when the next operand is zero.
                ACTION="/";
            }
        });

        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a pending operand and a second number. Pressing "=" straight after an
                // operator only shows the toast.
                if(edtInput.getText().toString().compareTo("")!=0 && !Float.isNaN(val1)){
                actualizarPantalla(realizarCalculo());
                ACTION=null;
                // Ends the chain. The result stays in edtInput, so it can be confirmed or used as
                // the first operand of a new operator. On a zero divisor the display is left as
                // is, but the pending operation is still dropped.
                val1=Float.NaN;
                edtInput.setSelection(edtInput.getText().length());}
                else{
                    Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroRequerido), Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only val1 needs resetting. ACTION and val1BD are only read while val1 is not
                // NaN, and every operator key sets ACTION again.
                val1=Float.NaN;
                calculoET.setText(null);
                edtInput.setText(null);
                edtInputShowAmmount.setText(null);
            }
        });

        // Both confirm views share devolverMonto, which resolves any pending operation before
        // returning the amount.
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

        String montoSTR=String.valueOf(montoInicial);

        if(montoSTR.length()==0)
            montoSTR="0";

        // Zero starts as a lone "0" with the cursor after it. agregarDecimales replaces that "0"
        // with the first digit instead of appending to it.
        if(montoInicial==0){
            edtInputShowAmmount.setText("0");
            edtInput.setText("0");
            edtInput.setSelection(1);
        }else{
            // A whole amount loses the ".0" that String.valueOf adds. For example, 25.0f becomes
            // "25", so later digits append to the integer part.
            if(!(montoInicial%1>0))
                montoSTR=String.valueOf(Integer.valueOf((int)Math.floor(montoInicial)));

            String montoString=Funciones.convertNumberToString(Float.valueOf(montoSTR));
            edtInputShowAmmount.setText(montoString);
            setLetterSize(edtInputShowAmmount,edtInputShowAmmount.getText().toString());
            edtInput.setText(montoSTR);
            edtInput.setSelection(edtInput.getText().length());
        }

        builder.setView(layoutRecarga);
        return builder.create();
    }


    /**
     * Switches to the smaller text size once the shown text is longer than 7 characters. Every
     * character counts, including any separators in the formatted text. getDimension returns
     * pixels, hence the PX unit.
     */
    public void setLetterSize(TextView edtInModifica,String inputNumber){
        if(inputNumber.length()>7){
            edtInModifica.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.importe_letra_small));}
        else{
            edtInModifica.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.importe_letra_medium));
        }
    }

    /**
     * Returns the old value with the new digit added, always using "." as the point. It allows at
     * most two decimals, and a third decimal digit replaces both. Without a point it stops at
     * LARGO_NUMERO digits. The returned text can still hold "00" decimals, which agregarDigito
     * drops before storing.
     */
    public String agregarDecimales(String txtViejo,String nuevoNumero,String decimalSeparator){
        String newText=txtViejo.replace(decimalSeparator,".");
        if(newText.contains(".")){
            int decimalPlace=newText.indexOf(".");
            // A value with two decimals restarts them with the new digit. "12.34" plus "5" gives
            // "12.5", while "12.3" plus "4" gives "12.34".
            if(newText.length()-(decimalPlace)>2)
                newText=newText.substring(0,decimalPlace+1)+nuevoNumero;
            else
                newText+=nuevoNumero;
        }
        else{
            // A value with 8 digits takes one more. At 9 digits the toast is shown and the text
            // comes back unchanged. The limit does not apply once the value has a point.
            if(newText.length()<LARGO_NUMERO){
                if(!newText.equals("0"))
                    newText=newText+nuevoNumero;
                else
                    newText=nuevoNumero;
            }else
                Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroLimite), Toast.LENGTH_SHORT).show();
        }
        return newText;
    }

    /**
     * Realiza el calculo realizado por el usuario
     * @return el calculo ya resuelto
     */
    public BigDecimal realizarCalculo(){
        // Stays 0 when ACTION is null, holds no known operator, or the divisor is zero. Callers
        // use esDivisionPorCero to tell a zero divisor apart from a real 0 result.
        BigDecimal result=new BigDecimal(0);
        // The input must be non-empty and numeric. Callers check for empty input first, because an
        // empty string makes the BigDecimal constructor throw.
        BigDecimal val2=new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."));
        if(ACTION!=null){
            if(ACTION.equals("+"))
                result=val1BD.add(val2);
            else
                if(ACTION.equals("-"))
                    result=val1BD.subtract(val2);
                else
                    if(ACTION.equals("*"))
                        result=val1BD.multiply(val2);
                    else
                        if(ACTION.equals("/")){
                            // Division keeps two decimals and rounds toward positive infinity. 10
                            // / 3 gives 3.34, and -10 / 3 gives -3.33.
                            if(val2.compareTo(new BigDecimal(0))!=0)
                                result=val1BD.divide(val2, 2, RoundingMode.CEILING);
                            else
                                Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteDivideError), Toast.LENGTH_SHORT).show();
                        }

        }
        return result;
    }

    private boolean esDivisionPorCero(){
        // Compared numerically, so "0" and "0.00" both count as zero. It parses the input, so the
        // input must already be known to be non-empty.
        return "/".equals(ACTION) && new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,".")).compareTo(BigDecimal.ZERO)==0;
    }

    /**
     * actualiza los valores del edt text
     * @param result resultado del calculo a mostrar
     */
    public void actualizarPantalla(BigDecimal result){
        // On division by zero nothing is changed, and the divide error toast from realizarCalculo
        // is the only feedback.
        if(ACTION==null || !ACTION.equals("/") || Float.parseFloat(edtInput.getText().toString().replace(decimalSeparator,"."))!=0) {
            // calculoET already holds the left operand and operator, so appending the second
            // operand completes the expression, for example 12 + 3.
            calculoET.setText(calculoET.getText().toString()+Funciones.convertBigDecimalToString(new BigDecimal(edtInput.getText().toString().replace(decimalSeparator,"."))));
            // edtInput gets the raw result so it can be parsed again, and the display gets the
            // formatted form.
            edtInput.setText(String.valueOf(result));
            String valorFinal=Funciones.convertBigDecimalToString(result);
            edtInputShowAmmount.setText(valorFinal);
            setLetterSize(edtInputShowAmmount,valorFinal);
        }
    }

    /**
     * Agrega un nuevo digito
     * @param digital digito a agregar
     */
    public void agregarDigito(String digital){
        // The display is built from the full new value before any trimming, so a "5.00" value
        // still shows its decimals.
        String v= agregarDecimales(edtInput.getText().toString(),digital,decimalSeparator);
        String cadena=Funciones.convertBigDecimalToString(new BigDecimal(v));
        edtInputShowAmmount.setText(cadena);
        setLetterSize(edtInputShowAmmount,cadena);
        if(v.contains(".")){
            String leterasDecimal=v.substring(v.indexOf(decimalSeparator)+1);
            // Decimals of "00" are cut off, so "5.00" is stored as "5". The display is
            // still built from the full value.
            if(leterasDecimal.compareTo("00")==0){
                edtInput.setText(v.substring(0,v.indexOf((".")))); //Si son 0 los decimales los sustrae y solo le pasa key numerica al usuario
            }else{
                edtInput.setText(v);
            }
        }else{
            edtInput.setText(v);
        }
        // Keeps the cursor after the last character, where the next edit takes place.
        edtInput.setSelection(edtInput.getText().length());
    }

    /**
     * Devuelve el monto al que la actividad quiere llamar para decirle que se confirmo el monto
     */
    public void devolverMonto(){
        // Only read when no operation is pending. Otherwise the amount comes from the pending
        // calculation.
        String montoSTR=edtInput.getText().toString().replace(decimalSeparator,".");
        BigDecimal montoResult;
        if(!Float.isNaN(val1)){
            montoResult=new BigDecimal(0);
            if(edtInput.getText().toString().compareTo("")!=0){
                montoResult=realizarCalculo();
                // A zero divisor returns before the pending state is cleared, so the dialog stays
                // open and the divisor can be corrected.
                if(esDivisionPorCero())
                    return;
                actualizarPantalla(montoResult);}
            else{
                // Confirming straight after an operator returns the parked operand and ignores
                // that operator. 12 then "+" then confirm returns 12.
                montoResult=val1BD;
            }

            // Clears the pending operation so the dialog does not carry it over if it stays open
            // after a negative total.
            ACTION=null;
            val1=Float.NaN;

        }else{
            // An empty input confirms as zero.
            if(montoSTR.compareTo("")==0)
                montoResult=BigDecimal.valueOf(0);
            else
                montoResult=new BigDecimal(montoSTR);
        }
        // Negative totals are refused with a toast, and the dialog stays open. Zero is accepted.
        if(montoResult.compareTo(BigDecimal.ZERO)<0){
            Toast.makeText(getContext(), getResources().getString(R.string.IngresarImporteNumeroPositivo), Toast.LENGTH_SHORT).show();
        }
        else{
            // Mode 1 reports only the amount. Mode 2 also reports the stored position. Any other
            // mode reports nothing.
            if(this.TECLADO_MODO==TECLADO_MOVIMIENTO)
                listener.onDialogImporteMovimientoConfirmarClick(montoResult);
            if(this.TECLADO_MODO==TECLADO_PRESUPUESTO)
                listener.onDialogImportePresupuestoConfirmarClick(position,montoResult);
            // Dismisses only after a non-negative amount has been handled.
            dismiss();
        }
    }
}
