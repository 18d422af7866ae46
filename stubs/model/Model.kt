// Stand-in for a model's code values; the UI content model.
package model

object Codes { @JvmStatic fun of(code: Int): Any = code }

interface ContentModel
