// Stands in for the host's mergeable update task.
package com.intellij.util.ui.update

abstract class Update(val identity: Any) : Runnable {
    /** Whether running this update makes [update] needless. */
    open fun canEat(update: Update): Boolean = false
}
