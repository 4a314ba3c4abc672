package com.obdaro.android.mln.session.events

import android.app.Activity
import android.content.Context
import com.obdaro.android.mln.session.ReadableSessionInfo

/**
 * Hooks through which the app hands a recorder its session, activities and events.
 */
abstract class BaseEventRecorder {
    open fun startSession(context: Context, appName: String, appVersion: String, info: ReadableSessionInfo?) {}

    open fun attach(context: Context, appName: String, appVersion: String) {}

    open fun onActivityCreated(activity: Activity) {}

    open fun onActivityDestroyed(activity: Activity) {}

    open fun onEvent(event: Event) {}
}
