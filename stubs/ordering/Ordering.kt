// Stand-in for the collections library's orderings: natural order and a collection that carries its comparator.
package ordering

import com.google.common.collect.Ordering

object NaturalOrdering { @JvmField val instance: Comparator<*> = Ordering.natural<Comparable<Any>>() }

interface SortedCollection { val comparator: Comparator<*>? }
