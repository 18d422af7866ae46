// Stand-in for the preferences store's protobuf runtime: its invalid-message exception.
package androidx.datastore.preferences.protobuf

class z_2(message: String?) : java.io.IOException(message)
