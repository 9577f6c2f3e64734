// Stand-in for the document-reader SDK of the Waimao build (not served; its names are the
// obfuscated ones the app calls): the init callback.
package com.xreader;

public interface d {
    void callback(String message);
}
