/*
 * Marks a view of the image viewer screen, reported to Firebase as a screen and to Quantcast with
 * the identical screen name.
 */
package com.obdaro.android.mln.session.events.view

import com.obdaro.android.mln.session.firebase.FirebaseEvents
import com.obdaro.android.mln.session.quantcast.analytics.QuantcastEvent
import org.threeten.bp.Instant

class ImageScreenEvent(timestamp: Instant, private val categoryName: String, private val subcategoryName: String):
        ViewEvent(timestamp, "image_viewer_screen"),
        FirebaseEvents.Screen,
        QuantcastEvent {

    /**
     * For category "Sports" and subcategory "Local" this yields "Sports - Local -
     * image_viewer_screen".
     */
    override val screenName: String
        get() = "$categoryName - $subcategoryName - image_viewer_screen"

    override val navigationContextString: String
        get() = screenName
}

private const val kScreenTitle = "image_viewer_screen"
