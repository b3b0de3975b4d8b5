package com.intellij.ide.u.b;

// Its constants are looked up only through encoded ids (see uC); no file names them.
enum m6 {
}
