// Stand-in for a map entry type.
package entries

open class Entry
