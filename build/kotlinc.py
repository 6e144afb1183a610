#!/usr/bin/env python3
"""Compiles the Kotlin sources (src/main/java and the stand-ins in stubs/src) (with the Java ones beside them for reference) by kotlin-compiler-embeddable,
which the compose compiler plugin is built against; kotlin-maven-plugin runs the other compiler.

  kotlinc.py main   src/main/java and the generated sources into target/classes
  kotlinc.py test   src/test/java into target/test-classes
"""
import os, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
KOTLINC = os.path.join(TARGET, 'kotlinc')


def read_classpath(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith('.jar')]


def main():
    kind = sys.argv[1] if len(sys.argv) > 1 else 'main'
    if kind == 'main':
        sources = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'src'),
                   os.path.join(TARGET, 'generated-sources', 'android')]
        out = os.path.join(TARGET, 'classes')
        classpath = [out] + read_classpath('classpath.txt')
    else:
        sources = [os.path.join(ROOT, 'src', 'test', 'java')]
        out = os.path.join(TARGET, 'test-classes')
        classpath = [out, os.path.join(TARGET, 'classes')] + read_classpath('test-classpath.txt')
    files = []
    for s in sources:
        for dirpath, _, names in os.walk(s):
            files += [os.path.join(dirpath, n) for n in names if n.endswith(('.kt', '.java'))]
    if kind == 'main':
        # The output holds the libraries' classes, the test config and the copied resources, and
        # no class of a source that has gone from the build: the app's classes are compiled anew.
        libs = os.path.join(TARGET, 'aar-classes')
        if not os.path.isdir(libs):
            subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'android.py')], check=True)
        for dirpath, _, names in os.walk(out):
            rel = os.path.relpath(dirpath, out)
            for n in names:
                if n.endswith('.class') and not os.path.exists(os.path.join(libs, rel, n)):
                    os.remove(os.path.join(dirpath, n))
        subprocess.run(['cp', '-a', '-n', libs + '/.', out], check=True)
    else:
        for dirpath, _, names in os.walk(out):
            for n in names:
                if n.endswith('.class'):
                    os.remove(os.path.join(dirpath, n))
    if not any(f.endswith('.kt') for f in files):
        return
    os.makedirs(out, exist_ok=True)
    plugins = os.path.join(TARGET, 'kotlin-plugins')
    args = ['-d', out, '-classpath', os.pathsep.join(classpath), '-jvm-target', '17',
            '-no-stdlib', '-no-reflect', '-Xjvm-default=all', '-nowarn', '-module-name', 'flyone' + ('' if kind == 'main' else '_test'),
            '-Xplugin=' + os.path.join(plugins, 'kotlin-compose-compiler-plugin-embeddable.jar'),
            '-Xplugin=' + os.path.join(plugins, 'kotlin-parcelize-compiler.jar')]
    if kind == 'test':
        args.append('-Xfriend-paths=' + os.path.join(TARGET, 'classes'))
    argfile = os.path.join(TARGET, 'kotlinc-%s.args' % kind)
    with open(argfile, 'w') as f:
        for a in args + files:
            f.write('"%s"\n' % a.replace('\\', '\\\\'))
    jars = [os.path.join(KOTLINC, j) for j in sorted(os.listdir(KOTLINC)) if j.endswith('.jar')]
    cmd = ['java', '-Xmx3g', '-Xss8m', '-cp', os.pathsep.join(jars),
           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile]
    sys.exit(subprocess.run(cmd).returncode)


if __name__ == '__main__':
    main()
