// Stand-in for the Play services internal listener that is both connection callback and failure listener; Play services' remote-call interfaces.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.tasks.TaskCompletionSource

interface q : i_2, j_2

fun interface RemoteCall<A, R> { fun accept(client: A, source: TaskCompletionSource<R>) }

interface j_2 { fun accept(client: Any?, completion: Any?) }
