/*
 * Packs many small single-argument callbacks into one class: the index chosen at construction
 * selects a branch in invoke, and the two captured objects plus the call argument are cast to the
 * types that branch needs. Branches 0 to 10 do their work inline: they emit interaction events,
 * draw content and then a path, shut down a composition runner, launch a sign-in activity, drop a
 * finished scroll request, or turn a velocity into a drag or scroll update. Each of these inline
 * branches returns the Unit singleton. The remaining branches forward the same three values to
 * helpers and return whatever those helpers return.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import app.functions.Axis;
import app.functions.DragNode;
import app.functions.ScrollDispatcher;
import app.functions.ScrollRequest;
import app.functions.ScrollingNode;
import app.functions.StateReader;
import app.functions.VelocityEvent;

import authresults.SignInResult;

import basics.Throwables;
import basics.UnitValue;

import com.stripe.android.common.taptoadd.TapToAddActivity;
import com.stripe.android.customersheet.CustomerEphemeralKey;
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult;
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel;
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.LayoutKt;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherKt;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.LinkLaunchMode;
import com.stripe.android.link.injection.LinkComponent;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;

import composition.ComposeContext;
import composition.CompositionRunner;
import composition.MutableStateHolder;
import composition.ObservedState;
import composition.ReadObserver;
import composition.RunState;
import composition.ValueHolder;

import concurrency.TaskScope;

import contexts.ExecutionContext;

import credutil.CancellationChecks;

import drawing.PaintScope;

import geometry.PackedVectors;

import graphics.Fill;
import graphics.Graphic;
import graphics.PathOutline;
import graphics.ShapePath;

import interactions.EndEvent;
import interactions.EventSource;
import interactions.EventSourceImpl;
import interactions.ExitEvent;

import intents.IntentHelper;

import java.util.concurrent.CancellationException;

import lambdas.OneArgFunction;
import lambdas.TwoArgSuspendAction;

import lazy.ItemListScope;

import navigation.BackStackController;

import nodegraph.NodeDrawScope;

import platform.KeyboardHandle;

import pullstate.DragHandler;
import pullstate.DragState;
import pullstate.StateRef;

import requests.RequestQueue;

import serialization.ResponseParser;

import signin.SignInController;

import support.ValueListener;

import tasks.IndexedTask;

import units.SizeValue;

import viewmodels.CreationArgs;

public final class DispatchLambda implements OneArgFunction {
    /**
     * Branch selector fixed at construction; the values 0 to 28 each have their own case, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Captured values whose runtime types must match what the selected branch casts them to, or
     * invoke throws ClassCastException; some branches accept null here, such as the listener in
     * branch 4 and the close cause in branch 5.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on index. The sign variable starts at 1 on every call, and only branch 9 ever
     * flips it, so a flip never carries over to a later call.
     */
    @Override
    public final Object invoke(Object argument) {
        float sign = 1.0f;
        switch(this.index) {
            // Branches 0 and 3 run as completion handlers: whatever the throwable argument is,
            // null or not, they emit the captured exit or end event on the captured source, which
            // must be an EventSourceImpl.
            case 0: {
                EventSource source = (EventSource)this.first;
                ExitEvent event = (ExitEvent)this.second;
                Throwable cause = (Throwable)argument;
                ((EventSourceImpl)source).emit(event);
                return UnitValue.INSTANCE;
            }
            // Content is drawn before the path, so the filled path lands on top of the node's own
            // content; branch 2 does the same with the path held by an outline.
            case 1: {
                ShapePath path = (ShapePath)this.first;
                Fill fill = (Fill)this.second;
                NodeDrawScope drawScope = (NodeDrawScope)argument;
                drawScope.drawContent();
                PaintScope.drawPath(drawScope, path, fill, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            }
            case 2: {
                PathOutline outline = (PathOutline)this.first;
                Fill fill = (Fill)this.second;
                NodeDrawScope drawScope = (NodeDrawScope)argument;
                drawScope.drawContent();
                PaintScope.drawPath(drawScope, outline.path, fill, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            }
            case 3: {
                EventSource source = (EventSource)this.first;
                EndEvent event = (EndEvent)this.second;
                Throwable cause = (Throwable)argument;
                ((EventSourceImpl)source).emit(event);
                return UnitValue.INSTANCE;
            }
            case 4: {
                ReadObserver observer = (ReadObserver)this.first;
                ValueListener listener = (ValueListener)this.second;
                // The read observer is always notified first; the value listener then receives the
                // same argument, but only when one was supplied.
                observer.onRead(argument);
                if(listener != null) {
                    listener.onValue(argument);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                CompositionRunner runner = (CompositionRunner)this.first;
                Throwable closeCause = (Throwable)this.second;
                Throwable cause = (Throwable)argument;
                // Under the runner's lock, a real failure is attached to the close cause as
                // suppressed, while a CancellationException, a null cause or a missing close cause
                // leaves it untouched. The close cause is then stored and the state moved to
                // ShutDown, so both updates happen inside one locked section.
                synchronized(runner.lock) {
                    if(closeCause != null && (cause != null && !(cause instanceof CancellationException))) {
                        Throwables.addSuppressed(closeCause, cause);
                    }
                    runner.closeCause = closeCause;
                    runner.stateFlow.updateState(null, RunState.ShutDown);
                    return UnitValue.INSTANCE;
                }
            }
            case 6: {
                CancellationSignal signal = (CancellationSignal)this.first;
                SignInController controller = (SignInController)this.second;
                Context context = controller.context;
                SignInResult result = (SignInResult)argument;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Nothing is launched once the signal is cancelled.
                if(!CancellationChecks.isCancelled(signal)) {
                    // Starts the hidden activity with the controller's receiver attached under the
                    // begin-sign-in key and the result's pending intent as an extra.
                    Intent intent = new Intent(context, HiddenActivity.class);
                    IntentHelper.attachReceiver(controller.receiver, intent, "BEGIN_SIGN_IN");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent);
                    try {
                        context.startActivity(intent);
                    }
                    catch(Exception startFailure) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if(!CancellationChecks.isCancelled(signal)) {
                            controller.executor().execute(new IndexedTask(controller, 3));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                RequestQueue queue = (RequestQueue)this.first;
                ScrollRequest request = (ScrollRequest)this.second;
                Throwable cause = (Throwable)argument;
                // The request leaves the queue whatever the completion cause, so finished and
                // failed requests are both removed.
                queue.items.remove(request);
                return UnitValue.INSTANCE;
            }
            case 8: {
                DragHandler handler = (DragHandler)this.first;
                DragNode node = (DragNode)this.second;
                long velocity = ((VelocityEvent)argument).velocity;
                // When reverse direction is set, the packed velocity is negated before an axis is
                // picked.
                long scaled = node.reverseDirection ? PackedVectors.times(velocity, -1.0f) : PackedVectors.times(velocity, 1.0f);
                // Packed vectors hold one component in the high 32 bits and the other in the low
                // 32. For a non-vertical axis the high half is shifted down, so the int cast below
                // reads the chosen axis. For example, a vertical node with reverse set and a
                // low-half velocity of 300 yields a component of -300.
                if(node.axis != Axis.Vertical) {
                    scaled = scaled >> 0x20 & 0xFFFFFFFFL;
                }
                float component = Float.intBitsToFloat(((int)scaled));
                DragState state = handler.state;
                StateRef ref = state.owner;
                // The drag state maps the velocity component to a target offset. That offset is
                // written to the state held by its owner reference, and that state's last velocity
                // is cleared to 0.
                float target = state.targetFor(component);
                DragState refState = ref.state;
                refState.offset.set(target);
                refState.lastVelocity.set(0.0f);
                return UnitValue.INSTANCE;
            }
            case 9: {
                ScrollDispatcher dispatcher = (ScrollDispatcher)this.first;
                ScrollingNode node = (ScrollingNode)this.second;
                VelocityEvent event = (VelocityEvent)argument;
                // An inverted event flips the sign, so the axis velocity is scaled by -1 instead
                // of 1.
                if(event.inverted) {
                    sign = -1.0f;
                }
                long velocity = event.velocity;
                // The node's axis decides which final argument is passed to PackedVectors.copy: 2
                // for vertical and 1 for any other axis. The sign is then applied and the result
                // is dispatched.
                long axisVelocity = node.axis == Axis.Vertical ? PackedVectors.copy(velocity, 0.0f, 0.0f, 2) : PackedVectors.copy(velocity, 0.0f, 0.0f, 1);
                dispatcher.dispatch(1, PackedVectors.times(axisVelocity, sign));
                return UnitValue.INSTANCE;
            }
            case 10: {
                StateReader reader = (StateReader)this.first;
                OneArgFunction callback = (OneArgFunction)this.second;
                ((Long)argument).longValue();
                // The pending delta is read and zeroed before the callback runs, so any delta
                // added while the callback runs stays pending for the next call instead of being
                // wiped.
                float delta = reader.pendingDelta;
                reader.pendingDelta = 0.0f;
                callback.invoke(delta);
                return UnitValue.INSTANCE;
            }
            // Branches 11 to 28 and the default hold no logic of their own: each passes first,
            // second and the argument, cast to its helper's parameter types, to a helper and
            // returns that helper's result unchanged.
            case 11: {
                return TapToAddActivity.p(((TapToAddActivity)this.first), ((View)this.second), ((ComposeContext)argument));
            }
            case 12: {
                return StripeCustomerAdapterModule.Companion.a(((Context)this.first), ((ExecutionContext)this.second), ((CustomerEphemeralKey)argument));
            }
            case 13: {
                return FinancialConnectionsSheetViewModel.l(((FinancialConnectionsSessionManifest)this.first), ((SynchronizeSessionResponse)this.second), ((FinancialConnectionsSheetState)argument));
            }
            case 14: {
                return FinancialConnectionsSheetViewModel.f(((FinancialConnectionsSheetActivityResult)this.first), ((Integer)this.second), ((FinancialConnectionsSheetState)argument));
            }
            case 15: {
                return SharedPartnerAuthKt.f(((OauthPrepane)this.first), ((OneArgFunction)this.second), ((ItemListScope)argument));
            }
            case 16: {
                return VerificationSectionKt.c(((KeyboardHandle)this.first), ((ConfirmVerification.OTPError)this.second), ((String)argument));
            }
            case 17: {
                return ConsentLogoHeaderKt.e(((ObservedState)this.first), ((Graphic)this.second), ((PaintScope)argument));
            }
            case 18: {
                return ((PartnerAuthViewModel.Companion)null).a(((FinancialConnectionsSheetNativeComponent)this.first), ((PartnerAuthViewModel.Args)this.second), ((CreationArgs)argument));
            }
            case 19: {
                return SuccessContentKt.j(((TaskScope)this.first), ((ValueHolder)this.second), ((SizeValue)argument));
            }
            case 20: {
                return FinancialConnectionsLiteViewModel.a(((String)this.first), ((FinancialConnectionsLiteViewModel)this.second), ((FinancialConnectionsLiteViewModel.State)argument));
            }
            case 21: {
                return FinancialConnectionsLiteRequestExecutor.a(((FinancialConnectionsLiteRequestExecutor)this.first), ((ResponseParser)this.second), ((String)argument));
            }
            case 22: {
                return BackstackSafeContentKt.c(((androidx.lifecycle.d0_2)this.first), ((MutableStateHolder)this.second), ((ComposeContext)argument));
            }
            case 23: {
                return FinancialConnectionsRequestExecutor.b(((FinancialConnectionsRequestExecutor)this.first), ((ResponseParser)this.second), ((String)argument));
            }
            case 24: {
                return TopAppBarKt.i(((BackStackController)this.first), ((MutableStateHolder)this.second), ((ComposeContext)argument));
            }
            case 25: {
                return LayoutKt.c(((OneArgFunction)this.first), ((TwoArgSuspendAction)this.second), ((ItemListScope)argument));
            }
            case 26: {
                return GooglePayLauncher.c(((androidx.fragment.app.l0_2)this.first), ((GooglePayLauncher.Config)this.second), ((GooglePayEnvironment)argument));
            }
            case 27: {
                return GooglePayLauncherKt.b(((GooglePayLauncher.Config)this.first), ((Context)this.second), ((GooglePayEnvironment)argument));
            }
            case 28: {
                return LinkControllerInteractor.o(((LinkComponent)this.first), ((PaymentMethodMetadata)this.second), ((LinkControllerInteractor.State)argument));
            }
            // The default branch covers index 29 and every other value outside 0 to 28.
            default: {
                return LinkControllerInteractor.l(((String)this.first), ((LinkLaunchMode)this.second), ((LinkControllerInteractor.State)argument));
            }
        }
    }
}
