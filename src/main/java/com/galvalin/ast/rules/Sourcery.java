package com.galvalin.ast.rules;

import com.galvalin.ast.Inspector;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule that maps .java files under the source roots to Inspectors, parsing each one lazily
 * on first lookup.
 */
public class Sourcery extends ExternalResource {
    private Map<String, Inspector> fileInspectorMap = new LinkedHashMap<>();
    /**
     * A HashSet drops duplicate roots, but the order in which roots are walked is unspecified.
     */
    private Set<Path> sourcePaths = new HashSet<>();

    public Sourcery() {
        // An empty path resolves against the working directory, so that directory is always a
        // root.
        this.addSourcePath(Paths.get(""));
    }

    public List<Path> getSourcePaths() {
        return new ArrayList<>(this.sourcePaths);
    }

    public void addSourcePath(Path path) {
        this.sourcePaths.add(path);
    }

    @Override
    protected void before() throws Throwable {
        // Runs before each use of the rule. Re-adding a known file resets its cached Inspector to
        // null, so it is parsed again.
        this.expandSources();
    }

    protected void expandSources() throws IOException {
        for (Path path : sourcePaths) {
            List<String> sources;
            try (Stream<Path> walk = Files.walk(path)) {
                sources = walk
                        .filter(Files::isRegularFile)
                        .map(f -> f.toAbsolutePath().toString())
                        .filter(p -> p.endsWith(".java"))
                        .collect(Collectors.toList());
            }
            // Sort our sources by length since we will be iterating over them
            // in order, so shorter paths are tried first.
            sources.stream()
                   .sorted(Comparator.comparing(String::length))
                   .forEach(this::addSource);
        }
    }

    public void addSource(String fileName) {
        // The LinkedHashMap keeps first-insertion order, and that order is the lookup order in
        // inspectorFor.
        this.fileInspectorMap.put(fileName, null);
    }

    public List<String> getSources() {
        return new ArrayList<>(this.fileInspectorMap.keySet());
    }

    public Inspector inspectorFor(Class<?> cls) {
        return this.inspectorFor(cls.getCanonicalName());
    }

    /**
     * The first file that matches wins, even when later files also match.
     */
    public Inspector inspectorFor(String className) {
        for (Map.Entry<String, Inspector> entry : this.fileInspectorMap.entrySet()) {
            if (this.doesClassNameMatchFileName(className, entry.getKey())) {
                // We found our inspector based on a matching source file.
                Inspector ins = entry.getValue();
                if(ins == null) {
                    try {
                        ins = Inspector.fromFile(entry.getKey());
                        entry.setValue(ins);
                    } catch (IOException e) {
                        // On a read failure this returns null and leaves the entry empty, so the
                        // next call tries again.
                        e.printStackTrace();
                    }
                }
                return ins;
            }
        }

        // We could not find a source file that matched, throw IAE
        throw new IllegalArgumentException("No class found matching: " + className);
    }

    /**
     * This is a suffix test from a name boundary. "com.x.Foo" and a bare "Foo" match
     * "/src/com/x/Foo.java", which becomes ".src.com.x.Foo.java", but "Foo" does not match
     * "BarFoo.java".
     */
    private boolean doesClassNameMatchFileName(String className, String fileName) {
        // Convert our file path to a dotted name so it can be compared with the class name
        String dotted = fileName.replace(System.getProperty("file.separator"), ".");
        return dotted.endsWith("." + className + ".java");
    }
}
