/*
 * Formats a chart value by looking it up in a nested map, keyed first by the entry's x and then by
 * the raw value, and returns the stored Float as text.
 */
package com.fentavo.expenless.Auxiliares.ChartAuxliars;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Map;

public class IndexValueFormatter implements IValueFormatter {
    private final Map<Float,Map<Float,Float>> map;

    public IndexValueFormatter(final Map<Float,Map<Float,Float>> map) {
        this.map = map;
    }



    @Override
    public String getFormattedValue(float rawValue, Entry xAxis, int dataSetIndex, ViewPortHandler viewPortHandler) {
        Math.round(rawValue);

        // Keys are boxed Floats, so a lookup needs exact float equality. A missing x or a missing
        // value returns a fixed one-letter string.
        if(map.get(xAxis.getX()) != null){
            if(map.get(xAxis.getX()).get(rawValue) != null) return map.get(xAxis.getX()).get(rawValue).toString();

            return "p";

        }else{
            return "q";
        }
    }



}
