/*
 * Sets the process default Locale and applies it to the given context's resources, so strings
 * resolve in the chosen language. On Android O and later it updates the context's own resources
 * configuration. Earlier versions apply a fresh configuration to the application context's
 * resources.
 */
package com.elteto.common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import java.util.Locale
import timber.log.Timber

object ResourceLocalizationUtils {

    const val TAG: String = "ResourceLocalizationUtils"

    /**
     * Shortcut with no region, so the Locale gets an empty country.
     */
    fun updateBaseContextLocale(context: Context, languageCode: String) {
       updateBaseContextLocale(context, languageCode, "")
    }

    fun updateBaseContextLocale(context: Context?, languageCode: String, region: String?) {
        Timber.i(TAG, "updateBaseContextLocale: languageCode = $languageCode, region = $region")
        // A null context returns after logging, before the default locale is changed.
        context ?: return
        val locale = Locale(languageCode, region ?: "")
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val resources = context.resources
            // This configuration is changed in place, so its other settings are kept.
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            context.createConfigurationContext(configuration)
        } else {
            // A fresh Configuration carries only the locale.
            val configuration = Configuration()
            configuration.locale = locale
            @Suppress("DEPRECATION")
            context.applicationContext.resources.updateConfiguration(configuration, null)
        }
    }
}
