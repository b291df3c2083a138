package com.zj.lib.reminder.fcm

/** One reminder that the push server is asked to send at pushTime. */
data class FCMessage(val id: Int, val type: Int, val action: String, val pushTime: Long)
