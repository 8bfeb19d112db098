/*
 * Source of values of type R, drawn by calling generate.
 */
package io.github.melnedex.satisfaketion.core

interface Generator<R> {
    fun generate(): R
}
