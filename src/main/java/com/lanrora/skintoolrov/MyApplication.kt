/*
 * Initializes the Mobile Ads SDK once at process start and keeps an AppOpenManager in a private
 * companion field.
 */
package com.lanrora.skintoolrov

import android.app.Application
import com.google.android.gms.ads.MobileAds

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) {}
        appOpenManager = AppOpenManager(this)
    }

    companion object {
        private var appOpenManager: AppOpenManager? = null
    }
}
