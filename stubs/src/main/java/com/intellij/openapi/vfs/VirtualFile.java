// Stands in for the host's virtual file.
package com.intellij.openapi.vfs;

import com.intellij.openapi.util.Key;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class VirtualFile {
    private final Map<Key<?>, Object> userData = new ConcurrentHashMap<>();

    public abstract String getName();

    public abstract VirtualFileSystem getFileSystem();

    public abstract String getPath();

    public String getUrl() {
        return VirtualFileManager.constructUrl(getFileSystem().getProtocol(), getPath());
    }

    public String getPresentableUrl() {
        return getPath();
    }

    public abstract boolean isWritable();

    public abstract boolean isDirectory();

    public abstract boolean isValid();

    public abstract VirtualFile getParent();

    public abstract VirtualFile[] getChildren();

    public abstract OutputStream getOutputStream(Object requestor, long newModificationStamp, long newTimeStamp) throws IOException;

    public abstract byte[] contentsToByteArray() throws IOException;

    public abstract long getTimeStamp();

    public abstract long getLength();

    public long getModificationStamp() {
        return getTimeStamp();
    }

    public abstract void refresh(boolean asynchronous, boolean recursive, Runnable postRunnable);

    public abstract InputStream getInputStream() throws IOException;

    public void setBinaryContent(byte[] content, long newModificationStamp, long newTimeStamp) throws IOException {
        setBinaryContent(content, newModificationStamp, newTimeStamp, this);
    }

    public void setBinaryContent(byte[] content, long newModificationStamp, long newTimeStamp, Object requestor) throws IOException {
        try (OutputStream out = getOutputStream(requestor, newModificationStamp, newTimeStamp)) {
            out.write(content);
        }
    }

    public void rename(Object requestor, String newName) throws IOException {
        throw new IOException("Cannot rename " + getPath());
    }

    @SuppressWarnings("unchecked")
    public <T> T getUserData(Key<T> key) {
        return (T)userData.get(key);
    }

    public <T> void putUserData(Key<T> key, T value) {
        if (value == null) {
            userData.remove(key);
        }
        else {
            userData.put(key, value);
        }
    }
}
