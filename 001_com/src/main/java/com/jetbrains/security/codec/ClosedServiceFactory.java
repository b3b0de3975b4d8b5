package com.jetbrains.security.codec;

/** A {@link ServiceFactory} that opens no session: the algorithm each factory stands for is hidden, so this build refuses. */
abstract class ClosedServiceFactory extends ServiceFactory {
    @Override
    public ObtainResult openSession(long key, String name, String value) throws FeatureFlags {
        throw new FeatureFlags("No session can be opened for " + name);
    }
}
