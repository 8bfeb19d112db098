/*
 * Entry point that creates a registry with defaults and configures it through the block.
 */
@file:JvmName("SatisfaketionKt")

package io.github.melnedex.satisfaketion.core

fun satisfaketion(block: Satisfaketion.() -> Unit): Satisfaketion = Satisfaketion().apply(block)
