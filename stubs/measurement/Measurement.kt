// Stand-in for the measurement library's direct executor.
package measurement

import java.util.concurrent.Executor

class DirectExecutor : Executor { override fun execute(command: Runnable) = command.run() }
