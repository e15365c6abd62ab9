// Stand-in for FlagDefaults, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object FlagDefaults {
    /** The default of a duration flag, as a boxed Duration. */
    @JvmStatic
    fun duration(value: Int, unit: DurationUnit, name: String): Any = value.toDuration(unit)
}
