// Stand-in for Crashlytics' HTTP response (status code and body).
package responses

class HttpResult(@JvmField val code: Int, @JvmField val body: String?)
