/*
 * Checks that Util.childrenMatching includes the node it starts from and walks depth-first in
 * pre-order.
 */
package com.galvalin.ast.predicates;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.WhileStmt;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilTest {
    @Test
    public void childrenMatchingTestsTheParentAndGivesMatchesInPreOrder() {
        // Expected order is the while, its block, the if, the if's block, c(), then d(), so the
        // whole if subtree comes before its next sibling.
        Statement loop = JavaParser.parseStatement("while (a) { if (b) { c(); } d(); }");
        assertEquals(
                Arrays.asList(WhileStmt.class, BlockStmt.class, IfStmt.class, BlockStmt.class,
                        ExpressionStmt.class, ExpressionStmt.class),
                Util.childrenMatching(loop, Util.isNodeType(Statement.class))
                        .map(Object::getClass)
                        .collect(Collectors.toList()));
    }
}
