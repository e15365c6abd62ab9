/*
 * Extracts JSON from a View, and binds JSON, a BindingContext and two flags onto one.
 */
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonBinder {
    JSONObject extractJson(View view);

    void bindView(View view, JSONObject json, BindingContext data,
                  boolean forceUpdate, boolean immediate);
}
