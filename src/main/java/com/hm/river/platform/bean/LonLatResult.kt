/*
 * Bundles address components, a formatted address string and a location in one mutable record.
 */
package com.hm.river.platform.bean

data class LonLatResult(var addressComponent: AddressComponent,
                        var formatted_address: String,
                        var location: Location)
