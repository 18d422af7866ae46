// Stand-in for the lazy list's item scope.
package lazy

interface ItemScope
