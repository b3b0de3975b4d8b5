// Stands in for the host rd model of the element a quick documentation session shows.
package com.jetbrains.rd.ide.model

data class QuickDocElementInfo(val descriptionHtml: RdRichText?)
