/*
 * Colours each bar by its own y value rather than by its position, choosing one of the first three
 * colours of the set.
 */
package com.fentavo.expenless.Auxiliares.ChartAuxliars;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyBarDataSet extends BarDataSet {
    public MyBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
    @Override
    public int getColor(int index) {

        // At least three colours must be set; for example, a bar of 5 gets the second colour.
        if(getEntryForIndex(index).getY() < 3) // less than 3: first color

            return mColors.get(0);

        else if(getEntryForIndex(index).getY() < 8) // less than 8: second color

            return mColors.get(1);

        else // 8 or more: third color

            return mColors.get(2);

    }
}
