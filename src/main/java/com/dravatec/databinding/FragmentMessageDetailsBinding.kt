/*
 * Inflates the message-details layout and exposes the text of its date and title TextViews as
 * plain properties, so assigning date or title writes straight into the view.
 */
package com.dravatec.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dravatec.R

class FragmentMessageDetailsBinding(val root: View) {

    /**
     * Each TextView is looked up once, when the binding is built, and the property then delegates
     * to that view's text, so the layout must contain both ids.
     */
    var date: CharSequence? by root.findViewById<TextView>(R.id.item_message_details_date)::text
    var title: CharSequence? by root.findViewById<TextView>(R.id.item_message_details_title)::text

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMessageDetailsBinding(inflater.inflate(R.layout.fragment_message_details, parent, attachToParent))
    }
}
