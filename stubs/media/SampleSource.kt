// Stand-in for the sample stream of the ExoPlayer media library (not served here).
package media

import buffer.SampleBuffer

interface SampleSource {
    val isEnabled: Boolean

    fun release()

    /** Reads a sample into [buffer]; gives how it went (-4: a buffer was read, -3: nothing). */
    fun readData(dispatcher: Any, buffer: SampleBuffer, flags: Int): Int

    fun skipData(position: Long): Int
}
