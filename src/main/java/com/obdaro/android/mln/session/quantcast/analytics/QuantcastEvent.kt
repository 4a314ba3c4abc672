/*
 * Events implementing this expose a navigation context string.
 */
package com.obdaro.android.mln.session.quantcast.analytics

interface QuantcastEvent {
    val navigationContextString: String
}
