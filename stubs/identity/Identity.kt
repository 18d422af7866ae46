// Stand-in for Play services' identity-credentials client, service proxy and callback binder.
package identity

import android.os.Binder
import android.os.IBinder
import com.google.android.gms.tasks.TaskCompletionSource

interface IdentityService

class IdentityServiceProxy(remote: IBinder) :
    binder.BaseProxy(remote, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService"), IdentityService

class IdentityClient(service: IdentityService) : gms.RemoteClient(service)

class CredentialCallback(@JvmField val kind: Int, @JvmField val completionSource: TaskCompletionSource<Any?>) : Binder()
