#!/usr/bin/env python3
"""Called by Maven (generate-sources). Args: basedir outdir.
Links every file of src/main/java into outdir, except the files that left-out.txt names
(a line: a path, then its reason; a path that ends in / names a whole folder)."""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src/main/java')
left = set()
with open(os.path.join(base, 'left-out.txt'), encoding='utf-8') as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith('#'):
            left.add(line.split()[0])
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        p = os.path.join(root, name)
        rel = os.path.relpath(p, base)
        parts = rel.split('/')
        if rel in left or any('/'.join(parts[:i]) + '/' in left for i in range(1, len(parts))):
            continue
        if not name.endswith(('.kt', '.java')):
            continue
        d = os.path.join(out, os.path.relpath(root, src))
        os.makedirs(d, exist_ok=True)
        os.symlink(p, os.path.join(d, name))
        kept += 1
print(f'sources: {kept} files in the build, {len(left)} left-out entries')
