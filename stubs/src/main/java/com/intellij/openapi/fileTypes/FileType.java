// Stands in for the host's file type.
package com.intellij.openapi.fileTypes;

public interface FileType {
    String getName();
}
