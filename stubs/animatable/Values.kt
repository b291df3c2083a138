// Stand-in for the animatable values of the animation library (lottie-like): the parsed values of one property.
package animatable

import android.graphics.PointF

class ColorValue(val kind: Int, val values: List<Int>)

class FloatValue(val values: List<Float>)

class IntValue(val values: List<Int>)

class PointValue(val values: List<PointF>)
