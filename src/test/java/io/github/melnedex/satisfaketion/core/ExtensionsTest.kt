/*
 * Tests the string and random helpers: numerify and letterify fill placeholder characters,
 * nextItem and nextLetter draw from a list or an alphabet, and mutate turns one generator into
 * another. Each check uses regexes or sets, so random output can be checked without fixed values.
 */
package io.github.melnedex.satisfaketion.core

import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ExtensionsTest {
    @Test
    fun `numerify and letterify fill their placeholders and keep the rest`() {
        // Only '#' becomes a digit here; the trailing '?' must stay literal, so the pattern
        // escapes it.
        assertTrue(Regex("\\d\\d-x\\d\\?").matches("##-x#?".numerify()))
        // letterify fills '?' with uppercase letters by default and leaves '#' untouched.
        assertTrue(Regex("[A-Z]{2}-#").matches("??-#".letterify()))
        assertTrue(Regex("[a-z]{3}").matches("???".letterify(isUpper = false)))
    }

    @Test
    fun `random picks come from the list or the whole alphabet in the asked case`() {
        val random = Random(1)
        val items = listOf("a", "b", "c")
        assertTrue(items.nextItem(random) in items)
        assertFailsWith<IllegalArgumentException> { emptyList<String>().nextItem(random) }
        // The test expects 500 draws with seed 1 to hit all 26 letters and nothing outside the
        // range.
        assertEquals(('a'..'z').toSet(), List(500) { random.nextLetter(false) }.toSet())
        assertEquals(('A'..'Z').toSet(), List(500) { random.nextLetter(true) }.toSet())
    }

    @Test
    fun `mutate turns a generator into one of another type`() {
        val length = object : Mutator<String, Int> {
            override fun mutate(generator: Generator<String>) = gen { generator.generate().length }
        }
        var word = "ab"
        // Each generate reads word and then appends "c", so the lengths come out as 2 and then 3.
        // This shows that mutate calls the source generator on every generate.
        val lengths = gen { word.also { word += "c" } }.mutate(length)
        assertEquals(listOf(2, 3), List(2) { lengths.generate() })
    }
}
