// Stand-in for the UI runtime's interaction source; the UI interaction owners and sessions.
package interaction

open class InteractionTracker

class InteractionOwner

class InteractionSession
