package com.stripe.android.paymentelement.confirmation.cardart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks bindings kept once per card-art prefetch graph. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentOptionCardArtPrefetchScope {
}
