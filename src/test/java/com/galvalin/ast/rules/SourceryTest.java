package com.galvalin.ast.rules;

import com.galvalin.ast.Inspector;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SourceryTest {
    @Rule
    public Sourcery sourcery = new Sourcery();

    @Test
    public void inspectorForFindsAndParsesTheClassSourceOnce() {
        Inspector inspector = this.sourcery.inspectorFor(SourceryTest.class);
        assertTrue(inspector.getCompilationUnit().getClassByName("SourceryTest").isPresent());
        assertSame(inspector, this.sourcery.inspectorFor("com.galvalin.ast.rules.SourceryTest"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void inspectorForAnUnknownClassThrows() {
        this.sourcery.inspectorFor("com.galvalin.ast.rules.NoSuchClass");
    }
}
