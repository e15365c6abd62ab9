package com.dalnorio.lib.framewidget;

/** The data-binding mapper of the com.dalnorio.lib.framewidget module, which has no bound layouts: it binds none. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
