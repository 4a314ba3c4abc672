/*
 * Builds the settings screen's rows into a LazyListScope in a fixed order. Some rows appear only
 * when a flag is set: two constructor flags, and the debug-mode flag read from the view model's
 * uiState. Most rows draw a prepared SettingsRowData. The video auto-play and weather-unit rows
 * instead read state from uiState and open their modal through it.
 */
package com.obdaro.android.mln.features.settings.views.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.obdaro.android.mln.R
import com.obdaro.android.mln.features.settings.viewmodel.SettingsViewModel
import com.obdaro.android.mln.features.settings.views.composables.model.SettingsRowData

/**
 * Content of the settings list: builds the rows shown in the settings LazyColumn.
 */
internal class SettingsLazyListContent(
    private val isCustomizeAlertsEnabled: Boolean,
    private val viewModel: SettingsViewModel,
    private val isCCPAEnabled: Boolean,
    private val pushSettingsRowData: SettingsRowData,
    private val customizeAlertsRowData: SettingsRowData,
    private val helpRowData: SettingsRowData,
    private val debugMenuRowData: SettingsRowData,
    private val feedbackRowData: SettingsRowData,
    private val privacyControlsData: SettingsRowData,
    private val privacyPolicyData: SettingsRowData,
    private val appVersionRowData: SettingsRowData,
) : (LazyListScope) -> Unit {
    /**
     * Each item call adds one row. With all three flags off there are five rows; with all on there
     * are ten.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Push settings and customize alerts are shown or hidden together, based on a flag fixed
        // when this object is created.
        if (isCustomizeAlertsEnabled) {
            lazyColumn.item {
                SettingsRowView(pushSettingsRowData)
            }
            lazyColumn.item {
                SettingsRowView(customizeAlertsRowData)
            }
        }
        lazyColumn.item {
            // The click lambda is remembered with viewModel as its key, so recompositions reuse it
            // while the view model is unchanged. A click only sets the modal-visible flag in
            // uiState.
            SettingsVideoAutoPlayRowView(
                stringResource(id = R.string.settings_auto_play_videos_title),
                viewModel.uiState.videoAutoPlayState,
                remember(viewModel) {
                    {
                        viewModel.uiState.setVideoAutoPlayModalVisible(true)
                    }
                },
            )
        }
        lazyColumn.item {
            SettingsWeatherUnitRowView(
                stringResource(id = R.string.settings_weather_units_title),
                viewModel.uiState.weatherUnitTypeSate,
                remember(viewModel) {
                    {
                        viewModel.uiState.setWeatherUnitModalVisible(true)
                    }
                },
            )
        }
        lazyColumn.item {
            SettingsRowView(helpRowData)
        }
        // Unlike the constructor flags, this is read from uiState each time the content runs, and
        // it adds both the debug menu and feedback rows.
        if (viewModel.uiState.isDebugModeEnabled) {
            lazyColumn.item {
                SettingsRowView(debugMenuRowData)
            }
            lazyColumn.item {
                SettingsRowView(feedbackRowData)
            }
        }
        if (isCCPAEnabled) {
            lazyColumn.item {
                SettingsRowView(privacyControlsData)
            }
        }
        lazyColumn.item {
            SettingsRowView(privacyPolicyData)
        }
        // The app version row always comes last.
        lazyColumn.item {
            SettingsRowView(appVersionRowData)
        }
    }
}
