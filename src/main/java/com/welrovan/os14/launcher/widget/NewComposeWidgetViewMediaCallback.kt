/*
 * Keeps the widget's music controls in step with a media session: metadata changes copy the title
 * and artist into the song and singer text views, and playback changes select the music button
 * only while the session is playing.
 */
package com.welrovan.os14.launcher.widget

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState

class NewComposeWidgetViewMediaCallback(private val view: NewComposeWidgetView) : MediaController.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadata?) {
        super.onMetadataChanged(metadata)
        metadata?.let {
            val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
            val singer = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
            view.singerTv?.text = singer
            view.songTv?.text = title
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        super.onPlaybackStateChanged(state)
        state?.let {
            // Paused, stopped, buffering and every other state clear the selection.
            if (state.state == PlaybackState.STATE_PLAYING) {
                view.musicButton?.isSelected = true
            } else {
                view.musicButton?.isSelected = false
            }
        }
    }
}
