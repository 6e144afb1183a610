/*
 * Extension helpers for building, counting, joining and copying sequences, each pulling elements
 * through the sequence's own iterator.
 */
package app.sequence

import android.support.v4.media.session.a_2
import androidx.core.view.e1_2
import app.collections.CollectionHelpers

fun Iterator<Any?>.asSequence(): Sequence<Any?> {
    return ConstrainedSequence(e1_2(this, 2))
}

/**
 * Returns the number of elements in this sequence.
 */
fun <T> Sequence<T>.count(): Int {
    var count = 0
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        iterator.next()
        // Int wraps to negative after Int.MAX_VALUE elements, which is reported as an overflow
        // instead of returning a wrong count.
        if (++count < 0) {
            CollectionHelpers.throwCountOverflow()
        }
    }
    return count
}

fun generateSequence(seed: Any?, nextFunction: (Any?) -> Any?): Sequence<Any?> =
    if (seed == null) EmptySequence else
        MappedSequence({ seed }, nextFunction, 1)

/** Joins the string forms of the elements, putting [separator] between them. */
fun <T> Sequence<T>.joinToString(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator precedes every element except the first, so a single element yields no
        // separator.
        if (++count > 1) builder.append(separator)
        a_2.a(builder, element, null)
    }
    builder.append("")
    return builder.toString()
}

fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()
    // Empty and one-element sequences return without building an ArrayList.
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return CollectionHelpers.singletonList(first)
    }
    val copy = ArrayList<T>()
    copy.add(first)
    while (iterator.hasNext()) {
        copy.add(iterator.next())
    }
    return copy
}
