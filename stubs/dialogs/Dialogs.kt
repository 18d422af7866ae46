// Stand-in for the dialog host: requests shown are kept in order.
package dialogs

import dialogmodel.DialogRequest

class DialogHost {
    @JvmField val shown = ArrayList<DialogRequest>()
    fun show(request: DialogRequest) { shown.add(request) }
}
