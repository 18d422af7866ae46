// Stand-in for the UI runtime's composable marker.
package androidx.compose.runtime

annotation class Composable
