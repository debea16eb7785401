// Stand-in for the Mapbox Maps SDK's style expressions (com.mapbox.maps.extension.style.expressions
// .generated.Expression and its builders; the SDK is not served here): builds an expression of the
// style specification and writes it as its JSON array, e.g.
// ["interpolate", ["linear"], ["zoom"], 0.0, 0.6, 20.0, 1.0].
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

class Expression private constructor(private val json: JsonArray) {

    fun toJson(): String = json.toString()

    /** Collects the operands of one expression, in the order they are given. */
    class ExpressionBuilder internal constructor() {
        internal val arguments = mutableListOf<JsonElement>()

        fun literal(value: Double) {
            arguments.add(JsonPrimitive(value))
        }
    }

    /** An "interpolate" expression: an interpolation type, an input and stops of (input, output). */
    class InterpolatorBuilder internal constructor() {
        private var type: JsonElement? = null
        private var input: JsonElement? = null
        private val stops = mutableListOf<Pair<Double, JsonElement>>()

        fun linear() {
            type = JsonArray().apply { add("linear") }
        }

        fun zoom() {
            input = JsonArray().apply { add("zoom") }
        }

        /** The block gives two literals: the stop's input, then its output. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            val stop = ExpressionBuilder().apply(block).arguments
            require(stop.size == 2) { "a stop takes an input and an output, not ${stop.size} values" }
            val at = stop[0].asDouble
            require(stops.isEmpty() || at > stops.last().first) { "stop inputs must rise: $at after ${stops.last().first}" }
            stops.add(at to stop[1])
        }

        internal fun build(): Expression {
            val json = JsonArray()
            json.add("interpolate")
            json.add(checkNotNull(type) { "interpolate needs an interpolation type" })
            json.add(checkNotNull(input) { "interpolate needs an input" })
            check(stops.isNotEmpty()) { "interpolate needs at least one stop" }
            stops.forEach { (at, output) ->
                json.add(JsonPrimitive(at))
                json.add(output)
            }
            return Expression(json)
        }
    }
}
