package com.fentavo.expenless.Actividades;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavo.expenless.Fragmentos.TabFragmentListaCategorias;
import com.fentavo.expenless.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Category lists (drawer "Categories"): one tab for expense categories (type -1) and one for
 * income categories (type 1), each a TabFragmentListaCategorias.
 */
public class ActivityCategoria extends AppCompatActivity implements TabFragmentListaCategorias.OnFragmentInteractionListener {

    public static final int[] TIPOS = {-1, 1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoria);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager2 pager = findViewById(R.id.pager_categorias);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return TabFragmentListaCategorias.newInstance(TIPOS[position]);
            }

            @Override
            public int getItemCount() {
                return TIPOS.length;
            }
        });
        TabLayout tabs = findViewById(R.id.tabs_categorias);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(
                position == 0 ? R.string.activities2_gastos : R.string.activities2_ingresos)).attach();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
