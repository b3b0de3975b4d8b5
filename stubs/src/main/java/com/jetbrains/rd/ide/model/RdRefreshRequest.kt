// Stands in for the host rd model of a refresh request.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
