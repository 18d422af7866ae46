// Stand-in for the activity library's back callback.
package app.activity

open class BackCallback
