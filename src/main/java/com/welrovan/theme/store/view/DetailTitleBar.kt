/*
 * Builds the detail screen's title bar. On construction it inflates detail_title_bar_layout into
 * itself through data binding and gives the bound imageView a LauncherClickListener created with
 * argument 1.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import com.welrovan.theme.R
import app.theme.util.LauncherClickListener
import app.databinding2.ImageOverlayBinding

class DetailTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = defaultFlags,
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ImageOverlayBinding
    init {
        // attachToRoot is true, so the inflated layout becomes a child of this bar. Because
        // binding is assigned here, the lateinit property is always set once construction
        // finishes.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.detail_title_bar_layout,
            this,
            true
        )
        binding.imageView.setOnClickListener(LauncherClickListener(context, 1))
    }

    companion object {
        const val defaultFlags = 0
    }
}
