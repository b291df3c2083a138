// Stand-in for the colour parser of the animation library (lottie-like).
package palette

import android.graphics.Color
import json.JsonReader
import parser.ValueParser

/** Reads a colour written as [r, g, b] or [r, g, b, a], each from 0 to 1 (or 0 to 255). */
class ColorValueParser : ValueParser<Int> {
    override fun parse(reader: JsonReader, scale: Float): Int {
        val parts = ArrayList<Double>()
        reader.json.beginArray()
        while (reader.json.hasNext()) {
            parts.add(reader.nextDouble())
        }
        reader.json.endArray()
        while (parts.size < 4) {
            parts.add(1.0)
        }
        val factor = if (parts.take(4).all { it <= 1.0 }) 255.0 else 1.0
        val c = parts.map { (it * factor).toInt() }
        return Color.argb(c[3], c[0], c[1], c[2])
    }

    companion object {
        @JvmField
        val INSTANCE = ColorValueParser()
    }
}
