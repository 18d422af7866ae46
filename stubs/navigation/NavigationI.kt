// Stand-in for the navigation library's back-stack controller.
package navigation

class BackStackController
