// Stand-in for the Firebase auth entry point: one instance per app, records custom-token sign-ins.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseAuth(@JvmField val a: Any?) {
    @JvmField val customTokens = ArrayList<String?>()
    fun k(token: String?, tenant: String?): Task<Any?> { customTokens.add(token); return TaskCompletionSource<Any?>().task }
    companion object {
        private val byApp = HashMap<Any?, FirebaseAuth>()
        @JvmStatic fun getInstance(app: Any?): FirebaseAuth = byApp.getOrPut(app) { FirebaseAuth(app) }
    }
}
