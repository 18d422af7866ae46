// Stand-in for the payment SDK's form field entry.
package com.stripe.android.uicore.forms

class FormFieldEntry
