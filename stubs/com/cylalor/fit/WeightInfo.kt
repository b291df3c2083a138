// Stand-in for the Google Fit sync library's weight record (com.cylalor.fit), not served: weight in kg and its time.
package com.cylalor.fit

data class WeightInfo(var weight: Float = 0f, var time: Long = 0L)
