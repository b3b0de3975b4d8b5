// Stands in for the host's validation message.
package com.intellij.openapi.ui

class ValidationInfo(val message: String)
