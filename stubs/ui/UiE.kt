// Stand-in for the UI runtime's modifier and alignment types.
package ui

interface Modifier { companion object : Modifier }
interface HorizontalAlignment
interface VerticalAlignment

object Alignments {
    @JvmField val start = object : HorizontalAlignment {}
    @JvmField val top = object : VerticalAlignment {}
}
