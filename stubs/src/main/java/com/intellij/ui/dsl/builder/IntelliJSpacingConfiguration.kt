// Stands in for the host UI DSL's default spacing.
package com.intellij.ui.dsl.builder

open class IntelliJSpacingConfiguration {
    open val verticalComponentGap: Int get() = 6
    open val verticalSmallGap: Int get() = 8
    open val verticalMediumGap: Int get() = 20
    open val horizontalSmallGap: Int get() = 6
    open val horizontalDefaultGap: Int get() = 16
}
