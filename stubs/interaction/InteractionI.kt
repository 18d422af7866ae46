// Stand-in for the UI interaction owners and sessions.
package interaction

class InteractionOwner

class InteractionSession
