/*
 * Holds the settings screen's state in Compose state that recomposition follows. The two saved
 * choices are read from the preferences once, at construction. Each choose call writes the value
 * back before updating the state, while the two dialog flags live only in memory.
 */
package com.obdaro.android.mln.features.settings.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

private const val kVideoAutoPlay = "video_auto_play"
private const val kWeatherUnit = "weather_unit"

class SettingsViewModel(preferences: SharedPreferences) {
    val uiState = UiState(preferences)

    /**
     * Compose state of the settings screen; the two choices are kept in the preferences.
     */
    class UiState(private val preferences: SharedPreferences) {
        // When nothing is saved, the defaults are "Always" and "Fahrenheit", the first entry in
        // each dialog's list.
        var videoAutoPlayState by mutableStateOf(preferences.getString(kVideoAutoPlay, "Always")!!)
            private set
        var weatherUnitTypeSate by mutableStateOf(preferences.getString(kWeatherUnit, "Fahrenheit")!!)
            private set
        val isVideoAutoPlayModalVisible = mutableStateOf(false)
        val isWeatherUnitModalVisible = mutableStateOf(false)
        // It is read from the preferences on every access, so a flag written before the screen is
        // built takes effect.
        val isDebugModeEnabled: Boolean
            get() = preferences.getBoolean("debug_mode", false)

        fun setVideoAutoPlayModalVisible(visible: Boolean) {
            isVideoAutoPlayModalVisible.value = visible
        }

        fun setWeatherUnitModalVisible(visible: Boolean) {
            isWeatherUnitModalVisible.value = visible
        }

        fun chooseVideoAutoPlay(choice: String) {
            // apply updates the in-memory preferences at once, so a UiState made right after reads
            // the new choice back.
            preferences.edit().putString(kVideoAutoPlay, choice).apply()
            videoAutoPlayState = choice
        }

        fun chooseWeatherUnit(choice: String) {
            preferences.edit().putString(kWeatherUnit, choice).apply()
            weatherUnitTypeSate = choice
        }
    }
}
