// Stand-in for the activity-result caller and registrar types.
package results

interface ResultCaller
interface ResultRegistrar
