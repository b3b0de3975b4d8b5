// Stands in for the host's target of the "select in" navigation.
package com.intellij.ide

interface SelectInTarget
