// Stands in for the host rd protocol transport states.
package com.jetbrains.rd.platform.codeWithMe.u

enum class C : w { z }
