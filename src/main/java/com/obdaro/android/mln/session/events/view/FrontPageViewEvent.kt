/*
 * Declares a file-private title string for the front page screen.
 */
package com.obdaro.android.mln.session.events.view

private const val kScreenTitle = "front_page_screen"
