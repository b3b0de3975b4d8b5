// Stands in for the host's background progress helpers.
package com.intellij.platform.ide.progress

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs [action]; the host would show [title] in its background progress meanwhile. */
suspend fun <T> withBackgroundProgress(
    project: Project,
    title: String,
    cancellable: Boolean,
    action: suspend CoroutineScope.() -> T
): T = coroutineScope(action)
