/*
 * Supplies factory methods that each return a new, stateless Predicate over JavaParser statements,
 * so callers can filter statements or combine checks with and, or and negate. One predicate
 * matches on printed source text; the rest test the statement's runtime node type with instanceof.
 */
package com.galvalin.ast.predicates;

import com.github.javaparser.ast.stmt.AssertStmt;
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

import java.util.function.Predicate;

public class Statements {
    /**
     * Matches on the statement's printed source, so the test is case-sensitive and also sees
     * nested statements: for an if statement whose body calls foo(), containing("foo(") is true. A
     * null statement throws here, while the instanceof predicates below return false.
     */
    public static Predicate<Statement> containing(String toFind) {
        return statement -> statement.toString().contains(toFind);
    }

    /**
     * Being instanceof checks, these also accept any subclass of the named statement type.
     */
    public static Predicate<Statement> isWhile() {
        return statement -> statement instanceof WhileStmt;
    }

    public static Predicate<Statement> isAssert() {
        return statement -> statement instanceof AssertStmt;
    }

    public static Predicate<Statement> isBreak() {
        return statement -> statement instanceof BreakStmt;
    }

    public static Predicate<Statement> isContinue() {
        return statement -> statement instanceof ContinueStmt;
    }

    public static Predicate<Statement> isDo() {
        return statement -> statement instanceof DoStmt;
    }

    public static Predicate<Statement> isExplicitConstructorInvocation() {
        return statement -> statement instanceof ExplicitConstructorInvocationStmt;
    }

    /**
     * Matches an expression used as a statement, such as an assignment or a method call ending in
     * a semicolon.
     */
    public static Predicate<Statement> isExpression() {
        return statement -> statement instanceof ExpressionStmt;
    }

    public static Predicate<Statement> isForeach() {
        return statement -> statement instanceof ForeachStmt;
    }

    public static Predicate<Statement> isFor() {
        return statement -> statement instanceof ForStmt;
    }

    public static Predicate<Statement> isIf() {
        return statement -> statement instanceof IfStmt;
    }

    /**
     * A labeled loop is a LabeledStmt wrapping the loop, so isWhile is false for the outer node
     * and true only for its inner statement.
     */
    public static Predicate<Statement> isLabeled() {
        return statement -> statement instanceof LabeledStmt;
    }

    public static Predicate<Statement> isReturn() {
        return statement -> statement instanceof ReturnStmt;
    }

    public static Predicate<Statement> isSwitchEntry() {
        return statement -> statement instanceof SwitchEntryStmt;
    }

    public static Predicate<Statement> isSwitch() {
        return statement -> statement instanceof SwitchStmt;
    }

    public static Predicate<Statement> isThrow() {
        return statement -> statement instanceof ThrowStmt;
    }

    public static Predicate<Statement> isTry() {
        return statement -> statement instanceof TryStmt;
    }

}
