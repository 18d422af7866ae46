/*
 * An abstract store whose public map anyone may fill; only a subclass's get decides how a key is
 * looked up.
 */
package app.store;

import java.util.LinkedHashMap;

/** Values kept by key; subclasses decide how a key is looked up. */
public abstract class MapStore {
  public final LinkedHashMap map = new LinkedHashMap();

  public abstract Object get(MapStoreKey key);
}
