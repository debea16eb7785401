// Stand-in for the Mapbox Maps SDK's expression DSL (com.mapbox.maps.extension.style.expressions.dsl
// .generated, class ExpressionDslKt; the SDK is not served here): the interpolate builder function.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder().apply(block).build()
