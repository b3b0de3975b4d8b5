package com.welrelio.startup;

/** What the user entered in the licence dialog: the licence text. */
final class DialogResult {
    private final String text;

    DialogResult(String text) {
        this.text = text;
    }

    String getText() {
        return text;
    }
}
