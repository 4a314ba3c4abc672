/*
 * Sealed marker; only types in this module's package can implement it.
 */
package com.obdaro.android.mln.session.firebase

sealed interface FirebaseEvent
