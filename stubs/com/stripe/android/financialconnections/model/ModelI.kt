// Stand-in for the payment SDK's bank-link models.
package com.stripe.android.financialconnections.model

class FinancialConnectionsSessionManifest

class OauthPrepane

class SynchronizeSessionResponse
