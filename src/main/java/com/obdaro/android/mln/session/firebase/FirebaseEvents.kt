/*
 * Groups the Firebase event shapes. Each nested interface extends the sealed FirebaseEvent marker,
 * so an event class opts into Firebase logging by implementing one or more of them and supplying
 * their fields.
 */
package com.obdaro.android.mln.session.firebase

object FirebaseEvents {
    interface Screen : FirebaseEvent {
        val screenName: String
    }

    interface AppOpen : FirebaseEvent {
        val openFromName: String
        val openToName: String
    }

    interface Paywall : FirebaseEvent {
        val paywallStatus: String
    }

    interface ChangeGroup : FirebaseEvent {
        val group: String
        /**
         * One interface covers both joining and leaving a group.
         */
        val isJoining: Boolean
    }

    interface Share : FirebaseEvent {
        val shareId: String
    }

    interface ViewContent : FirebaseEvent {
        enum class Type { ARTICLE, AUDIO, IMAGE, VIDEO, WEB }
        /**
         * Defaults to the news value unless an implementer overrides it.
         */
        val contentCategory: String
            get() = AnalyticsValues.kNews

        val contentId: String
        val contentName: String
        val contentType: Type
    }

    interface SelectContent : FirebaseEvent {
        enum class Type { WEATHER, CATEGORY, SUBCATEGORY, RELATED_ARTICLE }
        val contentId: String
        val contentName: String
        val contentType: Type
    }

    interface ScrollContent : FirebaseEvent {
        enum class Type { STREAM, ARTICLE}
        val contentId: String
        val contentType: ScrollContent.Type
        /**
         * Article scroll events fill this from their scroll count.
         */
        val distance: Long

    }

    interface ArticleSetOpen : FirebaseEvent {
        val categoryName: String
        val subcategoryName: String
    }
}
