// Stands in for the host rd protocol model of a backend control.
package com.jetbrains.ide.model.uiautomation

open class BeControl
