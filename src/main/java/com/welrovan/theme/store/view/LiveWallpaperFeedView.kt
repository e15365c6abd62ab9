/*
 * Shows a two-column style feed of live wallpapers in a TabView page, backed by a RecyclerView and
 * LiveWallpaperFeedAdapter. setupLayout, which refresh also calls, cancels any running load and
 * starts LiveWallpaperLoader on Dispatchers.IO. When the job ends it posts notifyDataSetChanged to
 * the UI thread. Detaching cancels the job, and reattaching starts a new load only if that job
 * ended cancelled. Coroutines run in the view's own MainScope; only loadJob is cancelled here,
 * never the scope.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.RequestOptions
import com.welrovan.theme.R
import com.welrovan.theme.store.TabView
import com.liveeffectlib.wallpaper.WallpaperItem
import app.databinding2.RecyclerPanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.drawable.PlaceholderDrawable
import ui.grid.LocalizedItem
import app.store.feed.LiveWallpaperFeedAdapter
import app.store.feed.LiveWallpaperLoader

class LiveWallpaperFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = defaultFlags
) : TabView(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    private var loadJob: Job? = null

    override fun initViews(savedInstanceState: Bundle?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A job that finished normally, or a loadJob that is still null, is not restarted here.
        if (loadJob?.isCancelled == true) setupLayout()
    }

    override fun onDetachedFromWindow() {
        // Cancel before super so the load stops once the view leaves the window.
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun setupLayout() {
        loadJob?.cancel()
        // The loader receives this view as its first argument; the job runs off the main thread.
        loadJob = launch(Dispatchers.IO) { LiveWallpaperLoader(this@LiveWallpaperFeedView, null).invokeSuspend(Unit) }
        // invokeOnCompletion fires on normal completion, failure and cancellation, possibly on a
        // background thread. post moves the notify onto the UI thread. Even a job cancelled by the
        // next setupLayout call will post one refresh.
        loadJob?.invokeOnCompletion { post { adapter.notifyDataSetChanged() } }
    }

    /** The store fragment refreshes the page when it starts: the same load. */
    override fun refresh() = setupLayout()

    /**
     * Properties and the init block run top to bottom, so adapter (created with this view) exists
     * before init attaches it to the inflated recyclerView.
     */
    val wallpaperItems = ArrayList<WallpaperItem>()
    val categoryInfos = ArrayList<LocalizedItem>()
    val adapter = LiveWallpaperFeedAdapter(this)

    val itemColumns = 2
    var binding: RecyclerPanelBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.theme_feed_view, this, true)
    var padding = context.resources.getDimension(R.dimen.wallpaper_item_padding).toInt()
    lateinit var requestOptions: RequestOptions

    init {
        // The adapter supplies its own layout manager and an item decoration taken from
        // clickAction.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.clickAction)

        // Glide request options whose placeholder is a PlaceholderDrawable for this context.
        requestOptions = RequestOptions().placeholder(PlaceholderDrawable(context))
    }

    companion object {
        const val defaultFlags = 0
        const val defaultColumns = 2
    }
}
