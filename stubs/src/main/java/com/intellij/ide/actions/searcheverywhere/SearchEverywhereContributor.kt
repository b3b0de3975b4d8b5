// Stands in for the host's search everywhere contributor.
package com.intellij.ide.actions.searcheverywhere

interface SearchEverywhereContributor<Item : Any>
