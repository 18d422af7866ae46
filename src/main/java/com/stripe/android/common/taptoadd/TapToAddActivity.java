package com.stripe.android.common.taptoadd;

import android.app.Activity;
import android.view.View;

import composition.ComposeContext;

/** The tap-to-add screen. */
public class TapToAddActivity extends Activity {
    /** Effect body keyed on the activity's view; nothing in the code tells of more work, so it hands its inputs on. */
    public static Object p(TapToAddActivity activity, View view, ComposeContext scope) {
        return java.util.Arrays.asList(activity, view, scope);
    }
}
