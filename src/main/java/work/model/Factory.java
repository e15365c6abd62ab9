package work.model;

import android.content.Context;

import com.google.gson.Gson;
import com.welrovan.os14.launcher.LauncherApplication;

/**
 * A process-wide holder (InstanceHolder.POOL). Kind 28: the launcher layout of the theme being
 * previewed, which LauncherLayoutLoader saves through current().store.
 */
public final class Factory {
    public final int kind;
    public final Store store = new Store();

    public Factory(int kind) {
        this.kind = kind;
    }

    public Factory current() {
        return this;
    }

    /** Keeps the last saved config, also as JSON in the "launcher_layout" preferences. */
    public static final class Store {
        public Object config;

        public void save(Object config) {
            this.config = config;
            LauncherApplication.getContext().getSharedPreferences("launcher_layout", Context.MODE_PRIVATE).edit()
                    .putString("launcher_layout_cfg", new Gson().toJson(config)).apply();
        }
    }
}
