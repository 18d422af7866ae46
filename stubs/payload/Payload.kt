// Stand-in for a message payload type.
package payload

interface Payload
