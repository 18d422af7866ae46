// Stand-in for the serialization library's response parser.
package serialization

class ResponseParser
