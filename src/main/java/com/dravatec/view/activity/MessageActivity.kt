/*
 * Shows one message's details full-screen, taking the message id from its launch intent.
 */
package com.dravatec.view.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.dravatec.view.fragment.MessageDetailsFragment

class MessageActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the id extra is missing, 0 is used and passed to the fragment unchanged.
        val fragment = MessageDetailsFragment.getInstance(intent.getIntExtra(MessageDetailsFragment.TAG_MESSAGE_ID, 0))
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }
}
