// Stand-in for the Play services internal listener that is both connection callback and failure listener; Play services' remote-call interfaces.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.TaskCompletionSource

interface q : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener

fun interface RemoteCall<A, R> { fun accept(client: A, source: TaskCompletionSource<R>) }

interface j_2 { fun accept(client: Any?, completion: Any?) }
