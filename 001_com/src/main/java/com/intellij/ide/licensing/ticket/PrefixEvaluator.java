package com.intellij.ide.licensing.ticket;

import com.intellij.ide.ticket.Evaluator;

/** Reads the name a licence token starts with. */
public class PrefixEvaluator extends Evaluator {
}
