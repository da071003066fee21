#!/usr/bin/env python3
"""Make an AAR's res/ compilable by Debian's aapt v1 against the API 29 framework-res.apk (edits in place).
- drops res dirs qualified -vNN with NN > 29 (only read on newer devices; lower ones still apply), but layout-vNN (Glance reads its layouts from there)
- drops uses of android: attributes the API 29 framework lacks (NEW_ATTRS)
- <id name="x"/>            -> <item type="id" name="x"/>   (aapt v1 only knows the <item> form)
- <macro name="m">V</macro> -> inlined: every @macro/m replaced by V (macros are aapt2-only)
- <attr format=".." name="android:x"/> inside declare-styleable -> format dropped (aapt v1: 'already defined')
- <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction"> (aapt v1: 'Fraction types not allowed')
- "@id/x" in layout/drawable/... files -> "@+id/x" (aapt v1 rejects forward references)"""
import os, re, sys, shutil
res = sys.argv[1]
NEW_ATTRS = ['lStar']  # android: attributes newer than API 29 used by the libraries; extend as met
alt = '|'.join(NEW_ATTRS)
subs = [
    (re.compile(r'\s*<attr name="android:(%s)"\s*/>' % alt), ''),
    (re.compile(r'\s+android:(%s)="[^"]*"' % alt), ''),
    (re.compile(r'\s*<item name="android:(%s)"[^>]*>[^<]*</item>' % alt), ''),
    (re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>'),
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>'), r'<attr name="\1"/>'),
    (re.compile(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>'), r'<attr name="\1"/>'),
]
macro_def = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
files = []
for d in sorted(os.listdir(res)):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29 and not d.startswith("layout-"):
        shutil.rmtree(os.path.join(res, d)); continue
    files += [os.path.join(res, d, f) for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]
text = {p: open(p, encoding='utf-8').read() for p in files}
macros = {}
for s in text.values():
    for n, v in macro_def.findall(s): macros[n] = v.strip()
def expand(v, depth=0):
    while v.startswith('@macro/') and depth < 10: v = macros[v[7:]]; depth += 1
    return v
macro_ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for p, s in text.items():
    t = s
    for rx, rep in subs: t = rx.sub(rep, t)
    if macros:
        t = macro_def.sub('', t)
        t = macro_ref.sub(lambda m: expand('@macro/' + m.group(1)), t)
    if '/values' not in p:  # aapt v1 rejects forward references to ids defined later in the file
        t = t.replace('"@id/', '"@+id/')
    if t != s: open(p, 'w', encoding='utf-8').write(t)
