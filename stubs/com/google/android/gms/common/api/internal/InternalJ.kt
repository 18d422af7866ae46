// Stand-in for Play services' remote-call interfaces.
package com.google.android.gms.common.api.internal

import com.google.android.gms.tasks.TaskCompletionSource

fun interface RemoteCall<A, R> { fun accept(client: A, source: TaskCompletionSource<R>) }

interface j_2 { fun accept(client: Any?, completion: Any?) }
