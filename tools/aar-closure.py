#!/usr/bin/env python3
"""Compute the flat transitive closure of Android (AAR/JAR) dependencies the way Gradle
would (highest requested version wins, ranges like [1.7.6] read as 1.7.6), from the
Maven poms alone, and print a <dependency> list (each with exclusions *:*) to paste into pom.xml.
Usage: tools/aar-closure.py g:a:v [g:a:v ...] > deps.xml
Poms are fetched with `mvn dependency:get` into ~/.m2 (ordinary client)."""
import os, re, sys, subprocess, concurrent.futures as cf
import xml.etree.ElementTree as ET
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def path(g, a, v, ext): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def fetch(coords):
    todo = [c for c in coords if not os.path.exists(path(*c, 'pom'))]
    def get(c):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
                        f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with cf.ThreadPoolExecutor(8) as ex: list(ex.map(get, todo))
def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)] + [0 if re.search(r'alpha|beta|rc', v) else 1]
def clean(v): return v.strip('[]()').split(',')[0].strip()
def parse(g, a, v):
    if not os.path.exists(path(g, a, v, 'pom')): return 'missing', []   # e.g. derived kotlinx-coroutines
    t = ET.parse(path(g, a, v, 'pom')).getroot()
    props = {}
    pe = t.find(NS + 'properties')
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    props['project.version'] = v
    pk = t.findtext(NS + 'packaging') or 'jar'
    deps = []
    ds = t.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        sc = d.findtext(NS + 'scope') or 'compile'
        if sc not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true': continue
        dv = d.findtext(NS + 'version') or ''
        dv = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), dv)
        if not dv or '$' in dv: print(f'WARN unresolved version {d.findtext(NS+"artifactId")} in {a}', file=sys.stderr); continue
        dg, da = d.findtext(NS + 'groupId'), d.findtext(NS + 'artifactId')
        deps.append((dg, da, clean(dv)))
        # Gradle metadata ties X-jvm / X-android to the KMP root X at the same version (it upgrades an
        # old non-KMP X, e.g. collection:1.2.0 vs collection-jvm:1.4.4); mimic that
        for suf in ('-jvm', '-android'):
            if da.endswith(suf): deps.append((dg, da[:-len(suf)], clean(dv)))
    return pk, deps
def main(roots):
    best = {}; seen = set(); frontier = [tuple(r.split(':')) for r in roots]
    packaging = {}; depsof = {}
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            if (g, a, v) in seen: continue
            seen.add((g, a, v))
            if (g, a) in best and vkey(best[(g, a)]) >= vkey(v): pass
            else: best[(g, a)] = v
            pk, deps = parse(g, a, v); packaging[(g, a, v)] = pk; depsof[(g, a, v)] = deps
            nxt += [d for d in deps if d not in seen]
        frontier = nxt
    # keep only the winning version of each GA that is reachable from the roots through winners
    out = []; stack = [tuple(r.split(':')) for r in roots]; done = set()
    while stack:
        g, a, v = stack.pop(); v = best[(g, a)]
        if (g, a) in done: continue
        done.add((g, a))
        deps = depsof[(g, a, v)]
        kmp_root = any(dg == g and da == a + '-android' for dg, da, _ in deps) or \
                   any(dg == g and da == a + '-jvm' for dg, da, _ in deps)
        if packaging[(g, a, v)] == 'missing': continue
        if not kmp_root: out.append((g, a, v, 'aar' if packaging[(g, a, v)] == 'aar' else 'jar'))
        stack += deps
    for g, a, v, t in sorted(out):
        typ = f'<type>{t}</type>' if t == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print(f'<!-- {len(out)} artifacts -->', file=sys.stderr)
if __name__ == '__main__': main(sys.argv[1:])
