// Stand-in for the card-reader SDK's tap-to-pay screen configuration.
package com.stripe.stripeterminal.external.models

class TapToPayUxConfiguration
