package app.util2;

import android.database.ContentObserver;
import android.os.Handler;

/** Reads the identifier of its type again when the identifier provider reports a change. */
public final class OaidObserver extends ContentObserver {
    public OaidManager manager;
    public int type;

    public OaidObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        if (manager != null) OaidManager.queryId(type);
    }
}
