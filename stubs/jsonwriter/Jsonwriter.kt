// Stand-in for the JSON library's tree encoder: a tag stack and the elements put under tags.
package jsonwriter

import jsontree.JsonNode

class TreeEncoder {
    @JvmField val tagStack = ArrayList<String>()
    @JvmField val content = LinkedHashMap<String, JsonNode>()
    fun putElement(key: String, element: JsonNode) { content[key] = element }
}
