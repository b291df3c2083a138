// Stand-in for the flag types of the Google measurement library (not served here).
package measurement

/** Supplies the value of one flag. */
interface FlagSupplier {
    fun zza(): Any
}

object FlagRegistry {
    /** The flags set from outside; none reach this build. */
    @JvmField
    val flags: Map<String, Any> = emptyMap()
}
