/*
 * Builds the bold, 16 sp text style for custom dialog buttons in the given color.
 */
package com.obdaro.android.mln.utils.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

fun kCustomDialogButtonStyle(color: Color) = TextStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
