// Stand-in for the preferences store's protobuf runtime: its invalid-message exception.
package androidx.datastore.preferences.protobuf

class InvalidProtocolBufferException(message: String?) : java.io.IOException(message)
