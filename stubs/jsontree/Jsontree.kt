// Stand-in for the JSON library's element type.
package jsontree

open class JsonNode
