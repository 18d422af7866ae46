// Stand-in for the UI runtime's interaction source.
package interaction

open class InteractionTracker
