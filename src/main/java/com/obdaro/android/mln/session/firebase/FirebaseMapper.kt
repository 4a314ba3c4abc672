/*
 * Turns the app's analytics events into Firebase event names and parameter bundles. The mapping
 * function returns the name together with a lambda, so the caller supplies the Bundle and applies
 * the lambda to it; nothing is logged here. Every string parameter goes through the customString
 * extension, which caps its length, while the scroll distance is stored as a long.
 */
package com.obdaro.android.mln.session.firebase

import android.os.Bundle

internal object FirebaseMapper {

    // Values of 100 characters or more are cut to their first 99 characters
    private fun Bundle.customString(key: String, value: String) {
        putString(key, if (value.length >= 100) value.subSequence(0, 99).toString() else value)
    }

    /**
     * Maps an event to its Firebase event name and a function that fills in its parameters
     */
    fun mapEventToLogEvent(event: FirebaseEvent): Pair<String, (Bundle) -> Unit> {
        // The when is the return value and has no else branch, so each FirebaseEvent subtype needs
        // its own branch here.
        return when (event) {
            is FirebaseEvents.SelectContent -> Pair("select_content") { bundle ->
                bundle.customString("item_id", event.contentId)
                bundle.customString("item_name", event.contentName)
                bundle.customString("content_type", event.contentType.name.lowercase())
            }
            is FirebaseEvents.Screen -> Pair("screen_view") { bundle ->
                bundle.customString("screen_name", event.screenName)
            }

            is FirebaseEvents.AppOpen -> Pair("app_open") { bundle ->
                bundle.customString("item_id", event.openFromName)
                // App opens reuse the item_id and item_name keys for the origin and destination
                // names.
                bundle.customString("item_name", event.openToName)
            }

            is FirebaseEvents.Paywall -> Pair("paywall_status") { bundle ->
                bundle.customString("paywall_status", event.paywallStatus)
            }

            is FirebaseEvents.ChangeGroup ->
                Pair(if (event.isJoining) "join_group" else "leave_group") { bundle ->
                    bundle.customString("group_id", event.group)
                }

            is FirebaseEvents.Share -> Pair("share") { bundle ->
                bundle.customString("item_id", event.shareId)
                // Every share sends these two fixed values, so only item_id varies between share
                // events.
                bundle.customString("content_type", "news")
                bundle.customString("method", "android")
            }

            is FirebaseEvents.ViewContent -> Pair("view_item") { bundle ->
                bundle.customString("item_id", event.contentId)
                bundle.customString("item_name", event.contentName)
                bundle.customString("item_category", event.contentCategory)
                bundle.customString("content_type", event.contentType.name.lowercase())
            }

            is FirebaseEvents.ScrollContent -> Pair("scroll_content") { bundle ->
                bundle.customString("item_id", event.contentId)
                bundle.customString("content_type", event.contentType.name.lowercase())
                // The distance skips the length cap because it is stored as a number with putLong.
                bundle.putLong("scroll_distance", event.distance)
            }
            is FirebaseEvents.ArticleSetOpen -> Pair("article_set_open") { bundle ->
                bundle.customString("category", event.categoryName)
                bundle.customString("subcategory", event.subcategoryName)
            }
        }
    }
}
