package com.stripe.android.paymentelement.confirmation;

/**
 * One kind of confirmation, typed by its option, launcher, launcher arguments and launcher result.
 */
public interface ConfirmationDefinition<TConfirmationOption, TLauncher, TLauncherArgs, TLauncherResult> {
}
