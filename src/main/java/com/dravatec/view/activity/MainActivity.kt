/*
 * Hosts the home fragment full-screen and opens web pages for it in WebActivity.
 */
package com.dravatec.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.dravatec.view.fragment.HomeFragment

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so after recreation a fresh HomeFragment replaces any
        // restored one.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
    }

    /**
     * The url and title extras are the keys WebActivity reads; url must be present there.
     */
    fun openWebActivity(url: String, title: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("url", url).putExtra("title", title))
    }
}
