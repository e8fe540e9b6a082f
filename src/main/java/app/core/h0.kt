// Kotlin's array iterator (kotlin.jvm.internal.ArrayIterator, made by its iterator(array)) under its short name.
package app.core

typealias h0 = Iterator<Any?>

fun h0(elements: Array<Any?>): h0 = kotlin.jvm.internal.iterator(elements)
