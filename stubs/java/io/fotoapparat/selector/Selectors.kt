// Stand-in for the camera library io.fotoapparat 2.x (selector functions of io.fotoapparat.selector).
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Resolution

fun back(): Collection<LensPosition>.() -> LensPosition? = { firstOrNull { it == LensPosition.Back } }

fun front(): Collection<LensPosition>.() -> LensPosition? = { firstOrNull { it == LensPosition.Front } }

fun lowestResolution(): Iterable<Resolution>.() -> Resolution? = { minByOrNull { it.area } }
