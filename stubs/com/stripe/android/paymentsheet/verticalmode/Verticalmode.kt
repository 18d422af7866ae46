// Stand-in for the payment SDK's vertical-mode interactors; the payment SDK's bank form interactor; the payment SDK's manage screen content and a library lambda picked by kind: launching a task in a scope, a context-menu item's click (25: the item's onClick with the session; 26: a text classification's intent), or unregistering a layout consumer, or (29) the magnifier's inputs: the selection manager and the current size; the payment SDK's vertical-mode rows and embedded layout: their content passes on what it is given; the payment SDK's manage-screen interactor: combining hands the brands and text on as a pair.
package com.stripe.android.paymentsheet.verticalmode

import android.content.Context
import android.view.textclassifier.TextClassification
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import composition.ComposeContext
import functions.OneArgFunction
import functions.TwoArgSuspendAction
import functions.ZeroArgFunction
import menu.MenuItem
import scope.LayoutScope
import tasks.CoroutineHelpers
import tasks.Scope
import windowinfo.WindowTracker

interface DefaultVerticalModeFormInteractor {
    companion object {
        @JvmStatic fun a(i: DefaultVerticalModeFormInteractor?, p: Boolean?, n: com.stripe.android.paymentsheet.model.PaymentMethodIncentive?, m: Boolean?): Any = listOf(i, p, n, m)
    }
}

class SavedPaymentMethodConfirmInteractor {
    class Factory(@JvmField val coroutineScope: ui.CoroutineScope, @JvmField val paymentMethodMetadata: Any, @JvmField val stateHolder: Any, @JvmField val linkFormHelper: Any)
}

class BankFormInteractor

class ZeroArgLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ZeroArgFunction, () -> Any? {
    constructor(scope: Scope, task: TwoArgSuspendAction) : this(-1, scope, task)

    override fun invoke(): Any? = when (kind) {
        -1 -> CoroutineHelpers.launch(first as Scope, null, second as TwoArgSuspendAction, 0)
        25 -> ((first as MenuItem).onClick as OneArgFunction).invoke(second)
        26 -> (second as TextClassification).intent?.let { (first as Context).startActivity(it) }
        29 -> listOf(first, (second as composition.WritableValue).value)
        else -> (first as WindowTracker).backend.unregisterLayoutChangeCallback(second!!)
    }
}

object ManageScreenUIKt {
    @JvmStatic fun paymentMethodRow(method: Any?, onSelected: Any?, scope: Any?, composer: Any?, flags: Int?) = result.ScreenCalls.record("paymentMethodRow", method, onSelected, scope, composer, flags)
}

class CurrencyOption

object PaymentMethodEmbeddedLayoutUIKt {
    @JvmStatic fun x(a: PaymentSheet.Appearance.Embedded?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(a, s, c, f)
}

object PaymentMethodRowButtonKt {
    @JvmStatic fun r(a: PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(a, s, c, f)
}

object SavedPaymentMethodRowButtonKt {
    @JvmStatic fun a(m: DisplayableSavedPaymentMethod?, s: LayoutScope?, c: ComposeContext?, f: Int?): Any = listOf(m, s, c, f)
}

class DefaultManageScreenInteractor {
    companion object {
        @JvmStatic fun combinePaymentMethodsState(interactor: DefaultManageScreenInteractor, brands: List<CardBrand>, text: String): Any = Pair(brands, text)
    }
}
