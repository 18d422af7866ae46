// Stand-in for a library lambda: a context-menu click that runs its action, then the follow-up if any, then closes the session; a payment SDK lambda: the press effect whose disposal drops the held press; the payment SDK's auth activity starter host; the payment SDK's card widgets: observing records the widget and its lifecycle owner on the view model.
package com.stripe.android.view

import androidx.lifecycle.LifecycleOwner
import composition.WritableValue
import functions.OneArgFunction
import functions.ZeroArgFunction
import menu.MenuSession
import tasks.Disposable

class MenuClickAction(kind: Int, private val action: ZeroArgFunction, private val followUp: ZeroArgFunction?) : OneArgFunction {
    override fun invoke(a: Any?): Any? {
        action.invoke()
        followUp?.invoke()
        (a as MenuSession).close()
        return Unit
    }
}

class LambdaAdapter(kind: Int, private val state: WritableValue, private val source: Any?) : OneArgFunction {
    override fun invoke(a: Any?): Any? = Disposable { state.value = null }
}

class AuthActivityStarterHost

class CardWidgetViewModel {
    @JvmField val observers = ArrayList<Pair<Any, LifecycleOwner>>()
}

class CardFormView {
    companion object { @JvmStatic fun observeViewModel(v: CardFormView, o: LifecycleOwner, vm: CardWidgetViewModel) { vm.observers += v to o } }
}

class CardInputWidget {
    companion object { @JvmStatic fun observeViewModel(v: CardInputWidget, o: LifecycleOwner, vm: CardWidgetViewModel) { vm.observers += v to o } }
}

class CardMultilineWidget {
    companion object { @JvmStatic fun observeViewModel(v: CardMultilineWidget, o: LifecycleOwner, vm: CardWidgetViewModel) { vm.observers += v to o } }
}

class CardNumberEditText {
    companion object { @JvmStatic fun observeViewModel(v: CardNumberEditText, o: LifecycleOwner, vm: CardWidgetViewModel) { vm.observers += v to o } }
}
