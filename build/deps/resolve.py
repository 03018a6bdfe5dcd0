#!/usr/bin/env python3
"""Rewrites the <dependencies> of pom.xml as the flat closure of build/deps/roots.txt (g:a:type:version[:scope]).
Many AndroidX POMs name AARs without a type and pin hard version ranges, which Maven can't take as they are:
this resolves them once, Gradle-style (the highest version asked for wins, a root's own version always wins),
and the pom then lists every artifact with its real type and takes nothing transitively.
Run after changing roots.txt: python3 build/deps/resolve.py"""
import json, os, re, subprocess, sys, tempfile, urllib.request

here = os.path.dirname(os.path.abspath(__file__))
pom_path = os.path.join(here, '..', '..', 'pom.xml')
roots = [l.split(':') for l in open(os.path.join(here, 'roots.txt')).read().split()]
root_version = {r[0] + ':' + r[1]: r[3] for r in roots}
COMPOSE = ['androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
           'androidx.compose.animation', 'androidx.compose.material', 'androidx.compose.material3']
NONE = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
work = tempfile.mkdtemp()

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]

def tree(pins):
    dm = ''.join(f'<dependency><groupId>{ga.split(":")[0]}</groupId><artifactId>{ga.split(":")[1]}</artifactId>'
                 f'<version>{v}</version><type>{t}</type></dependency>' for ga, v in sorted(pins.items()) for t in ('jar', 'aar'))
    ex = '<exclusions>' + ''.join(f'<exclusion><groupId>{g}</groupId><artifactId>*</artifactId></exclusion>' for g in COMPOSE) + '</exclusions>'
    deps = ''
    for r in roots:
        g, a, t, v = r[:4]
        # the Compose line is the roots' own: nothing brings another version of it
        deps += (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
                 f'<scope>{r[4] if len(r) > 4 else "compile"}</scope>{ex if t == "aar" else ""}</dependency>')
    open(os.path.join(work, 'pom.xml'), 'w').write(
        f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>roots</artifactId><version>1</version>'
        f'<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>')
    return subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(work, 'pom.xml'),
                           'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree', '-Dverbose',
                           '-DoutputFile=' + os.path.join(work, 'tree.txt')], capture_output=True, text=True)

def nodes():
    for l in open(os.path.join(work, 'tree.txt')).read().splitlines()[1:]:
        s = re.sub(r'^[|+\\\- ]+', '', l)
        omitted = s.startswith('(')
        p = s.lstrip('(').split(' ')[0].split(':')
        g, a, t = p[0], p[1], p[2]
        cl, v, sc = (p[3], p[4], p[5]) if len(p) == 6 else (None, p[3], p[4])
        asked = re.findall(r'(?:omitted for conflict with|version managed from) ([^)\s;]+)', s)
        yield g, a, t, cl, v, sc, omitted, asked

pins = dict(root_version)
for _ in range(40):
    r = tree(pins)
    if r.returncode:
        m = re.search(r'version conflict among \[(.*?)\] ->', r.stdout)
        if not m:
            sys.exit(r.stdout[-3000:])
        for chain in re.split(r', (?=[a-z])', m.group(1)):
            p = chain.split(' -> ')[-1].split(':')
            ga, v = p[0] + ':' + p[1], p[3].strip('[]').split(',')[-1]
            if ga not in root_version and (ga not in pins or vkey(v) > vkey(pins[ga])):
                pins[ga] = v
        continue
    changed = False
    for g, a, t, cl, v, sc, omitted, conflict in nodes():
        ga = g + ':' + a
        for vv in [v] + conflict:
            want = root_version.get(ga, vv)
            if ga not in pins or vkey(want) > vkey(pins[ga]) and ga not in root_version:
                if pins.get(ga) != want:
                    pins[ga], changed = want, True
    if not changed:
        break

res = {}
for g, a, t, cl, v, sc, omitted, _ in nodes():
    if omitted:
        continue
    key, v = (g, a, cl), pins.get(g + ':' + a, v)
    old = res.get(key)
    if old:
        t = 'aar' if 'aar' in (t, old[0]) else t
        sc = 'compile' if 'compile' in (sc, old[2]) or 'runtime' in (sc, old[2]) else sc
    res[key] = (t, v, 'compile' if sc == 'runtime' else sc)

def exists(g, a, v, ext):
    local = os.path.expanduser(f'~/.m2/repository/{g.replace(".", "/")}/{a}/{v}/{a}-{v}{ext}')
    if os.path.exists(local):
        return True
    try:
        urllib.request.urlopen(urllib.request.Request(
            f'https://repo.maven.apache.org/maven2/{g.replace(".", "/")}/{a}/{v}/{a}-{v}{ext}', method='HEAD'), timeout=30)
        return True
    except Exception:
        return False

lines = []
for (g, a, cl), (t, v, sc) in res.items():
    if t == 'jar' and not cl and not exists(g, a, v, '.jar') and exists(g, a, v, '.aar'):
        t = 'aar'
    s = f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    s += (f'<classifier>{cl}</classifier>' if cl else '') + (f'<type>{t}</type>' if t != 'jar' else '')
    s += (f'<scope>{sc}</scope>' if sc != 'compile' else '') + NONE + '</dependency>'
    lines.append((sc != 'compile', g, a, s))
pom = open(pom_path).read()
start = pom.index('    <dependencies>\n', pom.index('</dependencyManagement>'))
end = pom.index('    </dependencies>\n', start)
pom = pom[:start] + '    <dependencies>\n' + ''.join('        ' + s + '\n' for *_, s in sorted(lines)) + pom[end:]
open(pom_path, 'w').write(pom)
print(len(lines), 'dependencies written')
