// Stand-in for the data encoder of an image-loading library (Glide-like).
package encode

import java.io.BufferedOutputStream

interface DataEncoder {
    /** Writes [data] to [stream]; false when it did not. */
    fun encode(data: Any, stream: BufferedOutputStream): Boolean

    val id: String
}
