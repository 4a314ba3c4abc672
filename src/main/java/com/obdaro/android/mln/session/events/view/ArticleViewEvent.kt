/*
 * Declares a file-private tag string for the article screen.
 */
package com.obdaro.android.mln.session.events.view

private const val kArticleScreenTag = "article-screen"
