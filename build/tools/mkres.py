#!/usr/bin/env python3
"""Writes the app's value resources that the sources in the build name and that no resource holds:
R.<type>.<name> references, and numeric ids (kept at their values through public.xml).
usage: build/tools/mkres.py build/sources.txt > todo.txt (after a build: it reads target/R.txt for
the names the libraries already give), then build/tools/mkfiles.py todo.txt for the file resources.
Only adds; never removes what is there."""
import re, os, sys, zlib, struct, hashlib, collections
ROOT = os.path.normpath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../..'))
SRC = ROOT + '/src/main/java/'
RES = ROOT + '/src/main/res/'
files = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
lib = collections.defaultdict(set)
for l in open(ROOT + '/target/R.txt'):
    p = l.split(' ')
    lib[p[1]].add(p[2])

def existing():
    have = collections.defaultdict(set)
    for dp, dn, fn in os.walk(RES):
        d = os.path.basename(dp)
        for f in fn:
            path = os.path.join(dp, f)
            if d.startswith('values'):
                t = open(path).read()
                for m in re.finditer(r'<(string|color|dimen|integer|bool|plurals|style|attr|declare-styleable|string-array|integer-array|array)\s[^>]*name="([^"]+)"', t):
                    ty = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(m.group(1), m.group(1))
                    have[ty].add(m.group(2).replace('.', '_'))
                for m in re.finditer(r'<item\s[^>]*type="(\w+)"[^>]*name="([^"]+)"|<item\s[^>]*name="([^"]+)"[^>]*type="(\w+)"', t):
                    if m.group(1): have[m.group(1)].add(m.group(2))
                    else: have[m.group(4)].add(m.group(3))
                for m in re.finditer(r'<public type="(\w+)" name="([^"]+)" id="(0x[0-9a-f]+)"', t):
                    have['public:' + m.group(1)].add(m.group(2))
            else:
                have[d.split('-')[0]].add(f.split('.')[0])
                if f.endswith('.xml'):
                    for m in re.finditer(r'@\+id/(\w+)', open(path).read()):
                        have['id'].add(m.group(1))
    return have

have = existing()
refs = collections.defaultdict(set)
nums = set()
for f in files:
    t = open(SRC + f, errors='replace').read()
    for m in re.finditer(r'\bR\.(\w+)\.(\w+)', t):
        refs[m.group(1)].add(m.group(2))
    for m in re.finditer(r'(?<![\w.])(21[0-9]{8})(?![\w.])', t):
        v = int(m.group(1))
        if 0x7f010000 <= v <= 0x7fffffff:
            nums.add(v)

# anim (0x01) and attr (0x04) can't keep their numbers: aapt v1 puts attr first, at 0x01.
TYPES = {0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x14: 'string', 0x15: 'style', 0x17: 'xml'}
# names for numeric ids that the code itself gives
known = {}
for path, rx, ty in [('app/di2/LayoutIdMap.java', r'(21\d{8}), (?:layoutIds, )?"layout/(\w+?)_0"', 'layout'),
                     ('app/strings/StringResourceKeys.java', r'valueOf\((21\d{8})\), "(\w+)"', 'string')]:
    for m in re.finditer(rx, open(SRC + path).read()):
        known[int(m.group(1))] = m.group(2)
for m in re.finditer(r'layoutIds\.put\("layout/(\w+?)_0", (21\d{8})\)', open(SRC + 'app/di2/LayoutIdMap.java').read()):
    known[int(m.group(2))] = m.group(1)

public = []
for v in sorted(nums):
    ty = TYPES.get((v >> 16) & 0xff)
    if not ty:
        continue
    name = known.get(v) or '%s_%08x' % (ty, v)
    refs[ty].add(name)
    if name in have['public:' + ty]:
        continue
    public.append((ty, name, v))

def human(n):
    s = re.sub(r'_+', ' ', n).strip()
    return (s[:1].upper() + s[1:]) if s else n

def color(n):
    l = n.lower()
    for k, c in [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#D32F2F'),
                 ('error', '#D32F2F'), ('green', '#2E7D32'), ('success', '#2E7D32'), ('blue', '#1565C0'),
                 ('yellow', '#F9A825'), ('orange', '#EF6C00'), ('grey', '#9E9E9E'), ('gray', '#9E9E9E'),
                 ('text', '#212121'), ('primary', '#C62828'), ('accent', '#00897B'), ('background', '#FAFAFA')]:
        if k in l:
            return c
    h = hashlib.md5(n.encode()).digest()
    return '#%02X%02X%02X' % (64 + h[0] % 128, 64 + h[1] % 128, 64 + h[2] % 128)

def dimen(n):
    m = re.search(r'(\d+)(dp|sp|px)', n)
    if m:
        return m.group(1) + m.group(2)
    return '14sp' if ('text' in n or 'font' in n) else '16dp'

out = collections.defaultdict(list)
counter = [100]
def nextint():
    counter[0] += 1
    return str(counter[0])
for ty, names in refs.items():
    for n in sorted(names):
        if ty == 'styleable' and n.split('_')[0] in have[ty]:
            continue
        if n in have[ty] or n in lib.get(ty, ()):  # already given by the app or a library
            continue
        if ty == 'string':
            out['strings'].append('    <string name="%s">%s</string>' % (n, human(n).replace("'", "\\'")))
        elif ty == 'id':
            out['ids'].append('    <item type="id" name="%s"/>' % n)
        elif ty == 'color':
            out['colors'].append('    <color name="%s">%s</color>' % (n, color(n)))
        elif ty == 'dimen':
            out['dimens'].append('    <dimen name="%s">%s</dimen>' % (n, dimen(n)))
        elif ty == 'integer':
            val = re.search(r'(\d+)$', n)
            out['integers'].append('    <integer name="%s">%s</integer>' % (n, val.group(1) if ('size' in n and val) else nextint()))
        elif ty == 'bool':
            out['bools'].append('    <bool name="%s">false</bool>' % n)
        elif ty == 'array':
            out['arrays'].append('    <string-array name="%s"/>' % n)
        elif ty == 'plurals':
            w = n.split('_')[-1]
            out['plurals'].append('    <plurals name="%s">\n        <item quantity="one">%%d %s</item>\n        <item quantity="other">%%d %ss</item>\n    </plurals>' % (n, w, w))
        elif ty == 'attr':
            out['attrs'].append('    <attr name="%s" format="reference|boolean"/>' % n)
        elif ty == 'style':
            out['todo'].append('style ' + n)
        else:
            out['todo'].append(ty + ' ' + n)

for kind, lines in out.items():
    if kind == 'todo':
        continue
    path = RES + 'values/%s.xml' % kind
    body = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    body = body.replace('</resources>', '\n'.join(lines) + '\n</resources>')
    open(path, 'w').write(body)
if public:
    path = RES + 'values/public.xml'
    body = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<!-- Resources that the code reads by number keep their numbers. -->\n<resources>\n</resources>\n'
    body = body.replace('</resources>', '\n'.join('    <public type="%s" name="%s" id="0x%08x"/>' % p for p in public) + '\n</resources>')
    open(path, 'w').write(body)
for t in out['todo']:
    print('TODO', t)
