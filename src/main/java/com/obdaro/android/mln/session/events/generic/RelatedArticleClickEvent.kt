/*
 * Records a navigation click on a related article, labelled as subcategory name slash label, and
 * also exposes it as a Firebase select-content event of the related-article type.
 */
package com.obdaro.android.mln.session.events.generic

import com.obdaro.android.mln.session.firebase.FirebaseEvents
import com.obdaro.mlndata.content.Subcategory
import org.threeten.bp.Instant

class RelatedArticleClickEvent(timestamp: Instant, subcat: Subcategory, label: String) :
    GenericRecordableEvent(timestamp, "Navigation", "Related Article Click", "${subcat.name}/$label"),
    FirebaseEvents.SelectContent {
    override val contentId = eventLabel
    override val contentName = eventLabel
    override val contentType = FirebaseEvents.SelectContent.Type.RELATED_ARTICLE
}
