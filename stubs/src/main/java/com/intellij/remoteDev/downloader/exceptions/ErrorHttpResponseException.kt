// Stands in for the host's failed HTTP download response.
package com.intellij.remoteDev.downloader.exceptions

class ErrorHttpResponseException(val presentableMessage: String) : Exception(presentableMessage)
