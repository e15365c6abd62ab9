package config;

import java.util.HashMap;

/** The ad settings shared by the slots and their callbacks. */
public final class AdConfigs {
    public static final HashMap configs = new HashMap();

    private AdConfigs() {
    }
}
