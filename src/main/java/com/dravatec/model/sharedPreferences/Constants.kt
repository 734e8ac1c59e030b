/*
 * Holds the date patterns that turn a stored message timestamp into its displayed form.
 */
package com.dravatec.model.sharedPreferences

object Constants {
    const val FORMAT_DATE_MESSAGE_FROM = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATE_MESSAGE_TO = "dd/MM/yyyy HH:mm"
}
