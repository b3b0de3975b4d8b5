// Stands in for the host's virtual file system.
package com.intellij.openapi.vfs;

public abstract class VirtualFileSystem {
    public abstract String getProtocol();
}
