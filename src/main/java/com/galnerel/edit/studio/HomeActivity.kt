/*
 * Shows a three-column grid of icon configurations plus two action buttons. onCreate inflates the
 * binding, turns on edge-to-edge drawing with inset padding, obtains the ConfigViewModel, and
 * points the grid adapter at the ViewModel's configs LiveData. It then starts loadConfigs in the
 * ViewModel's coroutine scope, so loaded lists reach the grid only through the observer. Each
 * emitted list replaces the adapter's whole list.
 */
package com.galnerel.edit.studio

import android.os.Bundle
import android.view.View
import com.welrovan.os14.launcher.EdgeToEdgeCompat
import com.welrovan.os14.launcher.LauncherUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.ConfigViewModel
import app.config2.loadConfigs
import app.binding.ButtonLayoutListBinding
import android.content.Intent
import com.galnerel.edit.studio.bean.IconConfig
import app.icon.load.IconConfigAdapter
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonLayoutListBinding
    companion object {
        @JvmField
        val iconPackNames = arrayOf("MyIconPack 1", "MyIconPack 2", "MyIconPack 3")
    }
    lateinit var viewModel: ConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use inflated binding
        binding = ButtonLayoutListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar gets a transparent colour in both light and dark themes, and the
        // navigation bar gets the default light and dark scrims.
        LauncherUtils.enableEdgeToEdge(window, EdgeToEdgeCompat.SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT), EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim))

        // Apply system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            v.setPadding(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
            // The insets are returned unconsumed, so child views still receive them after the
            // padding is applied.
            insets
        }

        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[ConfigViewModel::class.java]

        // Setup RecyclerView Adapter
        val adapter = IconConfigAdapter(this)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@HomeActivity, 3)
            this.adapter = adapter
        }

        // Observe LiveData
        viewModel.configs.observe(this) { list ->
            adapter.configs = list
            // The whole list was replaced, so every cell is rebound.
            adapter.notifyDataSetChanged()
        }

        // viewModelScope cancels the load when the ViewModel is cleared, not when the activity is
        // recreated.
        viewModel.viewModelScope.launch(block = viewModel.loadConfigs())

        // The title of a newly built IconConfig is sent under the "config" extra.
        binding.secondButton.setOnClickListener { startActivity(Intent(this, MainActivity::class.java).putExtra("config", IconConfig("").title)) }

        // setPackage limits delivery of this broadcast to receivers in this app's own package.
        binding.firstButton.setOnClickListener { sendBroadcast(Intent("apply_icon_pack").setPackage(application.packageName)) }

    }
}
