// Stand-in for the math library's overflow exception.
package arith

class OverflowException(message: String) : ArithmeticException(message)
