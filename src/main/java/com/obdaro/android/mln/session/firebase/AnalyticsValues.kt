/*
 * Holds fixed parameter values shared by the Firebase analytics events.
 */
package com.obdaro.android.mln.session.firebase

internal object AnalyticsValues{
    const val kUnknownValue = "unknown"
    const val kNews = "news"
    const val kAndroid = "android"
}
