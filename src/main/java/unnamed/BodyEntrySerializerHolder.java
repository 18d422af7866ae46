/*
 * Hands out the shared BodyEntrySerializer instance so callers can serialize body entries.
 */
package unnamed;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

import serialization.KSerializer;

public final class BodyEntrySerializerHolder {
    public final KSerializer serializer() {
        return BodyEntrySerializer.INSTANCE;
    }
}
