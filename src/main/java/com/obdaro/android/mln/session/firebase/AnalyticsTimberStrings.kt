/*
 * Holds debug log format strings, each prefixed with the analytics tag, whose %s slots are filled
 * by Timber's format arguments.
 */
package com.obdaro.android.mln.session.firebase

internal object AnalyticsTimberStrings {
    private const val kTag = "Analytics:"
    const val kFirebaseAlreadyInitialized = "$kTag Firebase already initialized"
    const val kInitializeFirebase = "$kTag Initialized firebase for %s(%s)"
    const val kSettingScreenNameTo = "$kTag tracking screen -> %s %s"
    const val kIgnoringUnknownEvent = "$kTag Ignoring unknown event: %s"
    const val kLoggingEvent = "$kTag Logging event %s"
}
