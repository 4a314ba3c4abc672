/*
 * Builds the settings screen. Flags come from resources and saved choices come through a view
 * model backed by the private "settings" preferences. Both go with one titled row per entry to a
 * list builder, and the list is shown together with two choice dialogs that appear only while the
 * view model's state says so.
 */
package com.obdaro.android.mln.features.settings

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import com.obdaro.android.mln.R
import com.obdaro.android.mln.features.settings.viewmodel.SettingsViewModel
import com.obdaro.android.mln.features.settings.views.composables.SettingsLazyListContent
import com.obdaro.android.mln.features.settings.views.composables.SettingsVideoAutoPlayModal
import com.obdaro.android.mln.features.settings.views.composables.SettingsWeatherUnitModal
import com.obdaro.android.mln.features.settings.views.composables.model.SettingsRowData

class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list and both dialogs are given the same UiState. The view model is made anew on
        // each onCreate, so only what the preferences hold survives a recreation; open dialogs do
        // not.
        val viewModel = SettingsViewModel(getSharedPreferences("settings", MODE_PRIVATE))
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        val content = SettingsLazyListContent(
            resources.getBoolean(R.bool.customize_alerts_enabled),
            viewModel,
            resources.getBoolean(R.bool.ccpa_enabled),
            row(R.string.settings_push_title),
            row(R.string.settings_customize_alerts_title),
            row(R.string.settings_help_title),
            row(R.string.settings_debug_menu_title),
            row(R.string.settings_feedback_title),
            row(R.string.settings_privacy_controls_title),
            row(R.string.settings_privacy_policy_title),
            SettingsRowData(getString(R.string.settings_app_version_title, version)),
        )
        // The dialogs sit in the same content as the list and draw nothing until their flag turns
        // true.
        setContent {
            LazyColumn(content = content)
            SettingsVideoAutoPlayModal(viewModel.uiState)
            SettingsWeatherUnitModal(viewModel.uiState)
        }
    }

    private fun row(title: Int) = SettingsRowData(getString(title))
}
