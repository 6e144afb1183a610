package app.repository

import com.pritarel.tma.base.models.Resource

/** Lambdas that wrap their argument in a [Resource]. */
object ResourceWrapper {
    /**
     * All three lambdas are identical; each wraps value in a Resource.
     */
    val FIRST_WRAPPER = { value: un.p0_2 -> ei.h_2.a(Resource(value)) }
    val SECOND_WRAPPER = { value: un.p0_2 -> ei.h_2.a(Resource(value)) }
    val THIRD_WRAPPER = { value: un.p0_2 -> ei.h_2.a(Resource(value)) }
}
