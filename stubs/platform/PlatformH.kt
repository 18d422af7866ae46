// Stand-in for the UI platform's composition locals: density, font resolver and layout direction.
package platform

import compose.ProvidedLocal

object Locals {
    @JvmField val density = ProvidedLocal(null)
    @JvmField val fontResolver = ProvidedLocal(null)
    @JvmField val layoutDirection = ProvidedLocal(null)
}
