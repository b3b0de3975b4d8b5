// Stands in for the host rd protocol file transmission request.
package com.jetbrains.rd.ide.model

class FileTransmissionRequest
