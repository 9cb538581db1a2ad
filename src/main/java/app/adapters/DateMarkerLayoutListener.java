/*
 * Once the layout has been measured, places a vertical divider and a label card across the budget
 * bar to mark how far through the current month today is. The listener runs a single time, reading
 * the measured width of budgetLayout. When date falls in the current month and year, the divider
 * is shifted right in proportion to today's day of the month. The card is then centred on the
 * divider or pinned to an edge. Otherwise both views are hidden. It also works out a per-day share
 * of amount.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public final class DateMarkerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeAdapter.BudgetViewHolder chartViews;
    public final Date date;
    public final BigDecimal amount;

    public DateMarkerLayoutListener(HomeAdapter.BudgetViewHolder chartViews, Date date, BigDecimal amount) {
        this.chartViews = chartViews;
        this.date = date;
        this.amount = amount;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first. Moving views calls requestLayout, which would
        // otherwise fire it again; as written it runs once per registration.
        chartViews.budgetLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int layoutW = chartViews.budgetLayout.getMeasuredWidth();
        chartViews.budgetLayout.getMeasuredHeight();
        int divMargin = 0;
        // dia is whatever DateUtils.getMonth returns for today. It is compared below with the same
        // call made on date.
        int dia = DateUtils.getMonth(Calendar.getInstance().getTime());
        int diasColocados = DateUtils.getDayOfMonth(Calendar.getInstance().getTime());
        int anio = Calendar.getInstance().get(Calendar.YEAR);
        Calendar fecha = Calendar.getInstance();
        fecha.setTime(date);
        // The marker is shown only when date falls in the same month and year as today; otherwise
        // the divider and card are hidden.
        if (DateUtils.getMonth(date) == dia && fecha.get(Calendar.YEAR) == anio) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Because date was just checked to be in the current month, this is the length of the
            // current month.
            int diasTotales = cal.getActualMaximum(Calendar.DATE);
            // The integer division runs before the multiply. A 1000 px layout in a 31-day month
            // gives 32 px per day, so day 15 yields 480 rather than 483.
            divMargin = Math.round((layoutW/diasTotales)*diasColocados);
            // Divides at amount's own scale, rounding up. For example, 100 spread over 30 days at
            // scale 0 gives 4 per day.
            BigDecimal margenXdia = amount.divide(new BigDecimal(diasTotales), RoundingMode.CEILING);
            cal = Calendar.getInstance();
            int hoy = DateUtils.getDayOfMonth(cal.getTime());
            // The per-day share is multiplied by today's day. For example, 4 × 15 = 60.
            BigDecimal montoIdeal = margenXdia.multiply(new BigDecimal(hoy));
            // The margin is only applied when the divider's layout params support margins.
            if(chartViews.budgetDivider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) chartViews.budgetDivider.getLayoutParams()).setMargins(divMargin, 0, 0, 0);
                chartViews.budgetDivider.requestLayout();
            }
            // Near the start or the end of the month the card is pinned to the layout edge
            if (diasColocados <= 29) {
                if (diasColocados < 2) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chartViews.budgetCard.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    chartViews.budgetCard.setLayoutParams(params);
                    chartViews.budgetArrow.setVisibility(View.INVISIBLE);
                    chartViews.budgetArrowLeft.setVisibility(View.VISIBLE);
                } else {
                    // Subtracts half the card's laid-out width. For example, a divider at 480 with
                    // a 200 px card gives a left margin of 380.
                    int cardLeftMargin = divMargin-(chartViews.budgetCard.getWidth()/2);
                    if(chartViews.budgetCard.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) chartViews.budgetCard.getLayoutParams()).setMargins(cardLeftMargin, 0, 0, 0);
                        chartViews.budgetCard.requestLayout();
                    }
                }
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chartViews.budgetCard.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                chartViews.budgetCard.setLayoutParams(params);
                chartViews.budgetArrow.setVisibility(View.INVISIBLE);
                chartViews.budgetArrowRight.setVisibility(View.VISIBLE);

            }
        } else {
            // Outside the current month, both views are removed from layout with GONE rather than
            // left in place.
            chartViews.budgetDivider.setVisibility(View.GONE);
            chartViews.budgetCard.setVisibility(View.GONE);
        }
    }
}
