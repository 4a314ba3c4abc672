/*
 * Checks how each Firebase event kind maps to an event name and a function that fills parameters,
 * using anonymous implementations. The helper applies that function to an empty Bundle and reads
 * every key back, so each expected map must list exactly the parameters set. The last test checks
 * how long values are cut.
 */
package com.obdaro.android.mln.session.firebase

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseMapperTest {
    private fun map(event: FirebaseEvent): Pair<String, Map<String, Any?>> {
        val (name, params) = FirebaseMapper.mapEventToLogEvent(event)
        val bundle = Bundle().apply(params)
        return name to bundle.keySet().associateWith { bundle.get(it) }
    }

    /**
     * isJoining alone decides between join_group and leave_group; the group id is the same for
     * both.
     */
    private fun group(joining: Boolean) = object : FirebaseEvents.ChangeGroup {
        override val group = "Sports"
        override val isJoining = joining
    }

    @Test
    fun eachKindMapsToItsNameAndParams() {
        assertEquals("app_open" to mapOf("item_id" to "push", "item_name" to "article"),
            map(object : FirebaseEvents.AppOpen {
                override val openFromName = "push"
                override val openToName = "article"
            }))
        assertEquals("paywall_status" to mapOf("paywall_status" to "metered"),
            map(object : FirebaseEvents.Paywall { override val paywallStatus = "metered" }))
        assertEquals("join_group" to mapOf("group_id" to "Sports"), map(group(true)))
        assertEquals("leave_group" to mapOf("group_id" to "Sports"), map(group(false)))
        // Only the id is given; content_type news and method android are expected as fixed values.
        assertEquals("share" to mapOf("item_id" to "42", "content_type" to "news", "method" to "android"),
            map(object : FirebaseEvents.Share { override val shareId = "42" }))
        assertEquals("view_item" to mapOf("item_id" to "42", "item_name" to "Storm", "item_category" to "news", "content_type" to "video"),
            map(object : FirebaseEvents.ViewContent {
                override val contentId = "42"
                override val contentName = "Storm"
                // item_category is expected as news even though the type is VIDEO, which maps to
                // content_type video.
                override val contentType = FirebaseEvents.ViewContent.Type.VIDEO
            }))
        assertEquals("article_set_open" to mapOf("category" to "Local", "subcategory" to "Photos"),
            map(object : FirebaseEvents.ArticleSetOpen {
                override val categoryName = "Local"
                override val subcategoryName = "Photos"
            }))
    }

    @Test
    fun valuesOf100CharactersOrMoreAreCutTo99() {
        fun cut(value: String) = map(object : FirebaseEvents.Share { override val shareId = value }).second["item_id"]
        // A 100-character value is expected cut to 99 and a 99-character one kept whole, so 99
        // characters is the longest value kept.
        assertEquals("a".repeat(99), cut("a".repeat(100)))
        assertEquals("b".repeat(99), cut("b".repeat(99)))
    }
}
