package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import serialization.Serializable;

@Serializable
public enum Size {
    /**
     * Parcels store constants by name through valueOf, so renaming one breaks reading.
     */
    XSmall,
    Small,
    Medium;

    public static final EnumCompanion Companion = new EnumCompanion();
    public static final Object serializerLazy$delegate;

    static {
        // The serializer is created on first use.
        // With PUBLICATION mode, racing first calls may each build one; the first stored wins.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
    }

    Size() {}
}
