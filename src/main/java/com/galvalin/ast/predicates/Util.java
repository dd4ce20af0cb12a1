/*
 * Helpers for searching a JavaParser tree: a type-test predicate, and a pre-order walk that
 * collects every node the predicate accepts.
 */
package com.galvalin.ast.predicates;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.visitor.TreeVisitor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class Util {
    public static Predicate<Node> isNodeType(final Class<?> nodeType) {
        return node -> nodeType.isAssignableFrom(node.getClass());
    }

    /**
     * The walk starts at parent itself, so parent is included when it matches, and results stay in
     * pre-order, with parents before their descendants.
     */
    public static Stream<Node> childrenMatching(final Node parent, final Predicate<Node> predicate) {
        final List<Node> children = new ArrayList<>();
        final TreeVisitor visitor = new TreeVisitor() {
            @Override
            public void process(final Node node) {
                if (predicate.test(node)) {
                    children.add(node);
                }
            }
        };
        visitor.visitPreOrder(parent);
        return children.stream();
    }
}
