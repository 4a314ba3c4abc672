/*
 * A screen view event whose category is "View", whose action and label are the screen name, and
 * which has no value unless overridden.
 */
package com.obdaro.android.mln.session.events.view

import com.obdaro.android.mln.session.events.Event
import com.google.common.base.Optional
import org.threeten.bp.Instant

open class ViewEvent(timestamp: Instant, screenName: String) : Event(timestamp) {
    open val eventCategory: String = "View"
    open val eventAction: String = screenName
    open val eventLabel: String = screenName
    open val eventValue: Optional<Long> = Optional.absent()
}
