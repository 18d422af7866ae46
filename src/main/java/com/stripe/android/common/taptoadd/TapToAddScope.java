package com.stripe.android.common.taptoadd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks bindings kept once per tap-to-add subcomponent. */
@Retention(RetentionPolicy.RUNTIME)
public @interface TapToAddScope {
}
