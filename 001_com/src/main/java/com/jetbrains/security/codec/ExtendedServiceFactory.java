package com.jetbrains.security.codec;

/** One of the shared {@link ServiceFactory} instances. */
final class ExtendedServiceFactory extends ClosedServiceFactory {
}
