/*
 * Holds DEFAULT, whose get ignores its map and returns null for every key, even after entries are
 * put into it.
 */
package app.store;

public final class MapStores {
  /** The shared empty store: it holds nothing and gives null for every key. */
  public static final MapStore DEFAULT =
      new MapStore() {
        @Override
        public Object get(MapStoreKey key) {
          return null;
        }
      };

  private MapStores() {}
}
