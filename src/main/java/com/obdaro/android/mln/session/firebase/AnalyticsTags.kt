/*
 * Collects the Firebase parameter and user-property keys used by the analytics code.
 */
package com.obdaro.android.mln.session.firebase

internal object AnalyticsTags{
    const val kPaywall = "paywall_status"
    /**
     * Same string as kPaywall, so both constants name one parameter.
     */
    const val kPaywallStatus = "paywall_status"
    const val kAppName = "app_name"
    const val kAppId = "app_id"

    const val kLeaveGroup = "leave_group"
    const val kScrollContent = "scroll_content"

    const val kArticleSetOpen = "article_set_open"
    const val kCategory = "category"
    const val kSubcategory = "subcategory"
    const val kScrollDistance = "scroll_distance"


}
