/*
 * Runs a web search for the filter text carried in the launch intent.
 */
package com.dravatec.view.activity

import com.dravatec.R

import java.net.URLEncoder

class SearchActivity : WebActivity() {

    /**
     * A missing extra becomes an empty query. Form encoding turns "sala A&B" into "sala+A%26B".
     */
    override val pageUrl get() = "http://events2020.agency.example/?controller=search&q=" + URLEncoder.encode(intent.getStringExtra("filter string").orEmpty(), "UTF-8")
    override val pageTitle get() = getString(R.string.cerca)
}
