/*
 * Data binding mapper with no layouts of its own: its id map is empty, so every lookup yields 0
 * and both getDataBinder variants return null, while collectDependencies points to the base
 * adapters mapper.
 */
package com.midelor.util;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        final ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(final int n, final View view) {
        // With the empty map, layoutIds.get(n) is 0 for any n, so the throw below is never
        // reached.
        if (layoutIds.get(n) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(final int n, final View[] array) {
        if (array.length == 0 || layoutIds.get(n) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
