/*
 * Click handler for a dialog's feedback button: it opens the feedback flow through AppDataStore,
 * then dismisses the dialog it was given.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.view.View

import app.iconconfig.AppDataStore
import com.welrovan.os14.launcher.dialog.MaterialDialog

/**
 * 反馈点击事件
 */
internal class FeedbackClickListener(private val context: Context, private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        AppDataStore.startFeedback(context) // 用户反馈
        dialog.dismiss()
    }

}
