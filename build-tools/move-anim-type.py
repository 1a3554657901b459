#!/usr/bin/env python3
"""Moves the anim resources of an apk built by aapt from type id 0x02 to 0x01.

R.java gives anim the type id 0x01 (0x7f01....). Debian's aapt (version 1) refuses a first type
other than attr ("First type is not attr!"), so res/values/public.xml pins anim to 0x7f02....
and this step renumbers that type in resources.arsc afterwards: the typeSpec and type chunks of
type 2 become type 1, and the package's type-name pool swaps its first two names to match.
No compiled XML may refer to an anim resource (none does).
Usage: move-anim-type.py APK
"""
import struct, sys, zipfile, os

def patch(arsc):
    b = bytearray(arsc)
    _, hsize, _ = struct.unpack_from('<HHI', b, 0)
    pos = hsize
    while pos < len(b):
        ctype, chsize, csize = struct.unpack_from('<HHI', b, pos)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from('<I', b, pos + 8 + 4 + 256)[0]
            pool = pos + type_strings
            _, phsize, _, count = struct.unpack_from('<HHII', b, pool)
            names = pool + phsize
            if count < 2:
                raise SystemExit('type pool too small')
            o0, o1 = struct.unpack_from('<II', b, names)
            struct.pack_into('<II', b, names, o1, o0)
            sub = pos + chsize
            while sub < pos + csize:
                stype, _, ssize = struct.unpack_from('<HHI', b, sub)
                if stype in (0x0201, 0x0202):
                    if b[sub + 8] == 1:
                        raise SystemExit('type 1 is already used')
                    if b[sub + 8] == 2:
                        b[sub + 8] = 1
                sub += ssize
        pos += csize
    return bytes(b)

apk = sys.argv[1]
tmp = apk + '.tmp'
with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        if info.filename == 'resources.arsc':
            data = patch(data)
        zout.writestr(info, data, compress_type=zipfile.ZIP_STORED if info.filename == 'resources.arsc' else info.compress_type)
os.replace(tmp, apk)
