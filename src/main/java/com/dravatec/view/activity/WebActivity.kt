/*
 * Shows one page in a full-screen WebView. The title and URL come from the intent unless a
 * subclass overrides pageUrl and pageTitle.
 */
package com.dravatec.view.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

open class WebActivity : Activity() {

    /**
     * Throws if the intent has no url extra; it is read in onCreate, after the intent is
     * available.
     */
    open val pageUrl get() = intent.getStringExtra("url")!!
    open val pageTitle get() = intent.getStringExtra("title")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = pageTitle
        setContentView(WebView(this).apply { loadUrl(pageUrl) })
    }
}
