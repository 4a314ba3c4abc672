package com.obdaro.android.mln

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's start under Robolectric, not a test: `mvn -q test -Dtest=SettingsStart`.
 * Launches the launcher activity as Android would (the Application first) and prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class SettingsStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = ScreenReader()
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        screen.texts().forEach(::println)
    }
}
