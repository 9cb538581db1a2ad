package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.util.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Places the budget header's day marker (the vertical separator) at today's share of the month's
 * width, once the chart area is laid out. For another month than the current one the marker is
 * hidden. Same job as DateMarkerLayoutListener for the home card.
 */
public final class BudgetChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BudgetAdapter.BudgetSummaryHolder holder;
    public final Date monthDate;
    public final BigDecimal total;

    public BudgetChartLayoutListener(BudgetAdapter.BudgetSummaryHolder holder, Date monthDate, BigDecimal total) {
        this.holder = holder;
        this.monthDate = monthDate;
        this.total = total;
    }

    @Override
    public void onGlobalLayout() {
        holder.chartLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Date today = Calendar.getInstance().getTime();
        if (DateUtils.getMonth(monthDate) != DateUtils.getMonth(today) || DateUtils.getYear(monthDate) != DateUtils.getYear(today)) {
            holder.divider.setVisibility(View.GONE);
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(monthDate);
        int diasTotales = cal.getActualMaximum(Calendar.DATE);
        int margin = holder.chartLayout.getMeasuredWidth() * DateUtils.getDayOfMonth(today) / diasTotales;
        if (holder.divider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams()).setMargins(margin, 0, 0, 0);
            holder.divider.requestLayout();
        }
    }
}
