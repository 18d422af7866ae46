/*
 * Dagger factory that builds DefaultIsEligibleForConfirmationChallenge, resolving the card-check
 * dependency from its provider on each get call, so every call yields a new instance.
 */
package com.stripe.android.paymentelement.confirmation;

import dagger.internal.Provider;

public final class DefaultIsEligibleForConfirmationChallenge_Factory implements Provider {
    private final Provider isCardPaymentMethodForChallengeProvider;

    private DefaultIsEligibleForConfirmationChallenge_Factory(Provider isCardPaymentMethodForChallengeProvider) {
        this.isCardPaymentMethodForChallengeProvider = isCardPaymentMethodForChallengeProvider;
    }

    public static DefaultIsEligibleForConfirmationChallenge_Factory create(Provider isCardPaymentMethodForChallengeProvider) {
        return new DefaultIsEligibleForConfirmationChallenge_Factory(isCardPaymentMethodForChallengeProvider);
    }

    /**
     * Static path for callers that already hold the dependency and need no provider.
     */
    public static DefaultIsEligibleForConfirmationChallenge newInstance(IsCardPaymentMethodForChallenge isCardPaymentMethodForChallenge) {
        return new DefaultIsEligibleForConfirmationChallenge(isCardPaymentMethodForChallenge);
    }

    @Override
    public DefaultIsEligibleForConfirmationChallenge get() {
        // The provider's raw result is cast, so a provider of another type fails here with
        // ClassCastException.
        return newInstance((IsCardPaymentMethodForChallenge) this.isCardPaymentMethodForChallengeProvider.get());
    }
}
