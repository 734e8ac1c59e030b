/*
 * Opens a fixed agenda page through WebActivity with a localized title, ignoring the intent's
 * extras.
 */
package com.dravatec.view.activity

import com.dravatec.R

class MyAgendaActivity : WebActivity() {

    override val pageUrl get() = "http://events.agency.example/index.php?controller=agenda"
    override val pageTitle get() = getString(R.string.mia_agenda)
}
