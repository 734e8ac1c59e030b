/*
 * Wraps the inflated home layout so callers get its root view. inflate passes parent and
 * attachToParent straight to LayoutInflater, so the caller decides whether to attach.
 */
package com.dravatec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dravatec.R

class FragmentHomeBinding(val root: View) {

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
