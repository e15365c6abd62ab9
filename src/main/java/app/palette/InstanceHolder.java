/*
 * Holds a MutableLiveData published under two field names and a class-wide Factory built once with
 * 28.
 */
package app.palette;

import androidx.lifecycle.MutableLiveData;

import work.model.Factory;

public final class InstanceHolder {

    public static volatile InstanceHolder INSTANCE;
    public static final Factory POOL;
    public final MutableLiveData liveData;
    public final MutableLiveData liveDataView;

    static {
        POOL = new Factory(28);
    }

    public InstanceHolder(){
        liveData = new MutableLiveData();
        // Both fields point to one object, so observers of either see the same values.
        liveDataView = liveData;
    }
}
