/*
 * Declares a scoped dependency graph, built from an ActivityResultCaller and LifecycleOwner pair,
 * whose inject call fills the fields of a TapToAddActivity.
 */
package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultCaller;

@TapToAddScope
public interface TapToAddSubcomponent {
    public interface Factory {
        TapToAddSubcomponent build(ActivityResultCaller activityResultCaller, LifecycleOwner owner);
    }

    void inject(TapToAddActivity injectable);
}
