package com.intellij.ide.session;

/** The client a session host is made for: a session client. */
public class ClientContext extends com.intellij.ide.codewithme.ClientContext {
}
