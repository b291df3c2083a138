// Stand-in for the sample buffer of the ExoPlayer media library (not served here).
package buffer

class SampleBuffer {
    /** 4: the end of the stream. */
    var flags: Int = 0
}
