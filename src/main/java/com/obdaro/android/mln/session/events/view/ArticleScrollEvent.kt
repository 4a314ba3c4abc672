/*
 * Records how far an article was scrolled, both as a generic navigation event with the scroll
 * count as its value and as a Firebase scroll-content event.
 */
package com.obdaro.android.mln.session.events.view

import com.obdaro.android.mln.session.firebase.FirebaseEvents
import com.obdaro.mlndata.content.SubcategoryType
import com.google.common.base.Optional
import org.threeten.bp.Instant

class ArticleScrollEvent(timestamp: Instant, type: SubcategoryType, name: String, private val scrollCount: Long) :
    ViewEvent(timestamp, "Scrollable Article"),
    FirebaseEvents.ScrollContent {

    /**
     * Built once at construction, e.g. a type shown as "Sports" and name "Storm" give
     * "Sports/Storm", shared by the label and content id.
     */
    private val label = SubcategoryType.getDisplayableName(type) + "/" + name

    override val eventAction: String
        get() = "Scrolled Article"
    override val eventCategory: String
        get() = "Navigation"
    override val eventLabel: String
        get() = label
    /**
     * The same scroll count also feeds the Firebase distance below.
     */
    override val eventValue: Optional<Long>
        get() = Optional.of(scrollCount)
    override val contentId = label
    override val contentType = FirebaseEvents.ScrollContent.Type.ARTICLE
    override val distance = scrollCount
}
