/*
 * Draws the same "Done" label as the video autoplay variant, styled by kCustomDialogButtonStyle
 * with R.color.tintColor, and attaches no click handling.
 */
package com.obdaro.android.mln.features.settings.views.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.obdaro.android.mln.R
import com.obdaro.android.mln.utils.style.kCustomDialogButtonStyle

internal object SettingsWeatherUnitDoneButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Done",
            style = kCustomDialogButtonStyle(colorResource(R.color.tintColor))
        )
    }
}
