package com.solririo.iconshape;

/** The data-binding mapper of the com.solririo.iconshape module, which has no bound layouts: it binds none. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
