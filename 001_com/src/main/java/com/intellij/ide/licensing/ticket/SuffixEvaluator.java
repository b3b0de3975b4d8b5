package com.intellij.ide.licensing.ticket;

import com.intellij.ide.ticket.Evaluator;

/** Reads the qualifier a licence token ends with. */
public class SuffixEvaluator extends Evaluator {
}
