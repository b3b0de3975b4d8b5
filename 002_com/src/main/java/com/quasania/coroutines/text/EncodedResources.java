package com.quasania.coroutines.text;

/**
 * Resources the code hides behind encoded ids, such as the trusted root certificate.
 * This build holds no decoder for them: {@link #get} fails naming the id.
 */
public final class EncodedResources {
    private final int id;

    private EncodedResources(int id) {
        this.id = id;
    }

    public static EncodedResources open(int id, short slot, char mask) {
        return new EncodedResources(id);
    }

    public Object get(long key) {
        throw new IllegalStateException("Hidden resource " + id + " cannot be resolved: this build has no decoder for it");
    }
}
