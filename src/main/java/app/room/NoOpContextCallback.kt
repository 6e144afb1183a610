/*
 * A Context callback that ignores its argument and returns an empty list.
 */
package app.room

import android.content.Context

internal val NoOpContextCallback: (Context) -> List<Any> = { emptyList() }
