/*
 * Checks the settings screen under Robolectric by launching the real activity and reading its
 * texts through ScreenReader. One test covers row order, the rows the debug preference adds, and
 * the rows the two flags remove. The other tests open each choice dialog, pick a value, close it,
 * and relaunch to see the choice kept.
 */
package com.obdaro.android.mln.features.settings

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import com.obdaro.android.mln.ScreenReader
import com.obdaro.android.mln.features.settings.viewmodel.SettingsViewModel
import com.obdaro.android.mln.features.settings.views.composables.SettingsLazyListContent
import com.obdaro.android.mln.features.settings.views.composables.model.SettingsRowData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class SettingsActivityTest {
    /**
     * It is made as a field so its view-creation hook is in place before launch() creates any
     * Compose view.
     */
    private val screen = ScreenReader()

    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    @Test
    fun rowsKeepTheirOrderAndOptionalRowsFollowTheirFlags() {
        val first = launch()
        assertEquals(
            listOf("Push Notifications", "Customize Alerts", "Auto-play Videos Always", "Weather Units Fahrenheit",
                "Help", "Privacy Controls", "Privacy Policy", "Version 1.0"),
            screen.texts(),
        )
        first.destroy()
        // commit writes at once, and the next view model reads debug_mode on access, so the
        // relaunch sees it.
        preferences.edit().putBoolean("debug_mode", true).commit()
        val activity = launch().get()
        // Indexes 4 to 7 follow the two choice rows, so the debug-only rows now sit between Help
        // and Privacy Controls.
        assertEquals(listOf("Help", "Debug Menu", "Send Feedback", "Privacy Controls"), screen.texts().subList(4, 8))

        val viewModel = SettingsViewModel(preferences)
        val rows = listOf("push", "alerts", "help", "debug", "feedback", "ccpa", "policy", "version").map(::SettingsRowData)
        activity.setContent {
            LazyColumn(content = SettingsLazyListContent(false, viewModel, false, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], rows[6], rows[7]))
        }
        assertEquals(
            listOf("Auto-play Videos Always", "Weather Units Fahrenheit", "help", "debug", "feedback", "policy", "version"),
            screen.texts(),
        )
    }

    /** Opens the row's modal, checks its choices with the current one marked, chooses, closes with Done. */
    private fun choose(row: String, choices: List<String>, choice: String) {
        val first = launch()
        assertFalse("Done" in screen.texts())
        screen.click(row)
        // Nothing is saved yet, so each list's first entry, the default, is expected to be marked.
        val marked = choices.mapIndexed { i, it -> if (i == 0) "(x) $it" else it }
        // The dialog's window is read after the activity's, so its choices and Done are the last
        // texts.
        assertEquals(marked + "Done", screen.texts().takeLast(choices.size + 1))
        screen.click(choice)
        assertTrue("(x) $choice" in screen.texts())
        screen.click("Done")
        assertFalse("Done" in screen.texts())
        assertTrue("$row $choice" in screen.texts())
        // Relaunching shows the choice came back from the preferences, not only from memory.
        first.destroy()
        launch()
        assertTrue("$row $choice" in screen.texts())
    }

    @Test
    fun autoPlayVideosRowOpensItsModalAndShowsTheChoice() =
        choose("Auto-play Videos", listOf("Always", "Wi-Fi only", "Never"), "Never")

    @Test
    fun weatherUnitsRowOpensItsModalAndShowsTheChoice() =
        choose("Weather Units", listOf("Fahrenheit", "Celsius"), "Celsius")
}
