#!/usr/bin/env python3
"""Developer tool: recomputes the pom's left-out list (first-commit files that do not compile yet).

Starts from every file under src/main/java (or from the current list with --keep), compiles, and moves each
file that an error names into the list until the build compiles. Run it after adding a missing class: the
files that now compile leave the list. Usage: python3 build/left-out.py [--keep]
"""
import re, subprocess, sys

POM = 'pom.xml'
BEGIN, END = '<excludes>', '</excludes>'


def read_list():
    s = open(POM).read()
    block = s[s.index(BEGIN):s.index(END)]
    return s, set(re.findall(r'<exclude>([^<]+)</exclude>', block))


def write_list(items):
    s, _ = read_list()
    a, b = s.index(BEGIN) + len(BEGIN), s.index(END)
    body = ''.join(f'\n                    <exclude>{i}</exclude>' for i in sorted(items))
    s = s[:a] + body + '\n                  ' + s[b:]
    open(POM, 'w').write(s)


def failing():
    out = subprocess.run(['mvn', '-B', '-o', '-q', 'clean', 'compile'], capture_output=True, text=True).stdout
    bad = set(re.findall(r'compiled-src/([^\s:]+\.(?:java|kt))', out))
    if not bad and 'BUILD FAILURE' in out or (not bad and '[ERROR]' in out):
        sys.stdout.write(out[-3000:])
        sys.exit('build fails for another reason')
    return bad


left = read_list()[1] if '--keep' in sys.argv else set()
write_list(left)
while True:
    bad = failing()
    print(f'{len(left)} left out, {len(bad)} more failing', flush=True)
    if not bad:
        break
    left |= bad
    write_list(left)
