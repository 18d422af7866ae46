// Stand-in for the SQL plugin's command: a statement with its arguments.
package sql

class SqlCommand(@JvmField val sql: String?, @JvmField val arguments: List<*>?)
