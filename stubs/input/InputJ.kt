// Stand-in for the core library's platform input-content wrapper (holds the platform object).
package input

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class PlatformInputContent(uri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField val info = InputContentInfo(uri, description, linkUri)
}
