package com.galvalin.ast;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.CompilationUnit;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * The parsed source of one .java file. Search it with Util.childrenMatching and the Statements
 * predicates, starting from getCompilationUnit().
 */
public class Inspector {
    private final CompilationUnit compilationUnit;

    /**
     * Private so every instance comes from fromFile; the parsed unit is set once here and never
     * replaced.
     */
    private Inspector(CompilationUnit compilationUnit) {
        this.compilationUnit = compilationUnit;
    }

    /**
     * A missing or unreadable file throws IOException; a syntax error lets JavaParser's own
     * ParseProblemException through.
     */
    public static Inspector fromFile(String fileName) throws IOException {
        // Parses the whole file eagerly, so any parse failure surfaces here rather than later.
        return new Inspector(JavaParser.parse(Paths.get(fileName)));
    }

    public CompilationUnit getCompilationUnit() {
        return this.compilationUnit;
    }
}
