package com.netease.android.flamingo.common.ui.library.stickydecoration.listener;

/** Names the group of a list position; positions of one group share a header. */
public interface GroupListener {
    String getGroupName(int position);
}
