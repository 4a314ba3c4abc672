/*
 * Forwards app events to Firebase Analytics. startSession or attach must run first: it obtains the
 * Firebase instance once, sets the app-name and app-id user properties and a ten-minute session
 * timeout, and stores the app name. onEvent then keeps only FirebaseEvent instances, maps each
 * through FirebaseMapper into an event name plus a function that fills a Bundle, and logs it with
 * the app name added. The current activity is tracked through a weak reference as activities are
 * created and destroyed.
 */
package com.obdaro.android.mln.session.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.obdaro.android.mln.session.ReadableSessionInfo
import com.obdaro.android.mln.session.events.BaseEventRecorder
import com.obdaro.android.mln.session.events.Event
import com.obdaro.android.mln.session.firebase.AnalyticsTags.kAppId
import com.obdaro.android.mln.session.firebase.AnalyticsTags.kAppName
import com.obdaro.android.mln.session.firebase.AnalyticsTimberStrings.kFirebaseAlreadyInitialized
import com.obdaro.android.mln.session.firebase.AnalyticsTimberStrings.kIgnoringUnknownEvent
import com.obdaro.android.mln.session.firebase.AnalyticsTimberStrings.kInitializeFirebase
import com.obdaro.android.mln.session.firebase.AnalyticsTimberStrings.kLoggingEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.newscycle.android.mln.kotlin.extensions.WeakRef
import com.newscycle.android.mln.kotlin.extensions.hasSomeNull
import timber.log.Timber

class FirebaseAnalyticsRecorder : BaseEventRecorder() {

    /**
     * Assigned only in setup; logEvent checks isInitialized, so events arriving before setup are
     * dropped.
     */
    lateinit private var firebase: FirebaseAnalytics
    private var appName: String? = null
    private var currentActivity: Activity? by WeakRef<Activity>()

    override fun startSession(context: Context, appName: String, appVersion: String, info: ReadableSessionInfo?) {
        super.startSession(context, appName, appVersion, info)
        setup(context, appName, appVersion)
    }

    override fun attach(context: Context, appName: String, appVersion: String) {
        super.attach(context, appName, appVersion)
        setup(context, appName, appVersion)
    }

    private fun setup(context: Context, appName: String, appVersion: String) {
        // Repeated startSession or attach calls keep the first instance and the first app name.
        if (::firebase.isInitialized) {
            Timber.d(kFirebaseAlreadyInitialized)
            return
        }
        Timber.d(kInitializeFirebase, appName, appVersion)

        firebase = FirebaseAnalytics.getInstance(context).apply {
            setUserProperty(kAppName, appName)
            setUserProperty(kAppId, "3576")
            // ten minutes
            setSessionTimeoutDuration(600000L)

        }
        this.appName = appName
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Clears only when the destroyed activity is the tracked one, so a late destroy of an
        // older activity does not drop a newer one.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)

        if (event !is FirebaseEvent) {
            Timber.d(kIgnoringUnknownEvent, event.javaClass.simpleName)
            return
        }

        val logEvent = getLogEvent(event)

        logEvent(logEvent.first, logEvent.second)
    }

    private fun getLogEvent(event: Event): Pair<String, (Bundle) -> (Unit)> {
        return when (event) {
             else -> FirebaseMapper.mapEventToLogEvent(event as FirebaseEvent)
        }
    }

    private fun logEvent(event: String, params: (Bundle) -> (Unit)) {
        // Returns without logging when setup has not run yet.
        if (!::firebase.isInitialized || firebase hasSomeNull appName) {
            return
        }
        Timber.d(kLoggingEvent, event)

        // The app name is put first, so a params function that writes the same key replaces it.
        val bundle = Bundle().apply {
            putString(kAppName, appName)
            params(this)
        }

        firebase.logEvent(event, bundle)
    }
}
