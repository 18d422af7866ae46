// Stand-in for a model's code values.
package model

object Codes { @JvmStatic fun of(code: Int): Any = code }
