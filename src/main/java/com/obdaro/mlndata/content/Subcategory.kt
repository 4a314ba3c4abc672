/*
 * A content subcategory identified only by its name.
 */
package com.obdaro.mlndata.content

data class Subcategory(val name: String)
