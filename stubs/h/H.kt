// Stand-in for the activity library's result caller.
package h

interface c_2
