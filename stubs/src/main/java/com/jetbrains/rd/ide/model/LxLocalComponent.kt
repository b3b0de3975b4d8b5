// Stands in for the host rd protocol model: a component of a shared panel that the client shows with a local one.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.OptProperty

open class LxLocalComponent(val location: String) {
    val bounds: OptProperty<LxRect> = OptProperty()
    val visible: OptProperty<Boolean> = OptProperty()
}
