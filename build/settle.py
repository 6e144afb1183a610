#!/usr/bin/env python3
"""Developer tool: moves (git mv) each source file that does not compile from src/main/java to
src/pending/java, and back, until src/main/java compiles. Run after `mvn generate-sources`.

  settle.py            move out what fails, until the build compiles
  settle.py --bring    first try to bring every pending file back, then settle
  settle.py --bring PATH...  try to bring back only the pending files under these paths
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main', 'java')
PENDING = os.path.join(ROOT, 'src', 'pending', 'java')
TARGET = os.path.join(ROOT, 'target')


def classpath():
    with open(os.path.join(TARGET, 'classpath.txt')) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith('.jar')]


def move(path, src_root, dst_root):
    rel = os.path.relpath(path, src_root)
    dst = os.path.join(dst_root, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    r = subprocess.run(['git', 'mv', '-k', path, dst], cwd=ROOT)
    if not os.path.exists(dst):
        os.rename(path, dst)


def failing(output):
    files = set()
    for m in re.finditer(r'^(/?[^\s:]+\.(?:kt|java)):\d+(?::\d+)?: error', output, re.M):
        p = m.group(1)
        p = p if os.path.isabs(p) else os.path.join(ROOT, p)
        if p.startswith(MAIN):
            files.add(p)
    return files


def kotlin():
    r = subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'kotlinc.py'), 'main'],
                       capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def java():
    files = []
    for s in (MAIN, os.path.join(ROOT, 'stubs', 'src'), os.path.join(TARGET, 'generated-sources', 'android')):
        for d, _, names in os.walk(s):
            files += [os.path.join(d, n) for n in names if n.endswith('.java')]
    out = os.path.join(TARGET, 'classes')
    argfile = os.path.join(TARGET, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('-nowarn\n-Xmaxerrs\n100000\n-proc:none\n--release\n17\n-d\n"%s"\n-cp\n"%s"\n' % (
            out, os.pathsep.join([out] + classpath())))
        for p in files:
            f.write('"%s"\n' % p)
    r = subprocess.run(['javac', '@' + argfile], capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def settle():
    while True:
        code, out = kotlin()
        bad = failing(out)
        if code != 0 and not bad:
            sys.exit('kotlinc failed with no file to blame:\n' + out[-3000:])
        if bad:
            print('kotlin: moving %d files to pending' % len(bad), flush=True)
            for p in bad:
                move(p, MAIN, PENDING)
            continue
        code, out = java()
        bad = failing(out)
        if code != 0 and not bad:
            sys.exit('javac failed with no file to blame:\n' + out[-3000:])
        if bad:
            print('java: moving %d files to pending' % len(bad), flush=True)
            for p in bad:
                move(p, MAIN, PENDING)
            continue
        print('settled: src/main/java compiles')
        return


def main():
    args = sys.argv[1:]
    if args and args[0] == '--bring':
        roots = [os.path.abspath(a) for a in args[1:]] or [PENDING]
        for r in roots:
            for d, _, names in os.walk(r):
                for n in names:
                    move(os.path.join(d, n), PENDING, MAIN)
    settle()


if __name__ == '__main__':
    main()
