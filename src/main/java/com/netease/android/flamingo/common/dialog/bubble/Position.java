package com.netease.android.flamingo.common.dialog.bubble;

/** A side: where a bubble shows beside the view it points at, or where its look is. */
public enum Position {
    LEFT, TOP, RIGHT, BOTTOM
}
