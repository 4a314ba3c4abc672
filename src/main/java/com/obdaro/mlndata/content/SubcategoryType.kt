/*
 * Three content kinds, each with a display name read through a static helper callable from Java.
 */
package com.obdaro.mlndata.content

enum class SubcategoryType(private val displayableName: String) {
    NEWS("News"), PHOTOS("Photos"), VIDEOS("Videos");

    companion object {
        @JvmStatic
        fun getDisplayableName(type: SubcategoryType) = type.displayableName
    }
}
