/*
 * Forwards each scroll amount and its source to one optional connection.
 */
package app.functions;

/** Hands scroll amounts on to the connection attached to it, with their source. */
public final class ScrollDispatcher {
    public interface Connection {
        void onDispatch(int source, long amount);
    }

    public Connection connection;

    public void dispatch(int source, long amount) {
        // With no connection attached, the amount is dropped.
        if (connection != null) {
            connection.onDispatch(source, amount);
        }
    }
}
