package com.obdaro.android.mln.session.events.view

/**
 * Same text as the screen string passed to ViewEvent above, but file-private.
 */
private const val kScreenTitle = "image_viewer_screen"
