// Stand-in for the lazy-list item scope.
package lazy

class ItemListScope
