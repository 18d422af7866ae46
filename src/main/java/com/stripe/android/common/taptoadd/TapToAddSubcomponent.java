package com.stripe.android.common.taptoadd;

import androidx.lifecycle.LifecycleOwner;

import h.c_2;

@TapToAddScope
public interface TapToAddSubcomponent {
    /**
     * The result caller and the lifecycle owner are bound once per build.
     */
    public interface Factory {
        TapToAddSubcomponent build(c_2 activityResultCaller, LifecycleOwner owner);
    }

    /**
     * Fills the activity's injectable members from this subcomponent's graph.
     */
    void inject(TapToAddActivity injectable);
}
