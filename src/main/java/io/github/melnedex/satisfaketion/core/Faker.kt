/*
 * Builds instances of a class by calling its primary constructor with values from generators
 * stored per constructor parameter. The property invoke operator matches a property to the
 * same-named parameter and stores its generator. generate then draws one value for each stored
 * parameter and calls the constructor by name.
 */
package io.github.melnedex.satisfaketion.core

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.full.primaryConstructor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Faker<T : Any>(private val clazz: KClass<T>) {
    private val logger: Logger = LoggerFactory.getLogger(javaClass)
    /**
     * Replaced with a new map on each registration rather than mutated; keys are primary
     * constructor parameters.
     */
    private var propertyMap: Map<KParameter, Generator<*>> = emptyMap()

    companion object {
        inline operator fun <reified T : Any> invoke(init: Faker<T>.() -> Unit): Faker<T> = Faker(T::class).apply(init)
    }

    fun generate(): T {
        val constructor = clazz.primaryConstructor
            ?: throw IllegalStateException("$clazz does not have a primary constructor, cannot generate")

        val generatedParams = propertyMap.mapValues { (_, gen) ->
            gen.generate()
        }

        // Any parameter with no registered generator must have a default value, or callBy throws.
        return constructor.callBy(generatedParams)
    }

    operator fun <R> invoke(property: KProperty1<T, R>, init: R?.() -> Generator<R>) {
        logger.debug("Look ma I'm in a property 🤠")

        val param = clazz.primaryConstructor?.parameters?.firstOrNull { it.name == property.name }
            ?: throw IllegalStateException("Unable to match ${property.name} to a parameter for $clazz")

        if (param in propertyMap) throw IllegalArgumentException("${param.name} has already been registered")

        // The init block runs with a null receiver, so it cannot read an existing value.
        val generator = init(null)

        propertyMap = propertyMap + (param to generator)
    }
}
