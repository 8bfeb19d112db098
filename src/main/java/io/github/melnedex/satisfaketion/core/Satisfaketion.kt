/*
 * Registry that maps classes to their fakers and produces instances by looking up the faker for a
 * reified type.
 */
package io.github.melnedex.satisfaketion.core

import kotlin.random.Random
import kotlin.reflect.KClass

class Satisfaketion(
    var random: Random = Random.Default,
    var fakes: Map<KClass<*>, Faker<*>> = emptyMap()
) {
    fun <T : Any> register(clazz: KClass<T>, faker: Faker<T>) {
        if (clazz in fakes) throw IllegalArgumentException("$clazz has already been registered")
        fakes = fakes + (clazz to faker)
    }

    fun <T : Any> register(clazz: KClass<T>, init: Faker<T>.() -> Unit) {
        val faker = Faker(clazz).apply(init)
        register(clazz, faker)
    }

    inline fun <reified T : Any> generate(): T {
        val faker = fakes[T::class]
            ?: throw IllegalStateException("No registered faker for ${T::class}")

        // T is erased at runtime, so this cast is unchecked; register keeps it sound by pairing
        // each class key with a Faker of that same class.
        return faker.generate() as T
    }
}
