// Stand-in for the activity library's result caller.
package androidx.activity.result

/**
 * Has no registerForActivityResult methods, unlike the library interface.
 */
interface ActivityResultCaller
