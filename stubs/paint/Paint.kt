// Stand-in for the text runtime's typeface tracking: a chain of resolutions still in progress.
package paint

import font.TypefaceOutcome

class TypefaceLink(@JvmField val outcome: TypefaceOutcome, @JvmField val next: TypefaceLink?) {
    @JvmField val element: Any? = outcome.value
}

class TypefaceState(@JvmField val loader: Any) { @JvmField var cache: TypefaceLink? = null }
