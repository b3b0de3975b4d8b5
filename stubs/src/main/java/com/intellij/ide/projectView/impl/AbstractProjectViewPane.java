// Stands in for the host's project view pane: a tree of the project with its selection.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public abstract class AbstractProjectViewPane implements Disposable {
    protected final Project myProject;
    protected JTree myTree;
    private final List<TreePath> expandedPaths = new ArrayList<>();

    protected AbstractProjectViewPane(Project project) {
        myProject = project;
    }

    public abstract String getId();

    public abstract int getWeight();

    public abstract String getTitle();

    public abstract Icon getIcon();

    public boolean supportsManualOrder() {
        return false;
    }

    public boolean supportsAbbreviatePackageNames() {
        return true;
    }

    public boolean supportsCompactDirectories() {
        return false;
    }

    public boolean supportsFlattenModules() {
        return false;
    }

    public boolean supportsHideEmptyMiddlePackages() {
        return true;
    }

    public boolean supportsShowExcludedFiles() {
        return false;
    }

    public boolean supportsShowLibraryContents() {
        return true;
    }

    public boolean supportsShowModules() {
        return false;
    }

    public boolean supportsFoldersAlwaysOnTop() {
        return true;
    }

    public boolean supportsSortByType() {
        return true;
    }

    public boolean supportsSortByTime() {
        return true;
    }

    public abstract JComponent createComponent();

    public JTree getTree() {
        return myTree;
    }

    @Override
    public void dispose() {
        myTree = null;
    }

    protected void enableDnD() {
    }

    public abstract SelectInTarget createSelectInTarget();

    public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

    public abstract void select(Object element, VirtualFile file, boolean requestFocus);

    public ActionCallback selectCB(Object element, VirtualFile file, boolean requestFocus) {
        select(element, file, requestFocus);
        return ActionCallback.DONE;
    }

    protected void saveExpandedPaths() {
        expandedPaths.clear();
        if (myTree == null) return;
        Enumeration<TreePath> expanded = myTree.getExpandedDescendants(new TreePath(myTree.getModel().getRoot()));
        while (expanded != null && expanded.hasMoreElements()) {
            expandedPaths.add(expanded.nextElement());
        }
    }

    protected void restoreExpandedPaths() {
        if (myTree == null) return;
        for (TreePath path : expandedPaths) {
            myTree.expandPath(path);
        }
    }

    public Object[] getSelectedUserObjects() {
        TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
        if (paths == null) return new Object[0];
        Object[] result = new Object[paths.length];
        for (int i = 0; i < paths.length; i++) {
            result[i] = paths[i].getLastPathComponent();
        }
        return result;
    }

    public <T> List<T> getSelectedNodes(Class<T> nodeClass) {
        List<T> result = new ArrayList<>();
        for (Object node : getSelectedUserObjects()) {
            if (nodeClass.isInstance(node)) result.add(nodeClass.cast(node));
        }
        return result;
    }

    public void uiDataSnapshot(DataSink sink) {
    }

    /** A pane that selects asynchronously. */
    public interface ProjectViewPaneWithAsyncSelect {
    }
}
