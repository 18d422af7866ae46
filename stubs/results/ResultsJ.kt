// Stand-in for the profile installer's result callback.
package results

interface ResultCallback { fun reportResult(i: Int, data: Any?) }
