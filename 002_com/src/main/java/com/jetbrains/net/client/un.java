package com.jetbrains.net.client;

/** An identity provider the account hub offers for sign-in; its id and icon addresses are read through encoded references. */
public final class un {
}
