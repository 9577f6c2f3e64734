package com.netease.android.flamingo.clouddisk.ui.view;

/**
 * One crumb of a {@link BreadcrumbsLayout}: the folder's name, the id a tap jumps to, its view, and
 * the id that a step back trims to.
 */
public class BreadItem {
    private final String name;
    private final long breadID;
    private final BreadItemView breadItemView;
    private final int commitID;

    public BreadItem(String name, long breadID, BreadItemView breadItemView, int commitID) {
        this.name = name;
        this.breadID = breadID;
        this.breadItemView = breadItemView;
        this.commitID = commitID;
    }

    public String getName() {
        return name;
    }

    public long getBreadID() {
        return breadID;
    }

    public BreadItemView getBreadItemView() {
        return breadItemView;
    }

    public int getCommitID() {
        return commitID;
    }
}
