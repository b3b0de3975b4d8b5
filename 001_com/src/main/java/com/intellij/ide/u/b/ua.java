package com.intellij.ide.u.b;

// An item that mN tells when another one takes its place; no file calls its members.
interface ua {
}
