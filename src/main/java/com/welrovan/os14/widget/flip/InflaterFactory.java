/*
 * LayoutInflater factory that sends every view creation to an AppCompatViewInflaterAccess with one
 * fixed set of flags. Both Factory2 overloads behave the same, except that the older one has no
 * parent.
 */
package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflaterAccess;

import com.welrovan.os14.launcher.Utilities;

import app.ui2.UiUtils;

public final class InflaterFactory implements LayoutInflater.Factory2 {
    public final AppCompatViewInflaterAccess delegate;

    public InflaterFactory(AppCompatViewInflaterAccess delegate) {
        this.delegate = delegate;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parentless overload passes null as the parent. The sixth argument is the negated
        // Utilities.ATLEAST_LOLLIPOP flag, and the other flags are constants.
        return delegate.createView(null, name, context, attrs, false, !Utilities.ATLEAST_LOLLIPOP, true, true);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return delegate.createView(parent, name, context, attrs, false, !Utilities.ATLEAST_LOLLIPOP, true, true);
    }
}
