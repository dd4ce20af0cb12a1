/*
 * Tests the Sourcery JUnit rule, which maps a class, or a fully qualified class name, to an
 * Inspector over that class's source file.
 */
package com.galvalin.ast.rules;

import com.galvalin.ast.Inspector;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class SourceryTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh rule and
     * its own cache.
     */
    @Rule
    public Sourcery sourcery = new Sourcery();

    @Test
    public void inspectorForFindsAndParsesTheClassSourceOnce() {
        Inspector inspector = this.sourcery.inspectorFor(SourceryTest.class);
        assertTrue(inspector.getCompilationUnit().getClassByName("SourceryTest").isPresent());
        // The name form returns the very Inspector made for the Class form, so the source is
        // parsed once and reused.
        assertSame(inspector, this.sourcery.inspectorFor("com.galvalin.ast.rules.SourceryTest"));
    }

    @Test
    public void inspectorForANameThatNamesNoSourceThrows() {
        assertThrows(IllegalArgumentException.class,
                () -> this.sourcery.inspectorFor("com.galvalin.ast.rules.NoSuchClass"));
        // Ends the path of rules/Sourcery.java, but not from a name boundary.
        assertThrows(IllegalArgumentException.class,
                () -> this.sourcery.inspectorFor("ules.Sourcery"));
    }
}
