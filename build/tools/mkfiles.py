#!/usr/bin/env python3
"""Writes the file resources named in the TODO lines of mkres.py's output (argv[1]) that don't exist yet:
drawables (small PNG placeholders, one solid shape each), anims, menus, fonts (copies of system
fonts), styles, styleables, navigation, xml, and bare layouts."""
import os, re, sys, zlib, struct, hashlib, shutil, collections
ROOT = os.path.normpath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../..'))
RES = ROOT + '/src/main/res/'
todo = collections.defaultdict(list)
for l in open(sys.argv[1]):
    if l.startswith('TODO '):
        ty, name = l.split()[1:3]
        todo[ty].append(name)

def png(path, rgb, shape):
    w = h = 24
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            inside = True
            if shape == 'circle':
                inside = (x - 11.5) ** 2 + (y - 11.5) ** 2 <= 11.5 ** 2
            elif shape == 'diamond':
                inside = abs(x - 11.5) + abs(y - 11.5) <= 12
            row += bytes(rgb) + bytes([255 if inside else 0])
        rows.append(bytes(row))
    raw = zlib.compress(b''.join(rows))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

def write(path, text):
    if not os.path.exists(path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write(text)

XML = '<?xml version="1.0" encoding="utf-8"?>\n'
for n in todo['drawable']:
    h = hashlib.md5(n.encode()).digest()
    rgb = (40 + h[0] % 176, 40 + h[1] % 176, 40 + h[2] % 176)
    shape = 'circle' if re.search(r'ic_|icon|dot|circle|avatar', n) else ('diamond' if re.search(r'arrow|back|next', n) else 'rect')
    os.makedirs(RES + 'drawable', exist_ok=True)
    if not os.path.exists(RES + 'drawable/%s.png' % n):
        png(RES + 'drawable/%s.png' % n, rgb, shape)
for ty in ('anim', 'animator'):
    for n in todo[ty]:
        frm, to = ('-100%', '0') if 'enter' in n else ('0', '100%') if 'exit' in n else ('0', '0')
        if 'left' in n and 'enter' in n: frm = '-100%'
        if 'right' in n and 'enter' in n: frm = '100%'
        if 'left' in n and 'exit' in n: to = '-100%'
        if 'right' in n and 'exit' in n: to = '100%'
        if ty == 'anim':
            write(RES + 'anim/%s.xml' % n, XML + '<translate xmlns:android="http://schemas.android.com/apk/res/android"\n    android:duration="300" android:fromXDelta="%s" android:toXDelta="%s" />\n' % (frm, to))
        else:
            write(RES + 'animator/%s.xml' % n, XML + '<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android"\n    android:duration="300" android:propertyName="alpha" android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />\n' % ('0' if 'enter' in n else '1', '1' if 'enter' in n else '0'))
fonts = {'italic': 'DejaVuSans-Oblique.ttf', 'medium': 'DejaVuSans-Bold.ttf', 'bold': 'DejaVuSans-Bold.ttf'}
for n in todo['font']:
    f = next((v for k, v in fonts.items() if k in n), 'DejaVuSans.ttf')
    os.makedirs(RES + 'font', exist_ok=True)
    if not os.path.exists(RES + 'font/%s.ttf' % n):
        shutil.copy('/usr/share/fonts/truetype/dejavu/' + f, RES + 'font/%s.ttf' % n)
for n in todo['layout']:
    write(RES + 'layout/%s.xml' % n, XML + '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
for n in todo['menu']:
    write(RES + 'menu/%s.xml' % n, XML + '<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')
for n in todo['navigation']:
    write(RES + 'navigation/%s.xml' % n, XML + '<navigation xmlns:android="http://schemas.android.com/apk/res/android" />\n')
for n in todo['xml']:
    write(RES + 'xml/%s.xml' % n, XML + '<defaultsMap />\n')
styles = []
for n in todo['style']:
    parent = ''
    if 'BottomSheet' in n:
        parent = 'Theme.MaterialComponents.Light.BottomSheetDialog'
    elif 'Dialog' in n:
        parent = 'Theme.MaterialComponents.Light.Dialog'
    elif 'Chip' in n:
        parent = 'Widget.MaterialComponents.Chip.Choice'
    styles.append('    <style name="%s"%s />' % (n, ' parent="%s"' % parent if parent else ''))
if styles:
    p = RES + 'values/styles.xml'
    t = open(p).read()
    open(p, 'w').write(t.replace('</resources>', '\n'.join(styles) + '\n</resources>'))
st = collections.defaultdict(list)
for n in todo['styleable']:
    if '_' in n:
        a, b = n.split('_', 1)
        st[a].append(b)
    else:
        st[n]
if st:
    p = RES + 'values/attrs.xml'
    body = ''.join('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (k, ''.join('        <attr name="%s" format="reference|string" />\n' % a for a in v)) for k, v in st.items())
    t = open(p).read()
    open(p, 'w').write(t.replace('</resources>', body + '</resources>'))
