package com.galnerel.edit.studio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.SeekbarPairBinding
import app.listener.OnFloatChangedListener
import com.galnerel.edit.studio.R

/**
 * A labelled seek-bar row of the icon studio. Its value key (what the listener is told changed,
 * e.g. "angle", "scale") is the view's tag; the end text shows the current progress.
 */
class SeekbarContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    val binding: SeekbarPairBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.lib_seekbar_container, this, false)
        val b = ViewDataBinding.mapBindings(root, 6, null, SeekbarPairBinding.viewIdMap)
        binding = SeekbarPairBinding(null, root, b[5] as AppCompatSeekBar, b[1] as ImageView, b[4] as ImageView, b[2] as TextView, b[3] as TextView)
        addView(root)
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")?.let { setTitle(it) }
    }

    /** The setting type (the tag), and the progress a reset returns to (-1: the type's default). */
    val type: String? get() = tag as? String
    @JvmField var defaultProgress = -1

    fun setTitle(title: CharSequence) {
        binding.startText.text = title
    }

    fun setOnSeekbarChangeListener(listener: OnFloatChangedListener) {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.endText.text = progress.toString()
                if (fromUser) listener.onValueChanged(tag as? String ?: "", progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
