#!/usr/bin/env python3
"""After aapt: library code reads R.styleable.<S>_android_<attr> for android attrs newer than API 29
that filter-res.py had to drop (e.g. ColorStateListItem_android_lStar in androidx.core). Add those
fields to every generated R.java, aliased to the app-namespace twin <S>_<attr> (same meaning)."""
import os, re, sys
NEW_ATTRS = ['lStar']
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != 'R.java': continue
        p = os.path.join(root, f); s = open(p).read(); add = []
        for a in NEW_ATTRS:
            for m in re.finditer(r'public static (final )?int (\w+)_%s\s*=\s*(\d+);' % a, s):
                name = m.group(2) + '_android_' + a
                if name not in s: add.append('        public static %sint %s = %s;\n' % (m.group(1) or '', name, m.group(3)))
        if add:
            i = s.index('public static final class styleable {') ; i = s.index('\n', i) + 1
            s = s[:i] + ''.join(add) + s[i:]
            open(p, 'w').write(s)
