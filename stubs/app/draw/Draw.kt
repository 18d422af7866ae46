// Stand-in for the UI renderer's cache draw scope: holds the layout size, direction and density, and keeps the draw block it is given.
package app.draw

import lambdas.OneArgFunction
import units.Density

class CacheParams(private val size: Long, private val layoutDirection: Any?) {
    fun size() = size
    fun getLayoutDirection() = layoutDirection
}

class CacheDrawScope(@JvmField val cacheParams: CacheParams, private val density: Float) : Density {
    @JvmField var drawBlock: OneArgFunction? = null
    override fun density() = density
    /**
     * Returns nothing, whereas the library returns a draw result.
     */
    fun onDrawWithContent(block: OneArgFunction) { drawBlock = block }
}
