/*
 * Records what its content and navigator hand it: p keeps the latest view and composer, and n
 * appends each navigator action.
 */
package com.stripe.android.common.taptoadd;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The tap-to-add screen, the injection target of TapToAddSubcomponent.
 */
public final class TapToAddActivity extends Activity {
    public View contentView;
    public Object contentComposer;
    public final List<Object> navigatorActions = new ArrayList<>();

    /** Content body: keeps the host view and the composer it was called with. */
    public static Unit p(TapToAddActivity activity, View view, Object composer) {
        // Each call overwrites both fields, so only the last view and composer remain.
        activity.contentView = view;
        activity.contentComposer = composer;
        return Unit.INSTANCE;
    }

    /** Navigator action handler: keeps each action in arrival order. */
    public static Unit n(TapToAddActivity activity, Object action) {
        // Duplicates are kept, so the list holds every action in the order it arrived.
        activity.navigatorActions.add(action);
        return Unit.INSTANCE;
    }
}
