/*
 * Holds the lowercase letters a to z that random letter picking indexes into.
 */
package io.github.melnedex.satisfaketion.core

internal object Alphabet {
    const val source: String = "abcdefghijklmnopqrstuvwxyz"
}
