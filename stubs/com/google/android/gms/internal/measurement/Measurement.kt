// Stand-in for the coroutine runtime's exception for a send to a closed channel.
package com.google.android.gms.internal.measurement

class ef_2(message: String) : IllegalStateException(message)
