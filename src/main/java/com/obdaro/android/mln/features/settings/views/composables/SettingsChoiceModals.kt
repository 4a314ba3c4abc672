/*
 * Draws the two settings dialogs, each shown only while its flag in the shared UiState is true.
 * Both pass a fixed list of choices, the current value, the matching choose method and a close
 * action to one private dialog. That dialog draws a radio row per choice and a done row. Choosing
 * saves at once and leaves the dialog open; only the done row or a dismiss closes it.
 */
package com.obdaro.android.mln.features.settings.views.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.obdaro.android.mln.features.settings.viewmodel.SettingsViewModel

@Composable
internal fun SettingsVideoAutoPlayModal(uiState: SettingsViewModel.UiState) {
    // Reading .value subscribes this composable, so flipping the flag shows or hides the dialog on
    // the next recomposition.
    if (uiState.isVideoAutoPlayModalVisible.value) {
        SettingsChoiceModal(
            listOf("Always", "Wi-Fi only", "Never"),
            uiState.videoAutoPlayState,
            uiState::chooseVideoAutoPlay,
            { uiState.setVideoAutoPlayModalVisible(false) },
        ) { with(SettingsVideoAutoPlayDoneButton) { invoke() } }
    }
}

@Composable
internal fun SettingsWeatherUnitModal(uiState: SettingsViewModel.UiState) {
    if (uiState.isWeatherUnitModalVisible.value) {
        SettingsChoiceModal(
            listOf("Fahrenheit", "Celsius"),
            uiState.weatherUnitTypeSate,
            uiState::chooseWeatherUnit,
            { uiState.setWeatherUnitModalVisible(false) },
        ) { with(SettingsWeatherUnitDoneButton) { invoke() } }
    }
}

@Composable
private fun SettingsChoiceModal(
    choices: List<String>,
    current: String,
    choose: (String) -> Unit,
    close: () -> Unit,
    doneButton: @Composable RowScope.() -> Unit,
) {
    Dialog(onDismissRequest = close) {
        Surface {
            Column {
                // A row is marked only when its choice equals the current value exactly, so a
                // saved value outside the list leaves every row unmarked.
                choices.forEach { choice ->
                    Row(
                        Modifier.selectable(choice == current) { choose(choice) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio button takes no clicks of its own; the row's selectable
                        // modifier handles the tap and carries the selected state.
                        RadioButton(choice == current, onClick = null)
                        Text(choice, Modifier.padding(start = 8.dp))
                    }
                }
                // The done row calls the same close action that a dismiss uses.
                Row(Modifier.clickable(onClick = close).padding(16.dp), content = doneButton)
            }
        }
    }
}
