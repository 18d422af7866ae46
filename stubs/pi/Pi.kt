// Stand-in for the reflection library's class reference.
package pi

interface c_2 {
    val jClass: Class<*>
}
