// Stand-in for the injection library's provider (the same type as InstanceSource).
package inject

typealias ValueProvider = InstanceSource
