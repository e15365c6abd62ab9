package com.midelor.freestyle;

/** The data-binding mapper of the com.midelor.freestyle module, which has no bound layouts: it binds none. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
