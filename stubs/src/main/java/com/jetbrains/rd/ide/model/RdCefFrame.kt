// Stands in for the host rd protocol model of a browser frame.
package com.jetbrains.rd.ide.model

class RdCefFrame
