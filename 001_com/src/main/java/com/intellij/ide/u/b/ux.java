package com.intellij.ide.u.b;

// The owner of the u8 answers; no file calls its members.
class ux {
}
