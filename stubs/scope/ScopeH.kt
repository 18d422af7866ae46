// Stand-in for the UI scaffold content scope.
package scope

interface ContentScope
