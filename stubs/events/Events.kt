// Stand-in for the lifecycle effect scope handed to a start effect.
package events

class EventSource
