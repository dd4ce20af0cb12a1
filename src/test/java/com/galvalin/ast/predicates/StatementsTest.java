/*
 * Tests the Statements predicates against one parsed class whose constructors hold one statement
 * of each kind tested. Each predicate runs over every Statement found by Util.childrenMatching,
 * and the simple class names of the matches are compared with the expected set, so a predicate
 * that also matched another kind would add a name and fail.
 */
package com.galvalin.ast.predicates;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.Statement;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StatementsTest {
    /**
     * Parsed once and shared by both tests, neither of which changes it; this(1) supplies the
     * ExplicitConstructorInvocationStmt, and the switch yields two SwitchEntryStmt nodes, case 1
     * and default.
     */
    private static final Node SAMPLE = JavaParser.parse(String.join("\n",
            "class Sample {",
            "    Sample() { this(1); }",
            "    Sample(int n) {",
            "        assert n > 0;",
            "        outer: for (int i = 0; i < n; i++) {",
            "            while (i > 5) { break outer; }",
            "            do { continue; } while (false);",
            "        }",
            "        for (int m : new int[] {n}) { if (m < 0) { throw new RuntimeException(); } }",
            "        switch (n) { case 1: n++; default: }",
            "        try { return; } finally { }",
            "    }",
            "}"));

    /**
     * Returns a set, so several matches of one kind, such as both switch entries, count once; an
     * empty set means nothing matched.
     */
    private static Set<String> kindsMatching(Predicate<Statement> predicate) {
        return Util.childrenMatching(SAMPLE, Util.isNodeType(Statement.class))
                .map(node -> (Statement) node)
                .filter(predicate)
                .map(statement -> statement.getClass().getSimpleName())
                .collect(Collectors.toSet());
    }

    @Test
    public void eachKindPredicatePicksOnlyItsOwnKind() {
        // The linked map keeps the checks in the order written, so the first failing kind is the
        // one reported.
        Map<Predicate<Statement>, String> kinds = new LinkedHashMap<>();
        kinds.put(Statements.isWhile(), "WhileStmt");
        kinds.put(Statements.isAssert(), "AssertStmt");
        kinds.put(Statements.isBreak(), "BreakStmt");
        kinds.put(Statements.isContinue(), "ContinueStmt");
        kinds.put(Statements.isDo(), "DoStmt");
        kinds.put(Statements.isExplicitConstructorInvocation(), "ExplicitConstructorInvocationStmt");
        kinds.put(Statements.isExpression(), "ExpressionStmt");
        kinds.put(Statements.isForeach(), "ForeachStmt");
        kinds.put(Statements.isFor(), "ForStmt");
        kinds.put(Statements.isIf(), "IfStmt");
        kinds.put(Statements.isLabeled(), "LabeledStmt");
        kinds.put(Statements.isReturn(), "ReturnStmt");
        kinds.put(Statements.isSwitchEntry(), "SwitchEntryStmt");
        kinds.put(Statements.isSwitch(), "SwitchStmt");
        kinds.put(Statements.isThrow(), "ThrowStmt");
        kinds.put(Statements.isTry(), "TryStmt");
        for (Map.Entry<Predicate<Statement>, String> kind : kinds.entrySet()) {
            assertEquals(Collections.singleton(kind.getValue()), kindsMatching(kind.getKey()));
        }
    }

    @Test
    public void containingMatchesPrintedTextOfEnclosingStatementsToo() {
        // Besides the n++ ExpressionStmt, its case 1 entry, the switch and the second
        // constructor's body all contain that text; i++ in the for loop does not, so ForStmt is
        // absent.
        Set<String> expected = new HashSet<>(Arrays.asList(
                "ExpressionStmt", "SwitchEntryStmt", "SwitchStmt", "BlockStmt"));
        assertEquals(expected, kindsMatching(Statements.containing("n++")));
    }
}
