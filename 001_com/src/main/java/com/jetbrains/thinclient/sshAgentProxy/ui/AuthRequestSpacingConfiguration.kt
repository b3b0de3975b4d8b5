/*
 * Packs dialog rows tightly by zeroing vertical gaps and halving the small horizontal gap.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration

private class AuthRequestSpacingConfiguration : IntelliJSpacingConfiguration() {
    override val verticalComponentGap: Int
        get() = 0

    override val verticalSmallGap: Int
        get() = 0

    override val verticalMediumGap: Int
        get() = 0

    override val horizontalSmallGap: Int
        get() = super.horizontalSmallGap / 2
}
