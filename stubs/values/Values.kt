// Stand-in for a runtime value object.
package values

class Value
