// Stand-in for the view-compat autofill id wrapper.
package autofill

class AutofillIdWrapper(@JvmField val id: Any?)
