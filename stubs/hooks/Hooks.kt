// Stand-in for a plugin bridge's completion hook.
package hooks

interface CompletionHook { fun onResult(result: Any?) }
