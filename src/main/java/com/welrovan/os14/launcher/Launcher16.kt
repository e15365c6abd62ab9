package com.welrovan.os14.launcher

/**
 * Go-button listener tied to one launcher and one SetDefaultLauncherDialog.
 */
internal class Launcher16(private val launcher: Launcher, private val dialog: SetDefaultLauncherDialog) : SetDefaultLauncherDialog.OnGoButtonOnclickListener
