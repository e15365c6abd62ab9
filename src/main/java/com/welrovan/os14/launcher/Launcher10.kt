/*
 * Runs one of two background jobs, picked by the constructor used.
 */
package com.welrovan.os14.launcher

import android.content.Context
import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The fields are shared between the two modes: in mode 0 launcher is a Launcher and
 * localeConfiguration a LocaleConfiguration; in mode 1 they hold a CryptoObjectCreator and its
 * listener.
 */
internal class Launcher10 : Thread {
    override fun run() {
        when (threadType) {
            0 -> {
                // Mode 0 writes the locale settings to a private file.
                val context: Context = launcher as Launcher
                val configuration = localeConfiguration as Launcher.LocaleConfiguration
                var out: DataOutputStream? = null
                try {
                    out = DataOutputStream(context.openFileOutput("launcher.preferences", Context.MODE_PRIVATE))
                    // The fields are written as UTF locale, then mcc, then mnc, so anything
                    // reading the file must read them in that order.
                    out.writeUTF(configuration.locale)
                    out.writeInt(configuration.mcc)
                    out.writeInt(configuration.mnc)
                    out.flush()
                } catch (e: FileNotFoundException) {
                } catch (e: IOException) {
                    // A partly written file is useless, drop it
                    context.getFileStreamPath("launcher.preferences").delete()
                } finally {
                    if (out != null) {
                        try {
                            out.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
            else -> {
                val creator = launcher as CryptoObjectCreator
                try {
                    // The cipher and key store are set up only when a crypto object exists, and a
                    // failure here does not stop the attempt to authenticate below.
                    if (CryptoObjectCreator.getCryptoObject(creator) != null) {
                        CryptoObjectCreator.initCipher(creator)
                        CryptoObjectCreator.initKeyStore(creator)
                    }
                } catch (e: Exception) {
                }
                val iCryptoObjectCreateListener = localeConfiguration as CryptoObjectCreator.ICryptoObjectCreateListener
                val cryptoObject = CryptoObjectCreator.getCryptoObject(creator)
                // The listener must be a Workspace25CryptoListener whose owner is a
                // FingerprintCore; any other type throws ClassCastException here, outside the try
                // block.
                val cryptoListener = iCryptoObjectCreateListener as Workspace25CryptoListener
                try {
                    FingerprintCore.startAuthenticate(cryptoListener.owner as FingerprintCore, cryptoObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val localeConfiguration: Any?
    private val launcher: Any
    val threadType: Int

    /**
     * The thread name tells the two modes apart in thread dumps.
     */
    constructor(cryptoObjectCreator: CryptoObjectCreator, iCryptoObjectCreateListener: CryptoObjectCreator.ICryptoObjectCreateListener?)
            : super("FingerprintLogic:InitThread") {
        launcher = cryptoObjectCreator
        localeConfiguration = iCryptoObjectCreateListener
        threadType = 1
    }

    constructor(launcher: Launcher, localeConfiguration: Launcher.LocaleConfiguration?)
            : super("WriteLocaleConfiguration") {
        this.launcher = launcher
        this.localeConfiguration = localeConfiguration
        threadType = 0
    }

}
