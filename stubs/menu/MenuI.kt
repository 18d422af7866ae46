// Stand-in for the text context-menu builder scope.
package menu

class MenuScope
