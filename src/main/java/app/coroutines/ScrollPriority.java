/*
 * Enum order sets rank: PreventUserInput outranks UserInput, which outranks Default.
 */
package app.coroutines;

/** Who is scrolling: a scroll of a higher priority cancels one of a lower priority. */
public enum ScrollPriority implements MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
