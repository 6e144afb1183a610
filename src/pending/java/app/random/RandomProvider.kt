/*
 * Supplies a Random by reading _random on every access and casting the value to Random.
 */
package app.random

import com.google.android.gms.common.api.internal.g1_2
import java.util.Random

internal class RandomProvider : RandomSource() {
    override val random: Random
        get() = _random.get() as Random

    private val _random = g1_2(7)
}
