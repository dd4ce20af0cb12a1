package com.galvalin.ast.predicates;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.stmt.AssertStmt;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.BreakStmt;
import com.github.javaparser.ast.stmt.ContinueStmt;
import com.github.javaparser.ast.stmt.DoStmt;
import com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.ForeachStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.LabeledStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.SwitchEntryStmt;
import com.github.javaparser.ast.stmt.SwitchStmt;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.stmt.WhileStmt;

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

    private static Set<Class<?>> kindsMatching(Predicate<Statement> predicate) {
        return Util.childrenMatching(SAMPLE, Util.isNodeType(Statement.class))
                .map(node -> (Statement) node)
                .filter(predicate)
                .map(Object::getClass)
                .collect(Collectors.toSet());
    }

    @Test
    public void eachKindPredicatePicksOnlyItsOwnKind() {
        Map<Predicate<Statement>, Class<?>> kinds = new LinkedHashMap<>();
        kinds.put(Statements.isWhile(), WhileStmt.class);
        kinds.put(Statements.isAssert(), AssertStmt.class);
        kinds.put(Statements.isBreak(), BreakStmt.class);
        kinds.put(Statements.isContinue(), ContinueStmt.class);
        kinds.put(Statements.isDo(), DoStmt.class);
        kinds.put(Statements.isExplicitConstructorInvocation(), ExplicitConstructorInvocationStmt.class);
        kinds.put(Statements.isExpression(), ExpressionStmt.class);
        kinds.put(Statements.isForeach(), ForeachStmt.class);
        kinds.put(Statements.isFor(), ForStmt.class);
        kinds.put(Statements.isIf(), IfStmt.class);
        kinds.put(Statements.isLabeled(), LabeledStmt.class);
        kinds.put(Statements.isReturn(), ReturnStmt.class);
        kinds.put(Statements.isSwitchEntry(), SwitchEntryStmt.class);
        kinds.put(Statements.isSwitch(), SwitchStmt.class);
        kinds.put(Statements.isThrow(), ThrowStmt.class);
        kinds.put(Statements.isTry(), TryStmt.class);
        for (Map.Entry<Predicate<Statement>, Class<?>> kind : kinds.entrySet()) {
            assertEquals(Collections.singleton(kind.getValue()), kindsMatching(kind.getKey()));
        }
    }

    @Test
    public void containingMatchesPrintedTextOfEnclosingStatementsToo() {
        Set<Class<?>> expected = new HashSet<>(Arrays.asList(
                ExpressionStmt.class, SwitchEntryStmt.class, SwitchStmt.class, BlockStmt.class));
        assertEquals(expected, kindsMatching(Statements.containing("n++")));
    }
}
