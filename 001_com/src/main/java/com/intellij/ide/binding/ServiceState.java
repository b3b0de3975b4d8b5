package com.intellij.ide.binding;

import com.intellij.ide.consent2.ActionPresentation;

/** The consent service a session host runs its remote calls through. */
public interface ServiceState extends ActionPresentation {
}
