/*
 * Draws the settings list rows. One is a plain full-width title row. The other is a clickable row
 * with the title at the start and the current choice at the end, shared by the auto-play and
 * weather unit entries.
 */
package com.obdaro.android.mln.features.settings.views.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdaro.android.mln.features.settings.views.composables.model.SettingsRowData

private val kRowModifier = Modifier.fillMaxWidth().padding(16.dp)

@Composable
internal fun SettingsRowView(rowData: SettingsRowData) {
    Text(rowData.title, kRowModifier)
}

@Composable
internal fun SettingsVideoAutoPlayRowView(title: String, choice: String, onClick: () -> Unit) =
    SettingsChoiceRowView(title, choice, onClick)

@Composable
internal fun SettingsWeatherUnitRowView(title: String, choice: String, onClick: () -> Unit) =
    SettingsChoiceRowView(title, choice, onClick)

@Composable
private fun SettingsChoiceRowView(title: String, choice: String, onClick: () -> Unit) {
    // clickable comes before the shared padding, so the whole padded row takes the tap, not only
    // its texts.
    Row(Modifier.clickable(onClick = onClick).then(kRowModifier), Arrangement.SpaceBetween) {
        Text(title)
        Text(choice)
    }
}
