package com.intellij.ide.sharing.view.model;

/** The model behind the sharing options: the call, its context and the licence binding; no file calls its members. */
public interface BindingHost {
}
