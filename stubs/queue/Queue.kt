// Stand-in for the Flutter embedding's task-queue token.
package queue

class QueueToken(@JvmField val kind: Int)
