#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that the hand-kept R.java files name, and that
src/main/res (or a library's res under target/libres) defines, to the id those files give it.
aapt (v1) insists on attr being type 0x01, so attr and anim are pinned with their type ids swapped, and
build/swap_types.py swaps them back in the linked output.
Run it after adding resources (after a build, so that the libraries' resources are seen): python3 build/pin_ids.py"""
import glob, os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from swap_types import swap_id
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ids, clash = {}, []
for f in glob.glob(os.path.join(root, 'src/main/java/**/R.java'), recursive=True):
    src = open(f).read()
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        typ = cls.group(1)
        if typ == 'styleable':
            continue
        for name, val in re.findall(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', cls.group(2)):
            key, v = (typ, name), int(val, 0)
            if ids.get(key, v) != v:
                clash.append((key, ids[key], v))
            ids[key] = v

defined = set()
def scan(res):
    for d in glob.glob(os.path.join(res, '*')):
        typ = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if typ != 'values':
                defined.add((typ, os.path.basename(f).split('.')[0]))
                if typ == 'layout' or typ == 'menu' or typ == 'navigation':
                    for m in re.findall(r'@\+id/(\w+)', open(f, errors='ignore').read()):
                        defined.add(('id', m))
                continue
            text = open(f, errors='ignore').read()
            for m in re.finditer(r'<(string|color|dimen|integer|bool|style|attr|declare-styleable|string-array|integer-array|array|item|plurals|drawable|fraction)\b([^>]*)>', text):
                tag, attrs = m.group(1), m.group(2)
                n = re.search(r'\bname="([^"]+)"', attrs)
                if not n:
                    continue
                name = n.group(1).replace('.', '_').replace(':', '_')
                if tag == 'item':
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    if t: defined.add((t.group(1), name))
                    continue
                if tag == 'declare-styleable':
                    continue
                t = {'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals'}.get(tag, tag)
                defined.add((t, name))
            for m in re.findall(r'<attr\s+name="(\w+)"', text):
                defined.add(('attr', m))
            for m in re.findall(r'@\+id/(\w+)', text):
                defined.add(('id', m))
scan(os.path.join(root, 'src/main/res'))
for lib in glob.glob(os.path.join(root, 'target/libres/*')):
    scan(lib)
if clash:
    print('ids that differ between R files (first kept):', clash[:20], file=sys.stderr)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Made by build/pin_ids.py from the hand-kept R.java files: do not edit. -->', '<resources>']
for (typ, name), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if typ == 'id':  # ids cost nothing: each is declared here, so that layouts' @+id take the pinned one
        out.append(f'    <item type="id" name="{name}" />')
    if (typ, name) in defined or typ == 'id':
        out.append(f'    <public type="{typ}" name="{name}" id="0x{swap_id(v & 0xffffffff):08x}" />')
out.append('</resources>')
open(os.path.join(root, 'src/main/res/values/public.xml'), 'w').write('\n'.join(out) + '\n')
print(sum('<public' in l for l in out), 'ids pinned')
