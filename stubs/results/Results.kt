// Stand-in for the result callbacks that share this name: the platform channel's (success, error) and the profile installer's (reportResult); an implementer overrides the ones it answers; the activity-result caller and registrar types.
package results

interface ResultCallback {
    fun success(result: Any?) {}
    fun error(details: Any?, message: String?) {}
    fun reportResult(code: Int, data: Any?) {}
}

interface ResultCaller
interface ResultRegistrar
