// Stand-in for the payment SDK's card widgets: observing records the widget and its lifecycle owner on the view model.
package com.stripe.android.view

import androidx.lifecycle.LifecycleOwner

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
