/*
 * Value key pairing a ComponentName with a UserHandle; equals and hashCode treat a null user as a
 * value of its own, so one component under two profiles gives two distinct keys.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.UserHandle;

/** An app's component together with the user profile it belongs to. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey k = (ComponentKey) o;
        // componentName must be non-null or this throws NullPointerException; users compare by
        // equals, and two nulls count as equal.
        return componentName.equals(k.componentName) && (user == null ? k.user == null : user.equals(k.user));
    }

    @Override
    public int hashCode() {
        // A null user adds 0, so hashing stays consistent with equals.
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        // A null user prints as "null" after the separator.
        return componentName.flattenToString() + "#" + user;
    }
}
