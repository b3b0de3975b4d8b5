package com.intellij.ide.codewithme.ticket;

/** What opening a link came to; no file calls its members by name. */
public class UrlActionResult {
}
