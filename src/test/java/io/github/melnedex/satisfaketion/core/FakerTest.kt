/*
 * Tests Faker, which builds instances of a class from generators set per property, and the
 * satisfaketion registry, which maps classes to fakers. The gen helper wraps a lambda as a
 * Generator that runs the lambda again on each generate call. Properties with no generator keep
 * their constructor defaults, so age stays 7.
 */
package io.github.melnedex.satisfaketion.core

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

data class Person(val name: String, val age: Int = 7) {
    val upper: String get() = name.uppercase()
}

data class Pet(val kind: String)

interface Shape

fun <R> gen(block: () -> R): Generator<R> = object : Generator<R> {
    override fun generate() = block()
}

class FakerTest {
    /**
     * Each test expects count to start at 0; for example, the registry test expects p0.
     */
    private var count = 0
    /**
     * The post-increment builds the name before it bumps count, so the first call gives "p0" and
     * the second gives "p1".
     */
    private val personFaker = Faker<Person> { invoke(Person::name) { gen { "p${count++}" } } }

    @Test
    fun `generate gives a new instance with fresh values and keeps defaults`() {
        val first = personFaker.generate()
        val second = personFaker.generate()
        assertEquals(Person("p0", 7), first)
        assertEquals(Person("p1", 7), second)
        assertNotEquals(first, second)
    }

    @Test
    fun `faker refuses unknown or repeated properties and classes with no constructor`() {
        // upper is a computed getter and not a constructor parameter, so setting it throws
        // IllegalStateException. Setting name a second time throws IllegalArgumentException.
        assertFailsWith<IllegalStateException> { personFaker(Person::upper) { gen { "X" } } }
        assertFailsWith<IllegalArgumentException> { personFaker(Person::name) { gen { "again" } } }
        assertFailsWith<IllegalStateException> { Faker(Shape::class).generate() }
    }

    @Test
    fun `registry generates from the faker registered for the class`() {
        val fakes = satisfaketion {
            register(Person::class, personFaker)
            register(Pet::class) { invoke(Pet::kind) { gen { "cat" } } }
        }
        assertEquals(Person("p0"), fakes.generate<Person>())
        assertEquals(Pet("cat"), fakes.generate<Pet>())
    }

    @Test
    fun `registry refuses a second registration and unregistered classes`() {
        val fakes = satisfaketion { register(Pet::class) { invoke(Pet::kind) { gen { "cat" } } } }
        // The refused second registration keeps the first faker, so the next line still gets
        // "cat".
        assertFailsWith<IllegalArgumentException> { fakes.register(Pet::class) { invoke(Pet::kind) { gen { "dog" } } } }
        assertEquals(Pet("cat"), fakes.generate<Pet>())
        assertFailsWith<IllegalStateException> { fakes.generate<Person>() }
    }
}
