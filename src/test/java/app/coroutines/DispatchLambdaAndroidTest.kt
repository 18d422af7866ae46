package app.coroutines

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.CancellationSignal
import android.os.ResultReceiver
import android.view.View
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.fragment.app.l0_2
import androidx.lifecycle.d0_2
import authresults.SignInResult
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.OauthPrepane
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import composition.ComposeContext
import composition.MutableStateHolder
import lambdas.OneArgFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.SignInController
import tasks.IndexedTask

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun signInLaunchesTheHiddenActivityOrQueuesTheErrorUnlessCancelled() {
        val queued = ArrayList<Runnable>()
        val result = SignInResult(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        fun launch(context: Context, signal: CancellationSignal) =
            SignInController(context, ResultReceiver(null), queued::add).also { DispatchLambda(6, signal, it).invoke(result) }

        launch(app, CancellationSignal())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HiddenActivity::class.java.name, started.component!!.className)
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"))
        assertEquals(result.pendingIntent, started.getParcelableExtra<PendingIntent>("EXTRA_FLOW_PENDING_INTENT"))

        launch(app, CancellationSignal().apply { cancel() })
        assertNull(shadowOf(app).nextStartedActivity)

        val signal = CancellationSignal()
        var cancelWhileStarting = false
        val failing = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) {
                if (cancelWhileStarting) signal.cancel()
                throw IllegalStateException()
            }
        }
        val controller = launch(failing, signal)
        val task = queued.single() as IndexedTask
        assertSame(controller, task.target)
        assertEquals(3, task.index)
        cancelWhileStarting = true
        launch(failing, signal)
        assertEquals(1, queued.size)
    }

    @Test
    fun forwardsPassTheirValuesOnInOrder() {
        val config = GooglePayLauncher.Config()
        val state = FinancialConnectionsSheetState()
        val cases = listOf(
            listOf(11, TapToAddActivity(), View(app), object : ComposeContext {}),
            listOf(12, app, contexts.ExecutionContext(), CustomerEphemeralKey()),
            listOf(13, FinancialConnectionsSessionManifest(), SynchronizeSessionResponse(), state),
            listOf(14, FinancialConnectionsSheetActivityResult(), 5, state),
            listOf(15, OauthPrepane(), OneArgFunction { it }, lazy.ItemListScope()),
            listOf(16, platform.KeyboardHandle(), ConfirmVerification.OTPError(), "123"),
            listOf(17, MutableStateHolder(1), graphics.Graphic(), nodegraph.NodeDrawScope(drawing.CanvasScope(canvas.CanvasContext(ArrayList(), 0L)))),
            listOf(18, FinancialConnectionsSheetNativeComponent(), PartnerAuthViewModel.Args(), viewmodels.CreationArgs()),
            listOf(19, concurrency.TaskScope(), MutableStateHolder(2), units.SizeValue()),
            listOf(20, "id", FinancialConnectionsLiteViewModel(), FinancialConnectionsLiteViewModel.State()),
            listOf(21, FinancialConnectionsLiteRequestExecutor(), serialization.ResponseParser(), "{}"),
            listOf(22, d0_2(), MutableStateHolder(3), object : ComposeContext {}),
            listOf(23, FinancialConnectionsRequestExecutor(), serialization.ResponseParser(), "[]"),
            listOf(24, navigation.BackStackController(), MutableStateHolder(4), object : ComposeContext {}),
            listOf(25, OneArgFunction { it }, lambdas.TwoArgSuspendAction(), lazy.ItemListScope()),
            listOf(26, l0_2(), config, GooglePayEnvironment.Test),
            listOf(27, config, app, GooglePayEnvironment.Production),
            listOf(28, LinkComponent(), PaymentMethodMetadata(), LinkControllerInteractor.State()),
            listOf(-1, "key", LinkLaunchMode(), LinkControllerInteractor.State()),
        )
        for ((index, first, second, argument) in cases) {
            assertEquals("case $index", listOf(first, second, argument), DispatchLambda(index as Int, first, second).invoke(argument))
        }
    }
}
