package com.welrelio.startup;

/** Applies what the user entered in the licence dialog to a product. */
interface ContextAction {
    void apply(long key, DialogResult result);
}
