package com.intellij.ide.codewithme;

/** The onboarding dialog's name for the {@link ReflectiveProxy} over a session's licence texts. */
class Key2 extends ReflectiveProxy {
  Key2(ClientSession2 session, long key) {
    super(session, key);
  }
}
