// Stand-in for the profile installer's diagnostics callback.
package profiles

interface DiagnosticsCallback { fun logDiagnosticCompressed() }
