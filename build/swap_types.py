#!/usr/bin/env python3
"""Swaps two resource type ids (0x01 and 0x04 of package 0x7f) throughout a linked .ap_ and the R.java files
aapt wrote, in place. Usage: swap_types.py APK RDIR

Debian's aapt (v1) always gives attr the type id 0x01, while the hand-kept R.java files hold attrs at 0x7f04xxxx
and anims at 0x7f01xxxx. So build/pin_ids.py pins those two types swapped, aapt links, and this puts every id
back where the R files have it: the type chunks and type names of resources.arsc, every reference, attribute
reference, style parent and style key in it, and every resource map and typed value of the compiled XML files.
Ids of one type move together, so every sorted list of attrs stays sorted."""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04


def swap_id(v):
    if v >> 24 == 0x7F:
        t = (v >> 16) & 0xFF
        if t in (A, B):
            return (v & 0xFF00FFFF) | ((B if t == A else A) << 16)
    return v


def fix_value(buf, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic reference, dynamic attribute
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def fix_id(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def fix_type_chunk(buf, c):
    header_size, size = struct.unpack_from('<HI', buf, c + 2)
    buf[c + 8] = {A: B, B: A}.get(buf[c + 8], buf[c + 8])
    count, entries_start = struct.unpack_from('<II', buf, c + 12)
    for i in range(count):
        o = struct.unpack_from('<I', buf, c + header_size + 4 * i)[0]
        if o == 0xFFFFFFFF:
            continue
        e = c + entries_start + o
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # a bag: parent, then (key attr, value) pairs
            fix_id(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                fix_id(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + esize)


def fix_table(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0200:  # package
            type_strings = pos + struct.unpack_from('<I', buf, pos + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
            count = struct.unpack_from('<I', buf, type_strings + 8)[0]
            if count >= B:  # type id N is named by string N-1
                a, b = offsets + 4 * (A - 1), offsets + 4 * (B - 1)
                buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
            c = pos + hsize
            while c < pos + size:
                ctyp, _, csize = struct.unpack_from('<HHI', buf, c)
                if ctyp == 0x0202:
                    buf[c + 8] = {A: B, B: A}.get(buf[c + 8], buf[c + 8])
                elif ctyp == 0x0201:
                    fix_type_chunk(buf, c)
                c += csize
        pos += size
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        typ, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if typ == 0x0180:  # resource map
            for o in range(pos + hsize, pos + size, 4):
                fix_id(buf, o)
        elif typ == 0x0102:  # start element
            ext = pos + hsize
            start, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + i * asize + 12)
        elif typ == 0x0104:  # CDATA
            fix_value(buf, pos + hsize + 4)
        pos += size
    return bytes(buf)


def main(apk, rdir):
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_table(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            z.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, apk)
    pattern = re.compile(r'0x7f0[14][0-9a-f]{4}')
    for d, _, files in os.walk(rdir):
        for f in files:
            if f == 'R.java':
                p = os.path.join(d, f)
                text = pattern.sub(lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), open(p).read())
                open(p, 'w').write(text)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
