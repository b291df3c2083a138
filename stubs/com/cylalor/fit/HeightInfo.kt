// Stand-in for the Google Fit sync library's height record (com.cylalor.fit), not served: height in cm and its time.
package com.cylalor.fit

data class HeightInfo(var height: Int = 0, var time: Long = 0L)
