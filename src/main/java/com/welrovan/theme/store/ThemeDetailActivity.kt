/*
 * Shows one store theme taken from the ThemeItem in the "theme_data" extra. The screen has a
 * horizontal, page-snapping preview strip in a coordinator header, the name, size and like count,
 * a grid of recommended themes and a download button. The recommended list loads on a background
 * coroutine, and the adapter is refreshed on the UI thread when that job ends. Download state is
 * read from disk through isDownloaded, and startDownload runs the download task on the thread-pool
 * executor.
 */
package com.welrovan.theme.store

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import model.ThemeItem
import androidx.databinding.DataBindingUtil
import com.welrovan.theme.store.view.ThemeDetailHeaderBehavior
import com.midelor.ToolbarActivity
import app.databinding2.ThemeStoreDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.launcher.task.ConfigInit
import app.launcher.ui.RecommendedThemesLoader
import app.launcher.ui.ThemeDetailClickListener
import app.launcher.ui.ThemeDetailItemDecoration
import app.launcher.ui.ThemeDownloadTask
import app.launcher.ui.ThemeListAdapter
import app.launcher.ui.ThemePreviewAdapter4
import java.io.File

class ThemeDetailActivity : ToolbarActivity() {
    @JvmField
    val relatedThemes: ArrayList<Any> = ArrayList()

    lateinit var dataBean: ThemeItem

    lateinit var binding: ThemeStoreDetailBinding

    @JvmField
    var headerHeight: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Header height in pixels, truncated from the dimension's float value, is set before any
        // view is built.
        this.headerHeight = this.resources.getDimension(2131167149).toInt()
        this.intent.getBooleanExtra("back_to_store", false)
        // The cast throws if the extra is missing or is not a ThemeItem, so callers must put one
        // under "theme_data".
        this.dataBean = this.intent.getSerializableExtra("theme_data") as ThemeItem
        val binding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout) as ThemeStoreDetailBinding
        this.binding = binding
        val themePreviewAdapter4 = ThemePreviewAdapter4(this, this)
        binding.previewList.setAdapter(themePreviewAdapter4)
        binding.previewList.setLayoutManager(LinearLayoutManager(this, 0, false))
        // The list's params are copied into CoordinatorLayout params so a behavior can be
        // attached, and a behavior only applies to a direct child of a CoordinatorLayout.
        val viewLayoutParams3 = binding.previewList.getLayoutParams()
        val layoutParams = CoordinatorLayout.LayoutParams(viewLayoutParams3)
        layoutParams.setBehavior(ThemeDetailHeaderBehavior(this, null))
        binding.previewList.setLayoutParams(layoutParams)
        // Snapping makes each fling of the horizontal list settle on a single preview.
        PagerSnapHelper().attachToRecyclerView(binding.previewList)
        binding.previewList.addItemDecoration(themePreviewAdapter4.scrollObserver)
        binding.themeName.setText(dataBean.name)
        // Size is the number followed by M, so a zipSize of 12.5 shows as "12.5M".
        binding.themeSize.setText(dataBean.zipSize.toString() + "M")
        binding.likeCount.setText(dataBean.likeCount.toString())

        val imageView = binding.likeIcon
        var resId: Int = if (!dataBean.isLiked) {
            R.drawable.ic_like
        } else {
            R.drawable.ic_like2
        }
        imageView.setImageResource(resId)
        binding.likeIcon.setOnClickListener(ThemeDetailClickListener(this, 0))

        val themeListAdapter = ThemeListAdapter(this, this)

        binding.recommendList.apply {
            adapter = themeListAdapter
            addItemDecoration(themeListAdapter.auxiliary as ThemeDetailItemDecoration)

            layoutManager              = themeListAdapter.layoutRef as GridLayoutManager

            // invokeOnCompletion fires whether the IO job finishes, fails or is cancelled, and
            // runOnUiThread moves the notify to the main thread as RecyclerView requires.
            // GlobalScope is not tied to this activity, so the job can outlive it.
            GlobalScope.launch(Dispatchers.IO) {
                RecommendedThemesLoader(this@ThemeDetailActivity).load()
            }.invokeOnCompletion { runOnUiThread { themeListAdapter.notifyDataSetChanged() } }


        }

        // The top padding grows by the sum of three dimension offsets on top of its current value,
        // and the other sides keep theirs.
        val recyclerPaddingStart = resources.getDimensionPixelOffset(2131167188) +
                resources.getDimensionPixelOffset(2131167189) +
                resources.getDimensionPixelOffset(R.dimen.theme_detail_preview_padding)
        binding.previewList.setPadding(
            binding.previewList.getPaddingLeft(),
            recyclerPaddingStart + binding.previewList.getPaddingTop(),
            binding.previewList.getPaddingRight(),
            binding.previewList.getPaddingBottom()
        )


        // When the theme is already on disk, the normal text is set to the same string used for
        // the completed state.
        if (this.isDownloaded) {
            this.binding.downloadButton.setNormalText(this.resources.getString(2131953322))
        }
        this.binding.downloadButton.setDownloadCompleteText(this.resources.getString(2131953322))
        this.binding.downloadButton.setOnClickListener(ThemeDetailClickListener(this, 1))
    }

    /**
     * rootPath and name are joined with no separator, so the path lies inside rootPath only when
     * rootPath ends with one: "/themes/" and "Neon" give "/themes/Neon".
     */
    val isDownloaded: Boolean
        get() = File(
            this.dataBean.rootPath + this.dataBean.name
        ).exists()

    fun startDownload() {
        // When ConfigInit refuses downloads, a long toast is shown and no task starts.
        if (!ConfigInit.canDownload()) {
            Toast.makeText(this, 2131952846, Toast.LENGTH_LONG).show()
            return
        }
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // on the serial default, and the empty array fills the varargs parameter.
        ThemeDownloadTask(
            this, this.dataBean.zipUrl, this.dataBean.rootPath, this
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOfNulls<Void>(0))
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION: Int = 0
    }
}
