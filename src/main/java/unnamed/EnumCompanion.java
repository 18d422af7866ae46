/*
 * Returns the serializer for Size, taken from Size's lazy delegate on each call.
 */
package unnamed;

import kotlin.Lazy;
import serialization.KSerializer;

/**
 * Companion used to reach the Size serializer.
 */
public final class EnumCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Size.serializerLazy$delegate).getValue();
    }
}
