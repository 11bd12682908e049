#!/usr/bin/env python3
"""Rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable (IntelliJ classes under
org/jetbrains/kotlin/com/intellij) so that it runs in the plain kotlin-compiler that the Maven
plugin loads: every class file's constant-pool strings lose that prefix. Usage: unshade.py IN OUT"""
import struct, sys, zipfile

OLD, NEW = b'org/jetbrains/kotlin/com/intellij', b'com/intellij'
OLD_DOT, NEW_DOT = b'org.jetbrains.kotlin.com.intellij', b'com.intellij'
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith('.class'):
            data = rewrite(data)
        dst.writestr(item, data)
