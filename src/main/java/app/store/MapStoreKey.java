package app.store;

/** A key of a MapStore. */
public interface MapStoreKey {}
