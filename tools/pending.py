#!/usr/bin/env python3
"""Computes pending-sources.txt: the sources that do not compile yet, which the build leaves out.

Usage: tools/pending.py [--from-scratch] [--quick]

Each round compiles what is not listed (mvn -o compile, Kotlin with the Java sources in view, then
javac) and lists every file with an error. A listed file takes with it the files that name what it
declares, so that the rounds are few; once the rest compiles, the files that were listed only for that
are tried again one round at a time, and those that compile leave the list (not with --quick). A second copy of a class
(X.2.kt beside X.kt, or X.java beside X.kt) stays listed. Paths are under src/main/java (or stubs/), one a line.
"""
import os, re, subprocess, sys

ROOTS = ['src/main/java', 'stubs']
LIST = 'pending-sources.txt'
BUILD_SRC = 'target/build-src/'
KOTLIN_ERROR = re.compile(r'^\[ERROR\] file://.*?/target/build-src/(\S+?\.(?:kt|java)):\d+:\d+ ')
# A file that the compiler's back end fails on is named alone on a line of the exception.
BACKEND_ERROR = re.compile(r'^(?:\[ERROR\] )?/\S*?/target/build-src/(\S+?\.kt):\d+:\d+\s*$')
BACKEND_FUNCTION = re.compile(r'Exception while generating code for:\s*\n(?:\[ERROR\] )?\S+ name:(\w+)')
JAVA_ERROR = re.compile(r'^\[ERROR\] .*?/target/build-src/(\S+?\.java):\[\d+,\d+\] ')
DECLARATION = re.compile(r'^(?:[\w@]+\s+)*(?:class|interface|object|typealias|fun|val|var|enum\s+class|@interface)'
                         r'\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', re.M)
WORD = re.compile(r'[A-Za-z_]\w*')
CLASS = re.compile(r'^(?:[\w@]+\s+)*(?:class|interface|object|typealias|enum\s+class|@interface)\s+(\w+)', re.M)


def sources():
    """Relative path -> text of every source under the roots."""
    found = {}
    for root in ROOTS:
        for folder, _, files in os.walk(root):
            for name in files:
                if name.endswith(('.kt', '.java')):
                    path = os.path.join(folder, name)
                    with open(path, encoding='utf-8', errors='replace') as f:
                        found[os.path.relpath(path, root)] = f.read()
    return found


def package_of(text):
    match = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    return match.group(1) if match else ''


def users_index(texts):
    """For the closure: each file's package, imports and words."""
    index = {}
    for path, text in texts.items():
        imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', text, re.M)
        index[path] = (package_of(text), imports, set(WORD.findall(text)))
    return index


def users_of(paths, texts, index):
    """The files that name a top-level declaration of the given files."""
    declared = {}
    for path in paths & texts.keys():
        package = package_of(texts[path])
        for name in DECLARATION.findall(texts[path]):
            declared.setdefault(name, set()).add(package)
    found = set()
    for path, (package, imports, words) in index.items():
        for name in words & declared.keys():
            for owner in declared[name]:
                if package == owner or owner + '.*' in imports or any(
                        i == owner + '.' + name or i.startswith(owner + '.' + name + '.') for i in imports):
                    found.add(path)
                    break
            else:
                continue
            break
    return found


def compile_errors():
    """The files with errors in one compile of what is not listed; None when it compiles."""
    run = subprocess.run(['mvn', '-o', '-B', 'compile'], capture_output=True, text=True)
    failed = set()
    for line in run.stdout.splitlines():
        match = KOTLIN_ERROR.match(line) or JAVA_ERROR.match(line) or BACKEND_ERROR.match(line)
        if match:
            failed.add(match.group(1))
    if run.returncode == 0:
        return None
    if not failed:  # a back-end crash may name only the function it was generating: list its file
        for name in set(BACKEND_FUNCTION.findall(run.stdout)):
            for folder, _, files in os.walk(BUILD_SRC):
                for file in files:
                    path = os.path.join(folder, file)
                    with open(path, encoding='utf-8', errors='replace') as f:
                        if re.search(r'\b(?:fun|class|object)\s+(?:[\w.<>]+\.)?' + name + r'\b', f.read()):
                            failed.add(os.path.relpath(path, BUILD_SRC))
    if not failed:
        sys.exit('pending: the build failed with no source error:\n' + run.stdout[-4000:])
    return failed


def write(pending):
    with open(LIST, 'w') as f:
        f.writelines(path + '\n' for path in sorted(pending))


def settle(pending, texts, index, closure, rounds_without_closure=8):
    """Compiles until what is not listed compiles, listing each file with an error (and, with the
    closure, the files that name what it declares; without it, the closure is taken all the same
    after rounds_without_closure rounds, so that a long chain of users costs few rounds). Returns
    the list and the files that failed."""
    failed_directly = set()
    rounds = 0
    while True:
        rounds += 1
        closure = closure or rounds > rounds_without_closure
        write(pending)
        failed = compile_errors()
        print(f'pending: {len(pending)} listed, {len(failed or ())} failed', flush=True)
        if failed is None:
            return pending, failed_directly
        failed_directly |= failed
        grown = set(failed) if closure else set()
        while grown:
            grown = users_of(grown, texts, index) - pending - failed
            failed |= grown
        pending = pending | failed


def main():
    texts = sources()
    index = users_index(texts)
    second_copies = {p for p in texts if re.search(r"\.\d\.(kt|java)$", p)}
    # A Java class that also stands as Kotlin beside it (X.java and X.kt): the Kotlin copy is built.
    second_copies |= {p for p in texts if p.endswith('.java') and p[:-5] + '.kt' in texts}
    # A file whose classes all stand in other files of its package, under their own names, is a copy too.
    classes = {p: set(CLASS.findall(t)) for p, t in texts.items()}
    owners = {}
    for p, names in classes.items():
        for name in names:
            owners.setdefault((package_of(texts[p]), name), set()).add(p)
    second_copies |= {p for p, names in classes.items() if names and not set(DECLARATION.findall(texts[p])) - names
                      and os.path.basename(p).split('.')[0] not in names
                      and all(len(owners[(package_of(texts[p]), n)]) > 1 for n in names)}
    pending = set(second_copies)
    if '--from-scratch' not in sys.argv and os.path.exists(LIST):
        pending |= {l.strip() for l in open(LIST) if l.strip() in texts}
    pending, failed_directly = settle(pending, texts, index, closure=True)
    if '--quick' in sys.argv:  # the rest compiles; the files listed for the closure are not tried again
        return
    # The files listed only for the closure, and those listed before, are tried again without it.
    pending, _ = settle(pending & (failed_directly | second_copies), texts, index, closure=False,
                        rounds_without_closure=50)
    print(f'pending: {len(pending)} of {len(texts)} sources listed')


if __name__ == '__main__':
    main()
