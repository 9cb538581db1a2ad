/*
 * Holds the chooser's pages as two parallel lists, one of fragments and one of titles, which
 * addFragment keeps at the same length, so position i gives page i and title i. The pages must be
 * added before the pager first asks for its count.
 */
package com.fentavo.expenless.Adaptadores;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the category chooser's tabs, each with its title, in the order they are added.
 */
public class TabSeleccionarCategoriaAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titulos = new ArrayList<>();

    public TabSeleccionarCategoriaAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the pages beside it are held at
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Titles and pages are added as a pair, so getPageTitle and getItem agree for every position.
     */
    public void addFragment(String titulo, Fragment fragment) {
        titulos.add(titulo);
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titulos.get(position);
    }
}
