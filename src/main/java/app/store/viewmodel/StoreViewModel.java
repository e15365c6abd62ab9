package app.store.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

/**
 * Keeps state across configuration changes, since a ViewModel outlives activity recreation.
 */
public final class StoreViewModel extends ViewModel {
    public final f0_2 state = new f0_2();
}
