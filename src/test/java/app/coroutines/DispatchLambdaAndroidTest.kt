/*
 * Robolectric tests for DispatchLambda, which is built from a case number and two captured values
 * and then invoked with one argument. The first test drives case 6, which starts the sign-in
 * result's pending intent through HiddenActivity. That case skips the start when the signal is
 * already cancelled. When the start throws, it queues an error for the callback through the
 * controller's executor, but not if the signal was cancelled during the start. The second test
 * checks that case 11 installs a view and a composer on a TapToAddActivity, and that cases 12 to
 * 28 and -1 return their two captured values followed by the argument.
 */
package app.coroutines

import android.app.*
import android.content.*
import android.os.*
import android.view.*
import androidx.credentials.playservices.controllers.identityauth.*
import androidx.fragment.app.l0_2
import androidx.lifecycle.d0_2
import authresults.*
import com.stripe.android.common.taptoadd.*
import com.stripe.android.customersheet.*
import com.stripe.android.financialconnections.*
import com.stripe.android.financialconnections.di.*
import com.stripe.android.financialconnections.domain.*
import com.stripe.android.financialconnections.features.partnerauth.*
import com.stripe.android.financialconnections.launcher.*
import com.stripe.android.financialconnections.lite.*
import com.stripe.android.financialconnections.lite.network.*
import com.stripe.android.financialconnections.model.*
import com.stripe.android.financialconnections.network.*
import com.stripe.android.googlepaylauncher.*
import com.stripe.android.link.*
import com.stripe.android.link.injection.*
import com.stripe.android.lpmfoundations.paymentmethod.*
import composition.*
import lambdas.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import signin.*
import tasks.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaAndroidTest {
    // The Robolectric application serves as the context for every launch, and its shadow records
    // the activities that get started.
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun signInLaunchesTheHiddenActivityOrQueuesTheErrorUnlessCancelled() {
        // Runnables passed to the controller's executor land here, so an error reaches the
        // callback only when the test runs them itself.
        val queued = ArrayList<Runnable>()
        // Holds each exception that onError receives, to check that exactly one error was
        // delivered.
        val errors = ArrayList<Any?>()
        val callback = object : credentialcallback.CredentialCallback { override fun onError(e: v4.CredentialException?) { errors.add(e) } }
        val result = SignInResult(PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        // Each call builds a fresh controller, so nothing carries over between launches. It then
        // runs case 6 with the given signal and the same result.
        fun launch(context: Context, signal: CancellationSignal) =
            SignInController(context, ResultReceiver(null), queued::add, callback).also { DispatchLambda(6, signal, it).invoke(result) }

        launch(app, CancellationSignal())
        // nextStartedActivity removes the start it returns, so the null check after the cancelled
        // launch sees only starts made after this point.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HiddenActivity::class.java.name, started.component!!.className)
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"))
        // The flow's pending intent must travel unchanged as a parcelable extra for HiddenActivity
        // to launch.
        assertEquals(result.pendingIntent, started.getParcelableExtra<PendingIntent>("EXTRA_FLOW_PENDING_INTENT"))

        // The signal is cancelled before invoke, so no activity is started and the shadow's queue
        // stays empty.
        launch(app, CancellationSignal().apply { cancel() })
        assertNull(shadowOf(app).nextStartedActivity)

        // One signal is shared by both failing launches, so the second launch can cancel it from
        // inside startActivity.
        val signal = CancellationSignal()
        var cancelWhileStarting = false
        // Every start throws. When the flag is set, the start first cancels the signal, which
        // models a cancellation arriving while the launch is in progress.
        val failing = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) {
                if (cancelWhileStarting) signal.cancel()
                throw IllegalStateException()
            }
        }
        // The throw is caught and turned into a queued runnable rather than escaping the invoke.
        launch(failing, signal)
        // single() also proves that exactly one runnable was queued, and running it delivers the
        // error to the callback.
        queued.single().run()
        assertTrue((errors.single() as v4.CredentialException).message!!.startsWith("Failed to launch"))
        cancelWhileStarting = true
        // The signal is now cancelled during the failing start, so no second error is queued and
        // the count stays at 1.
        launch(failing, signal)
        assertEquals(1, queued.size)
    }

    @Test
    fun forwardsPassTheirValuesOnInOrder() {
        val config = GooglePayLauncher.Config()
        val state = FinancialConnectionsSheetState()
        val effect = object : ComposeContext {}
        // One holder instance is reused by several cases, which is fine because the forwarding
        // cases only return it and never change it.
        val holder = MutableStateHolder(1)
        val parser = serialization.ResponseParser()
        val scope = lazy.ItemListScope()
        // Each row holds a case number, the two captured values and the argument. The expected
        // result is the last three in that same order.
        val cases = listOf(
            listOf(12, app, contexts.ExecutionContext(), CustomerEphemeralKey()),
            listOf(13, FinancialConnectionsSessionManifest(), SynchronizeSessionResponse(), state),
            listOf(14, FinancialConnectionsSheetActivityResult(), 5, state),
            listOf(15, OauthPrepane(), OneArgFunction { it }, scope),
            listOf(16, platform.KeyboardHandle(), ConfirmVerification.OTPError(), "123"),
            listOf(17, holder, graphics.Graphic(), nodegraph.NodeDrawScope(drawing.CanvasScope(canvas.CanvasContext(ArrayList(), 0L)))),
            listOf(18, FinancialConnectionsSheetNativeComponent(), PartnerAuthViewModel.Args(), viewmodels.CreationArgs()),
            listOf(19, concurrency.TaskScope(), holder, units.SizeValue()),
            listOf(20, "id", FinancialConnectionsLiteViewModel(), FinancialConnectionsLiteViewModel.State()),
            listOf(21, FinancialConnectionsLiteRequestExecutor(), parser, "{}"),
            listOf(22, d0_2(), holder, effect),
            listOf(23, FinancialConnectionsRequestExecutor(), parser, "[]"),
            listOf(24, navigation.BackStackController(), holder, effect),
            listOf(25, OneArgFunction { it }, TwoArgSuspendAction(), scope),
            listOf(26, l0_2(), config, GooglePayEnvironment.Test),
            listOf(27, config, app, GooglePayEnvironment.Production),
            listOf(28, LinkComponent(), PaymentMethodMetadata(), LinkControllerInteractor.State()),
            listOf(-1, "key", LinkLaunchMode(), LinkControllerInteractor.State()),
        )
        // Case 11 is checked apart from the table because it returns Unit and acts on the activity
        // instead of echoing its inputs.
        val activity = TapToAddActivity()
        val view = View(app)
        assertSame(Unit, DispatchLambda(11, activity, view).invoke(effect))
        assertSame(view, activity.contentView)
        assertSame(effect, activity.contentComposer)
        // Destructuring a list takes positions 0 to 3. The case number is cast because the rows
        // are lists of mixed types.
        for ((index, first, second, argument) in cases) {
            assertEquals(listOf(first, second, argument), DispatchLambda(index as Int, first, second).invoke(argument))
        }
    }
}
