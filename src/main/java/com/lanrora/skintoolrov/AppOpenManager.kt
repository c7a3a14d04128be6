package com.lanrora.skintoolrov

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads an app-open ad when the app starts and shows it when one of the app's activities starts,
 * if one has loaded by then. A shown ad is used up, so the next one is loaded.
 */
class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most one loaded ad. It is null while a load is pending, after a failed load, or
     * once the ad has been taken for showing.
     */
    private var appOpenAd: AppOpenAd? = null

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        AppOpenAd.load(
            myApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // Only success is handled. After a failed load appOpenAd stays null, and no ad is
                // shown until fetchAd runs again.
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd ?: return
        // Cleared before show so that an activity started while this ad is up cannot show the same
        // ad a second time.
        appOpenAd = null
        ad.show(activity)
        // The next load starts right after show, so a later activity start can find a fresh ad.
        fetchAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
