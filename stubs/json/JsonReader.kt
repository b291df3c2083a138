// Stand-in for the JSON readers of the animation library (lottie-like) whose parsers AppHelper merged in.
package json

import java.io.Reader

/** Reads JSON values one at a time from [reader]. */
open class JsonReader(reader: Reader) {
    val json = android.util.JsonReader(reader)

    fun nextDouble(): Double = json.nextDouble()

    fun isArrayNext(): Boolean = json.peek() == android.util.JsonToken.BEGIN_ARRAY
}

class BufferedJsonReader(reader: Reader) : JsonReader(reader.buffered())
