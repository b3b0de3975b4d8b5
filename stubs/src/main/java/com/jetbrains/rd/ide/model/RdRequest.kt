// Stands in for the host rd model of a frontend request.
package com.jetbrains.rd.ide.model

open class RdRequest
