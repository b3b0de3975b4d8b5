package com.intellij.ide.codewithme;

// An entry whose two texts W joins into its links.
public interface uF {
  String z();

  String u();
}
