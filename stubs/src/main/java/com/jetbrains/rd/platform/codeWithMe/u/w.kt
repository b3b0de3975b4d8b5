// Stands in for the host rd protocol transport state.
package com.jetbrains.rd.platform.codeWithMe.u

interface w
