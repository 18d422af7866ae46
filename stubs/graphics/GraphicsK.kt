// Stand-in for the UI graphics layer: a source of drawing.
package graphics

interface DrawSource
