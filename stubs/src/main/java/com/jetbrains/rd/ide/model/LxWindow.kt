// Stands in for the host rd protocol model: a shared panel that is a window of its own.
package com.jetbrains.rd.ide.model

class LxWindow(rdid: Long, location: String, layoutSource: LuxLayoutSource?, graphics: LxGraphics) :
    LxPanel(rdid, location, layoutSource, graphics)
