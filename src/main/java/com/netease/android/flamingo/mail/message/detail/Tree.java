/*
 * Generic tree whose nodes keep their parent, depth, data and a child list created on the first
 * addChild. Callers start at the root, which has null data, grow the tree downward with addChild
 * and find children by data with getChild.
 */
package com.netease.android.flamingo.mail.message.detail;

import java.util.ArrayList;
import java.util.List;

public class Tree<T> {

    private final Node root;

    public Tree() {
        root = new Node(null, null);
    }

    public void destroy() {
        if (root.children == null) {
            return;
        }

        // Clears only the root's list; deeper nodes keep their own lists but can no longer be
        // reached from the root.
        root.children.clear();
    }

    public Node getRoot() {
        return root;
    }

    public class Node {

        private final int level;

        private final Node parent;

        private List<Node> children;

        private T data;

        public Node(T data, Node parent) {
            this.data = data;
            this.parent = parent;
            // Depth example: root 0, its children 1, their children 2.
            if (parent == null) {
                level = 0;
            } else {
                level = parent.level + 1;
            }
        }

        public void addChild(T data) {
            if (children == null) {
                children = new ArrayList<>();
            }

            Node child = new Node(data, this);
            children.add(child);
        }

        public void deleteChild(Node child) {
            if (children == null) {
                return;
            }

            for (Node ns: children) {
                // Node does not override equals, so this matches the same instance; breaking right
                // after remove ends the loop before the iterator can throw
                // ConcurrentModificationException.
                if (ns.equals(child)) {
                    children.remove(ns);
                    break;
                }
            }
        }

        public Node getChild(T data) {
            if (children == null) {
                return null;
            }

            // The first child whose data equals the argument wins; null if none match or no child
            // was ever added.
            for (Node node : children) {
                if (node.data.equals(data)) {
                    return node;
                }
            }

            return null;
        }

        public List<Node> getChildren() {
            return children;
        }

        public T getData() {
            return data;
        }

        public int getLevel() {
            return level;
        }

        public Node getParent() {
            return parent;
        }

        public void setData(T data) {
            this.data = data;
        }

    }


}
