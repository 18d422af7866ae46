// Stand-in for Crashlytics' HTTP request (holds its headers; sends nothing).
package http

class HttpRequest {
    @JvmField val headers = LinkedHashMap<String, String?>()
    fun header(name: String, value: String?): HttpRequest { headers[name] = value; return this }
}
