package app.palette;

import androidx.lifecycle.f0_2;

import work.model.Factory;

public final class InstanceHolder {

    public static volatile InstanceHolder INSTANCE;
    public static final Factory POOL;
    public final f0_2 liveData;
    public final f0_2 liveDataView;

    static {
        POOL = new Factory(28);
    }

    public InstanceHolder(){
        liveData = new f0_2();
        // liveDataView is the same object as liveData, not a separate copy.
        liveDataView = liveData;
    }
}
