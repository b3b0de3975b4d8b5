package com.intellij.ide.client.codewithme;

import com.intellij.ide.codewithme.ClientSession2;

/** A client's session as the client helpers see it: the session the prompt actions run for. */
public interface ClientSession extends ClientSession2 {
}
