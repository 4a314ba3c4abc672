/*
 * Holds the title text of one settings list row.
 */
package com.obdaro.android.mln.features.settings.views.composables.model

data class SettingsRowData(val title: String)
