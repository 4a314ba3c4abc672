/*
 * Sets up logging and analytics when the process starts. One recorder lives with the application,
 * a session is started with the app name and installed version, and only activity creation and
 * destruction are forwarded to the recorder; the other lifecycle callbacks do nothing.
 */
package com.obdaro.android.mln

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obdaro.android.mln.session.firebase.FirebaseAnalyticsRecorder
import timber.log.Timber

class MlnApplication : Application() {
    /**
     * The app's one recorder: screens hand it their events through onEvent.
     */
    val recorder = FirebaseAnalyticsRecorder()

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // versionName is nullable, and the !! makes startup throw rather than pass null on to the
        // recorder.
        val version = packageManager.getPackageInfo(packageName, 0).versionName!!
        recorder.startSession(this, getString(R.string.app_name), version, null)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                recorder.onActivityCreated(activity)

            override fun onActivityDestroyed(activity: Activity) = recorder.onActivityDestroyed(activity)

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
