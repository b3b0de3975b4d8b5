// Stands in for the host rd protocol model: a panel of the host shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(val rdid: Long, val location: String, val layoutSource: LuxLayoutSource?, val graphics: LxGraphics) {
    val minimumSize: OptProperty<LxSize> = OptProperty()
    val maximumSize: OptProperty<LxSize> = OptProperty()
    val preferredSize: OptProperty<LxSize> = OptProperty()
    val cursor: OptProperty<LxCursor> = OptProperty()
    val localComponents: ViewableMap<Long, LxLocalComponent> = ViewableMap()
    val graphicsConfiguration: OptProperty<LxGraphicsConfiguration> = OptProperty()
    val visible: OptProperty<Boolean> = OptProperty()
    val size: OptProperty<LxSize> = OptProperty()
    val position: OptProperty<LxPoint> = OptProperty()
    val requestRepaint: RdCall<Unit, Unit> = RdCall()
}
