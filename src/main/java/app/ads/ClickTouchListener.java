/*
 * Joins View click and touch listening in one interface, exposing cv1.a as defaultListener.
 */
package app.ads;

import ads_mobile_sdk.cv1;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
    cv1 defaultListener = cv1.a;
}
