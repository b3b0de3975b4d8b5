package com.intellij.ide.client.codewithme;

/** The client helpers' name for the session's {@link com.intellij.ide.codewithme.RestartPromptAction}. */
class RestartPromptAction extends com.intellij.ide.codewithme.RestartPromptAction {
}
