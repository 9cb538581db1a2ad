package com.fentavo.expenless.Actividades.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps the index of a tab page across its fragment's recreations.
 */
public class PageViewModel extends ViewModel {

    private final MutableLiveData<Integer> index = new MutableLiveData<>();

    public void setIndex(int index) {
        this.index.setValue(index);
    }

    public LiveData<Integer> getIndex() {
        return index;
    }
}
