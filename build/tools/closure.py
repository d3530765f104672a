#!/usr/bin/env python3
"""Which files of src/main/java use which: a file uses the classes it imports, the classes of its
own package that it names, the classes it names in full and the top-level functions and properties
it imports. Used by select-sources.sh; `closure.py N FILE...` prints what FILE uses within N steps."""
import collections, os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java')
root = os.path.normpath(root)
decl = {}
info = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if re.search(r'LibraryCases\.(kt|java)$', f):
            continue  # library branches moved out of the app's dispatchers: never in the build
        p = os.path.join(dp, f)
        t = open(p, errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        pkg = m.group(1) if m else ''
        names = set(re.findall(r'^(?:[\w ]*?)(?:class|interface|object|typealias|enum(?!\s+class))\s+(\w+)', t, re.M))
        if p.endswith('.kt'):  # top-level functions and properties, written at the start of a line
            names |= set(re.findall(r'^(?:[a-z]+ )*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', t, re.M))
        info[p] = (pkg, t)
        for n in names:
            decl.setdefault(pkg + '.' + n, []).append(p)


def refs(p):
    pkg, t = info[p]
    out = set()
    for imp in re.findall(r'^import\s+([\w.]+)', t, re.M):
        parts = imp.split('.')
        for i in range(len(parts), 0, -1):
            k = '.'.join(parts[:i])
            if k in decl:
                out.update(decl[k])
                break
    t = re.sub(r'/\*.*?\*/|(?<![:"])//[^\n]*', ' ', t, flags=re.S)  # comments name no class that the code uses
    for w in set(re.findall(r'\b([A-Za-z]\w*)\b', t)):
        out.update(decl.get(pkg + '.' + w, ()))
    for q in set(re.findall(r'\b((?:[a-z_]\w*\.)+[A-Z]\w*)', t)):  # names written in full
        out.update(decl.get(q, ()))
    return out


def closed(good):
    """The largest subset of good whose files use only files of the subset."""
    uses = {p: refs(p) for p in good}
    changed = True
    while changed:
        changed = False
        for p in list(good):
            if not uses[p] <= good:
                good.discard(p)
                changed = True
    return good


if __name__ == '__main__':
    if sys.argv[1] == '--closed':
        bad = set(l.strip() for l in open(sys.argv[2]))
        good = set(p for p in info if os.path.relpath(p, root) not in bad)
        for p in sorted(closed(good)):
            print(os.path.relpath(p, root))
    else:
        depth = int(sys.argv[1])
        dist = {os.path.abspath(a): 0 for a in sys.argv[2:]}
        queue = list(dist)
        while queue:
            p = queue.pop(0)
            if dist[p] < depth:
                for r in refs(p):
                    if r not in dist:
                        dist[r] = dist[p] + 1
                        queue.append(r)
        for p, d in sorted(dist.items(), key=lambda x: (x[1], x[0])):
            print(d, os.path.relpath(p, root))
