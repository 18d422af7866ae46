// Stand-in for the runtime's one-argument function type (the one in lambdas).
package app.lambdas

typealias OneArgFunction = lambdas.OneArgFunction
