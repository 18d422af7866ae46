/*
 * MutateBlock compares ordinal values; the larger ordinal outranks the smaller one.
 */
package app.coroutines;

/** Priority of a mutation under a mutex: a mutation cancels a running one of the same or a lower priority. */
public interface MutationPriority {
    int ordinal();
}
