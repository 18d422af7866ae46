// Stand-in for the payment SDK's core models: countries, ordered by name with a collator.
package com.stripe.android.core.model

import java.text.Collator

class Country(@JvmField val code: String, @JvmField val name: String)

object CountryUtils {
    @JvmStatic fun compareCountries(collator: Collator, a: Country, b: Country): Int = collator.compare(a.name, b.name)
}
