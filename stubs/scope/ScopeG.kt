// Stand-in for UI content scopes.
package scope

interface FormScope
interface LayoutScope
