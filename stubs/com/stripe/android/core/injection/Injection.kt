// Stand-in for the payment SDK's injection qualifiers.
package com.stripe.android.core.injection

annotation class ViewModelScope
