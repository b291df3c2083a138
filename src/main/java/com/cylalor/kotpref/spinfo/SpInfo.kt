/*
 * Serializable holder pairing a value with its update time, defaulting to zero.
 */
package com.cylalor.kotpref.spinfo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpInfo<T>(
    var value: T,
    var updateTime: Long = 0
) : Serializable {
}
