// Stand-in for the bring-into-view request queue.
package requests

class RequestQueue {
    @JvmField val items = collections.ItemVector()
}
