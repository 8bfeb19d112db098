/*
 * Helpers that fill string templates with random digits or letters, pick random list items and
 * chain mutators onto generators.
 */
package io.github.melnedex.satisfaketion.core

import kotlin.random.Random

/**
 * Each '#' becomes one digit from 0 to 9, so "##-#" might yield "07-3"; other characters pass
 * through.
 */
fun String.numerify(random: Random = Random): String =
    this.map { if (it == '#') random.nextInt(10).toString() else it.toString() }
        .joinToString("")

fun String.letterify(random: Random = Random, isUpper: Boolean = true): String =
    this.map { if (it == '?') random.nextLetter(isUpper).toString() else it.toString() }
        .joinToString("")

fun Random.nextLetter(upper: Boolean): Char =
    Alphabet.source.let { if (upper) it.uppercase() else it }[nextInt(Alphabet.source.length)]

/**
 * Throws on an empty list, because Random.nextInt rejects a bound of zero.
 */
fun <T> List<T>.nextItem(random: Random): T =
    this[random.nextInt(this.size)]

fun <T, TT> Generator<T>.mutate(mut: Mutator<T, TT>): Generator<TT> =
    mut.mutate(this)
