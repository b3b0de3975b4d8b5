package com.intellij.ide.statistics.reflect;

// A value that B's subscribers are told of; no file calls its members.
public interface u {
}
