/*
 * Holds one stored message row; every field except the id may be null.
 */
package com.dravatec.model.entity

data class Message(val messageId: Int, val messageDate: String?, val messageTitleIt: String?, val messageIt: String?)
