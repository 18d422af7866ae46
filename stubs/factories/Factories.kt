// Stand-in for the injection library's instance factory.
package factories

interface InstanceFactory { fun get(): Any? }
