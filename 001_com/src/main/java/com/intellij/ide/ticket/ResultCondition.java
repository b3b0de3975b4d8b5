package com.intellij.ide.ticket;

/** A condition that {@link BuildInfo} checks on a ticket's details. */
final class ResultCondition {
}
