// Stands in for the host rd protocol model: which side lays a shared panel out.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Frontend }
