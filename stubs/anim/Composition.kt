// Stand-in for the composition (the parsed animation) of the animation library (lottie-like).
package anim

class Composition {
    /** How many values were parsed into it. */
    var valueCount: Int = 0
}
