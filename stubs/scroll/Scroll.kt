// Stand-in for the UI scroll orientation: the same axis as the project's own.
package scroll

typealias Axis = app.functions.Axis
