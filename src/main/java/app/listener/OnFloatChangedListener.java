/*
 * Callback receiving a float value together with the key it changed under.
 */
package app.listener;

public interface OnFloatChangedListener {
	void onValueChanged(String key, float value);
}
