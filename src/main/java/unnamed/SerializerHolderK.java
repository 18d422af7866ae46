/*
 * Returns the single shared ItemSerializer instance to callers asking for it.
 */
package unnamed;

import serialization.KSerializer;

public final class SerializerHolderK {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
