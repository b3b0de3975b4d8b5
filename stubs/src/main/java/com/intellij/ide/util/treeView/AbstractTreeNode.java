// Stands in for the host's node of a tree view.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;

public abstract class AbstractTreeNode<T> implements Navigatable {
    private final Project myProject;
    private final T myValue;

    protected AbstractTreeNode(Project project, T value) {
        myProject = project;
        myValue = value;
    }

    public final Project getProject() {
        return myProject;
    }

    public final T getValue() {
        return myValue;
    }

    @Override
    public void navigate(boolean requestFocus) {
    }

    @Override
    public boolean canNavigate() {
        return false;
    }
}
