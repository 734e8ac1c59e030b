/*
 * Holds small view-visibility helpers and a date reformatter.
 */
package com.dravatec.extension

import android.view.View

import java.text.ParsePosition
import java.text.SimpleDateFormat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Parsing with a ParsePosition returns null instead of throwing, so a null or unparsable date
 * gives null. For example, "2026-12-16 09:05:00" read as yyyy-MM-dd HH:mm:ss and written as
 * dd/MM/yyyy HH:mm gives "16/12/2026 09:05".
 */
fun fromDateToDate(date: String?, fromFormat: String, toFormat: String): String? =
    date?.let { SimpleDateFormat(fromFormat).parse(it, ParsePosition(0)) }
        ?.let { SimpleDateFormat(toFormat).format(it) }
