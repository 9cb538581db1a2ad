package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityCategoriaScrolling;
import com.fentavo.expenless.Actividades.ActivitySubCategoriaScrolling;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import app.util.DateUtils;

/**
 * Ranking row tap: opens the category screen (or, for a subcategory ranking, the subcategory
 * screen) for the row's category, the ranking's accounts and period.
 */
public final class CategoryRowClickListener implements View.OnClickListener {
    public final CategoryAmountAdapter adapter;
    public final int position;

    public CategoryRowClickListener(CategoryAmountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both dates travel as text in this pattern, at the start of their day.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String desde = dateFormat.format(DateUtils.startOfDay(adapter.startDate));
        String hasta = dateFormat.format(DateUtils.startOfDay(adapter.endDate));
        int categoriaId = ((DTCategoriaMonto) adapter.categories.get(position)).getCategoriaId();
        // Account ids go as text from Arrays.toString, e.g. {1, 2} becomes "[1, 2]".
        String cuentaIds = Arrays.toString(adapter.colors);
        Bundle bundle = new Bundle();
        Intent intent;
        if (adapter.showAll) {
            intent = new Intent(adapter.context, ActivityCategoriaScrolling.class);
            bundle.putString("MovFechaInicio", desde);
            bundle.putString("MovFechaFin", hasta);
            bundle.putInt("MovCategoriaSubCatId", categoriaId);
            bundle.putString("MovCuentaId", cuentaIds);
            bundle.putBoolean("MovConvertirImportes", adapter.showAmounts);
        } else {
            intent = new Intent(adapter.context, ActivitySubCategoriaScrolling.class);
            bundle.putString("MovSubCategoriaScrollFechaInicio", desde);
            bundle.putString("MovSubCategoriaScrollFechaFin", hasta);
            bundle.putInt("MovCategoriaSubCatId", categoriaId);
            bundle.putString("MovSubCategoriaScrollCuentaId", cuentaIds);
            bundle.putInt("MovSubCatScrollGranul", adapter.maxAmount);
        }
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
