package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Gives the editor's documentation targets of [project]; each new target ends the previous one's backend calls. */
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
    private val lifetimes = SequentialLifetimes(Lifetime.Eternal)

    val nextLifetime: Lifetime
        get() = lifetimes.next().lifetime
}
