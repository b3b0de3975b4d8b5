// Stands in for the host UI DSL's gap and alignment choices.
package com.intellij.ui.dsl.builder

enum class RightGap { SMALL }

enum class TopGap { SMALL }

enum class AlignX { FILL }
