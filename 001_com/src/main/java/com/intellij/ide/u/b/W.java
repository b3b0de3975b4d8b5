package com.intellij.ide.u.b;

// A state that mJ compares with; its constants are looked up only through encoded ids.
enum W {
}
