// Stand-in for the value and keyframe parsers of the animation library (lottie-like) that AppHelper merged in.
package parser

import android.graphics.PointF
import anim.Composition
import json.JsonReader

/** Reads one value, scaled by [scale]. */
interface ValueParser<V> {
    fun parse(reader: JsonReader, scale: Float): V
}

object JsonValues {
    @JvmStatic
    fun readFloat(reader: JsonReader): Float = reader.nextDouble().toFloat()
}

/** Reads a point written as [x, y]. */
class PointValueParser : ValueParser<PointF> {
    override fun parse(reader: JsonReader, scale: Float): PointF {
        reader.json.beginArray()
        val x = JsonValues.readFloat(reader) * scale
        val y = JsonValues.readFloat(reader) * scale
        while (reader.json.hasNext()) {
            reader.json.skipValue()
        }
        reader.json.endArray()
        return PointF(x, y)
    }

    companion object {
        @JvmField
        val INSTANCE = PointValueParser()
    }
}

object KeyframeListParser {
    /** Reads a list of values, or a single value as a list of one; a point value is an array itself. */
    @JvmStatic
    fun <V> parse(reader: JsonReader, composition: Composition, scale: Float, parser: ValueParser<V>, isPoint: Boolean): List<V> {
        val values = ArrayList<V>()
        if (!isPoint && reader.isArrayNext()) {
            reader.json.beginArray()
            while (reader.json.hasNext()) {
                values.add(parser.parse(reader, scale))
            }
            reader.json.endArray()
        } else {
            values.add(parser.parse(reader, scale))
        }
        composition.valueCount += values.size
        return values
    }
}
