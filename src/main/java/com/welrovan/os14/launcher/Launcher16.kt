/*
 * Keeps the launcher and the default-launcher dialog for its go-button callback.
 */
package com.welrovan.os14.launcher

internal class Launcher16(@JvmField val outer: Launcher, @JvmField val dialog: SetDefaultLauncherDialog) : SetDefaultLauncherDialog.OnGoButtonOnclickListener
