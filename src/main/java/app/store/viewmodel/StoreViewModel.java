/*
 * ViewModel holding one untyped MutableLiveData named state for observers.
 */
package app.store.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class StoreViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
}
