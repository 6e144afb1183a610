/*
 * Defines ten zero-argument function objects, `FACTORY_0` to `FACTORY_9`, each carrying an id from
 * 0 to 9. All are built with arity 0, matching their `() -> Any?` type. `invoke` branches on the
 * id, but every branch, including the fallback, calls `a_2` and returns its result, so the
 * instances all behave the same.
 */
package app.repository

import gi.a_2
import kotlin.jvm.internal.Lambda

/**
 * `arity` is passed to the `Lambda` base class; every instance here uses 0.
 */
class FactoryLambda(arity: Int, val id: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        @JvmField
        val FACTORY_0 = FactoryLambda(0, 0)

        @JvmField
        val FACTORY_1 = FactoryLambda(0, 1)

        @JvmField
        val FACTORY_2 = FactoryLambda(0, 2)

        @JvmField
        val FACTORY_3 = FactoryLambda(0, 3)

        @JvmField
        val FACTORY_4 = FactoryLambda(0, 4)

        @JvmField
        val FACTORY_5 = FactoryLambda(0, 5)

        @JvmField
        val FACTORY_6 = FactoryLambda(0, 6)

        @JvmField
        val FACTORY_7 = FactoryLambda(0, 7)

        @JvmField
        val FACTORY_8 = FactoryLambda(0, 8)

        @JvmField
        val FACTORY_9 = FactoryLambda(0, 9)
    }

    override fun invoke(): Any? {
        // Branches are matched against the ids of the companion instances; an id outside 0 to 9
        // reaches the `else` branch.
        when (id) {
            FACTORY_1.id -> {
                return a_2()
            }
            FACTORY_2.id -> {
                return a_2()
            }
            FACTORY_3.id -> {
                return a_2()
            }
            FACTORY_4.id -> {
                return a_2()
            }
            FACTORY_5.id -> {
                return a_2()
            }
            FACTORY_6.id -> {
                return a_2()
            }
            FACTORY_7.id -> {
                return a_2()
            }
            FACTORY_8.id -> {
                return a_2()
            }
            FACTORY_9.id -> {
                return a_2()
            }
            FACTORY_0.id -> {
                return a_2()
            }
            else -> {
                return a_2()
            }
        }
    }
}
