// Stands in for the host rd model of a save-all request.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
