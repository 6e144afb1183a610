/*
 * Two suspend functions switch to the Main or IO dispatcher with an empty block; the third tests
 * for a positive count.
 */
package app.agent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun continuationLambdaZero() {
    withContext(Dispatchers.Main) {}
}

suspend fun continuationLambdaOne() {
    withContext(Dispatchers.IO) {}
}

suspend fun continuationLambdaTwo(count: Int): Boolean = count > 0
