/*
 * Marker type for session details that may be passed when a session starts.
 */
package com.obdaro.android.mln.session

interface ReadableSessionInfo
