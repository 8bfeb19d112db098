/*
 * Turns a generator of one type into a generator of another type.
 */
package io.github.melnedex.satisfaketion.core

interface Mutator<R, RR> {
    fun mutate(generator: Generator<R>): Generator<RR>
}
