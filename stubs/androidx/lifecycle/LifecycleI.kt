// Stand-in for the lifecycle library's renamed owner type.
package androidx.lifecycle

class d0_2
