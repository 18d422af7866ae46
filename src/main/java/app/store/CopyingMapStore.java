package app.store;

/** A MapStore that starts with a copy of another store's entries. */
public final class CopyingMapStore extends MapStore {
  public CopyingMapStore(MapStore existing) {
    this.map.putAll(existing.map);
  }

  @Override
  public final Object get(MapStoreKey key) {
    // A missing key gives null, the same as a key stored with a null value.
    return this.map.get(key);
  }

  // Copies the shared default store; the int argument is not used.
  public CopyingMapStore(int ignored) {
    this(MapStores.DEFAULT);
  }
}
