/*
 * Lists the three home layout types that can be selected.
 */
package com.dravatec.helpers

enum class HomeTypeEnum { NATIVE, SEMINATIVE, WEB }
