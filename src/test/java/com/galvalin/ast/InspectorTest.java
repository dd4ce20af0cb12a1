/*
 * Checks that Inspector.fromFile reports a path that names no file with an IOException.
 */
package com.galvalin.ast;

import java.io.IOException;

import org.junit.Test;

public class InspectorTest {
    @Test(expected = IOException.class)
    public void fromFileOfAMissingFileThrowsIOException() throws IOException {
        Inspector.fromFile("no/such/Missing.java");
    }
}
