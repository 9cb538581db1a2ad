/*
 * Pairs recognized product text with recognized price text to build a list of priced items. The
 * constructor splits both texts into lines and works out how many product lines belong to one
 * price. procesarLista then walks the product lines in groups of that size, joins each group into
 * one name and parses the matching price line. Helpers split a text block into per-line
 * sub-blocks, compare block edges within a pixel tolerance and join block texts.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.TiposDatos.DTBlock;
import com.fentavo.expenless.TiposDatos.DTItemPrecio;

import java.util.ArrayList;
import java.util.List;

public class ProcesarReconocimiento {

    private String productos;
    private String precios;

    ArrayList<String> listaProductos;
    ArrayList<String> listaPrecios;

    int DefaultSubcategoriaId;
    String DefaultSubcategoriaNombre;

    ArrayList<DTBlock> BloquesProductos;
    ArrayList<DTBlock> BloquesPrecios;

    int cantidadLineasPorProducto;

    public ProcesarReconocimiento(){

    }

    public ProcesarReconocimiento(String productos, String precios, int subcategoriaDefaultId, String subcategoriaDefaultNombre){
        this.productos = productos;
        this.precios = precios;
        this.DefaultSubcategoriaId=subcategoriaDefaultId;
        this.DefaultSubcategoriaNombre=subcategoriaDefaultNombre;

        listaProductos = new ArrayList<>();
        listaPrecios = new ArrayList<>();

        String [] lineasProductos=productos.split("\\r?\\n");
        for (int i = 0; i < lineasProductos.length; i++) {
            listaProductos.add(lineasProductos[i]);
        }

        String [] lineasPrecios=precios.split("\\r?\\n");
        for (int i = 0; i < lineasPrecios.length; i++) {
            listaPrecios.add(lineasPrecios[i]);
        }

        // Rounded ratio of product lines to price lines: 6 and 3 give 2, and 5 and 3 give
        // round(1.67) = 2. 1 and 3 give 0, which makes the modulo in procesarLista throw
        // ArithmeticException.
        this.cantidadLineasPorProducto =Math.round( (float)listaProductos.size()/(float)listaPrecios.size());
    }

    public int getCantidadLineasPorProducto(){
        return cantidadLineasPorProducto;
    }

    public ArrayList<String> getProductos(){
        return this.listaProductos;
    }

    public ArrayList<String> getPrecios(){
        return this.listaPrecios;
    }

    /**
     * Each block's text is followed by a newline, so a non-empty result always ends with one.
     */
    public String getProductosStringFromBlocks(){

        String leido="";

        for (int i = 0; i < this.BloquesProductos.size(); i++) {
            leido=leido + this.BloquesProductos.get(i).getText()+"\n";
        }
        return leido;
    }

    public String getPreciosStringFromBlocks(){

        String leido="";

        for (int i = 0; i < this.BloquesPrecios.size(); i++) {
            leido=leido + this.BloquesPrecios.get(i).getText()+"\n";
        }
        return leido;
    }

    public List<DTItemPrecio> procesarLista() throws Exception {

        //Primero separo el textblock de la segunda columna en una lista de items
        DTItemPrecio itemPrecio;
        // Splits the stored strings again instead of reading listaProductos and listaPrecios;
        // String.split drops trailing empty lines.
        String [] itemsPrecios=precios.split("\\r?\\n");
        String [] itemsProductos=productos.split("\\r?\\n");

        String [][] matrizPrecios = new String[itemsPrecios.length][2];

        List<DTItemPrecio> listaPreciosCompleta = new ArrayList<>();

        System.out.println("La cantidad de lineas de precios es: "+itemsPrecios.length);
        System.out.println("La cantidad de lineas de productos es: "+itemsProductos.length);

        //Recorro todos los productos
        String paraSumar="";
        int count=0;
        for (String producto: itemsProductos) {

            if (((count+1)%cantidadLineasPorProducto)==0 ){ //Al ser el último o el de la sola línea, asigno el precio.

                // Commas become dots, then every character except digits, dots and commas is
                // removed, so "$ 12,50" becomes "12.50". An empty or multi-dot result makes
                // BigDecimal throw NumberFormatException.
                String precio= itemsPrecios[Math.round(count/ cantidadLineasPorProducto)].replace(Parameters.NOSEPARADORDECIMAL,Parameters.SEPARADORDECIMAL);
                precio=precio.replaceAll("[^0-9.,]","");
                // Each kept line was prefixed with a space and the closing line is appended
                // directly, so lines "A" and "B" give the name " AB".
                itemPrecio = new DTItemPrecio(paraSumar + producto, new java.math.BigDecimal(precio));
                itemPrecio.setSubcategoriaid(DefaultSubcategoriaId);
                itemPrecio.setSubcategorianombre(DefaultSubcategoriaNombre);
                listaPreciosCompleta.add(itemPrecio);
                paraSumar = "";
            }
            else{
                paraSumar = paraSumar + " "+producto;
            }
            count=count+1;
        }

        return listaPreciosCompleta;
    }

    /**
     * True when the product block count is an exact multiple of the price block count. Zero price
     * blocks make the modulo throw ArithmeticException.
     */
    public boolean getCoinciden(){
        if ((this.BloquesProductos.size() % this.BloquesPrecios.size())==0){
            return true;
        }
        else{
            return false;
        }
    }

    private List<DTBlock> separarEnBloquecitos(DTBlock block){

        List<DTBlock> bloqueSeteados = new ArrayList<>();

        String [] lineasProductos=block.getText().split("\\r?\\n");
        // The height is split by integer division: top 100, bottom 130 and 4 lines give 7 per
        // line, so 100-107, 107-114 and 114-121, and the last one is stretched to 130.
        int alturaCadaLinea = Math.round((block.getBottom() - block.getTop()) / lineasProductos.length);

        for (int i=0; i < lineasProductos.length; i++){
            DTBlock bloquptemp = new DTBlock();
            bloquptemp.setBloqueId(block.getBloqueId());
            bloquptemp.setText(lineasProductos[i]);
            bloquptemp.setTop(block.getTop() + (i*alturaCadaLinea));
            bloquptemp.setBottom(block.getTop() + ((i+1)*alturaCadaLinea));
            bloquptemp.setLeft(block.getLeft());
            bloquptemp.setRight(block.getRight());
            if (i==lineasProductos.length-1) {//En el último ajusto la altura para que cubra todo, por las dudas que haya quedado un hueco.
                bloquptemp.setBottom(block.getBottom());
            }
            //Agrego el bloque a la lista.
            bloqueSeteados.add(bloquptemp);
        }
        return bloqueSeteados;
    }

    /**
     * Both tops and both bottoms must lie within deltaPixeles of each other, bounds included.
     */
    private boolean bloqueIsSameLevel(DTBlock bloque1, DTBlock bloque2, int deltaPixeles){
        //Si el punto más alto y el punto más bajo son similares, entonces están en el mismo nivel
        if (puntoDentroIntervalo(bloque1.getTop(),bloque2.getTop(),deltaPixeles) &&  puntoDentroIntervalo(bloque1.getBottom(),bloque2.getBottom(),deltaPixeles)){
            return true;
        }
        else{
            if (puntoDentroIntervalo(bloque2.getTop(), bloque1.getTop(), deltaPixeles) && puntoDentroIntervalo(bloque2.getBottom(), bloque1.getBottom(), deltaPixeles)){
                return true;
            }
        }

        return false;
    }

    /**
     * Appends into lista1 itself and returns that same list, so the caller's first list is
     * changed.
     */
    private List<DTBlock> concatenarListas(List<DTBlock> lista1, List<DTBlock> lista2){
        for (int i=0; i<lista2.size();i++){
            lista1.add(lista2.get(i));
        }
        return lista1;
    }

    /**
     * Both ends are inclusive: punto 105 around centro 100 with delta 5 is inside, while 106 is
     * not.
     */
    private boolean puntoDentroIntervalo(int punto, int centro, int delta){
        return (punto<=centro+delta && punto >=centro-delta);
    }
}
