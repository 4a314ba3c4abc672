/*
 * Base of recorded events; each event carries the instant it happened.
 */
package com.obdaro.android.mln.session.events

import org.threeten.bp.Instant

abstract class Event(val timestamp: Instant)
