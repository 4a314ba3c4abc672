/*
 * Checks that an image screen event builds its screen name from category, subcategory and a fixed
 * suffix, and reports that name as its navigation context.
 */
package com.obdaro.android.mln.session.events.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant

class ImageScreenEventTest {
    @Test
    fun quantcastNavigationContextIsTheScreenName() {
        val event = ImageScreenEvent(Instant.now(), "Local", "Photos")
        assertEquals("Local - Photos - image_viewer_screen", event.screenName)
        assertEquals(event.screenName, event.navigationContextString)
    }
}
