/*
 * An event described by free category, action and label strings; subclasses may extend it.
 */
package com.obdaro.android.mln.session.events.generic

import com.obdaro.android.mln.session.events.Event
import org.threeten.bp.Instant

open class GenericRecordableEvent(
    timestamp: Instant,
    val eventCategory: String,
    val eventAction: String,
    val eventLabel: String,
) : Event(timestamp)
