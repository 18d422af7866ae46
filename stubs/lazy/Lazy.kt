// Stand-in for the lazy list's item scope; the lazy-list item scope.
package lazy

interface ItemScope

class ItemListScope
