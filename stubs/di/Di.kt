// Stand-in for the injection library's factory.
package di

interface Factory { fun get(): Any? }
