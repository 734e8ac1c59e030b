/*
 * Holds app-wide defaults; the home layout type defaults to NATIVE.
 */
package com.dravatec.helpers

object Constants {
    val defaultHomeType = HomeTypeEnum.NATIVE
}
