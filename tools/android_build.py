#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Expands each AAR's classes (classes.jar, libs/*.jar) into target/classes, test AARs into
   target/test-classes, so kotlinc, javac and surefire see them.
2. Compiles the resources of every AAR and of src/main/res with Debian's aapt2 and links them
   against Debian's framework-res.apk into target/android/app.apk.
3. Writes R.java for the app and for each library package, with the linked ids.
4. Writes com/android/tools/test_config.properties for Robolectric.
Usage: android_build.py TARGET_DIR
"""
import os, re, shutil, struct, subprocess, sys, zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
WORK = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'player.phonograph.plus'

# old support-library names still used by slidinguppanel and recyclerview-fastscroll
SUPPORT_NAMES = [
    (b'android/support/v4/widget/ScrollerCompat', b'androidx/core/widget/ScrollerCompat'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/graphics/', b'androidx/core/graphics/'),
    (b'android/support/v7/widget/', b'androidx/recyclerview/widget/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]


def rename_support(data):
    """Rewrites the class-file constant pool's UTF8 entries from support to AndroidX names."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in SUPPORT_NAMES:
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            k += 1 if tag in (5, 6) else 0
        k += 1
    out.append(data[i:])
    return b''.join(out)


def expand_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or 'module-info' in name or name.startswith('META-INF/versions/'):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            if name.endswith('.class'):
                data = rename_support(data)
            with open(path, 'wb') as f:
                f.write(data)


def unpack_aars(kind, dest):
    libs = []
    folder = os.path.join(TARGET, 'aars', kind)
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        name = aar[:-4]
        out = os.path.join(WORK, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libdir = os.path.join(out, 'libs')
        jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir))] if os.path.isdir(libdir) else []
        for jar in jars:
            if os.path.exists(jar):
                expand_jar(jar, dest)
        libs.append(out)
    return libs


def patch_res(lib, res):
    """Makes library resources linkable by Debian's aapt2 and its API-29 framework-res."""
    if 'com.google.android.material' in lib:
        for q in ('color-v31', 'values-v31', 'values-v34'):
            shutil.rmtree(os.path.join(res, q), ignore_errors=True)
        values = os.path.join(res, 'values', 'values.xml')
        text = open(values, encoding='utf-8').read()
        macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for folder in os.listdir(res):
            for f in os.listdir(os.path.join(res, folder)):
                p = os.path.join(res, folder, f)
                if not f.endswith('.xml'):
                    continue
                s = text if p == values else open(p, encoding='utf-8', errors='surrogateescape').read()
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
                if t != s or p == values:
                    open(p, 'w', encoding='utf-8', errors='surrogateescape').write(t)
    if 'androidx.core.core-1' in lib:
        values = os.path.join(res, 'values', 'values.xml')
        text = open(values, encoding='utf-8').read()
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        open(values, 'w', encoding='utf-8').write(text)


def aapt2(*args):
    r = subprocess.run(['aapt2'] + list(args), capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 failed: ' + ' '.join(args[:3]))


def read_symbols(path):
    """R.txt lines: 'int type name value' and 'int[] styleable name { a, b }'."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return table


def write_r(package, symbols, final):
    types = {}
    for (kind, typ, name) in symbols:
        value = final.get((kind, typ, name))
        if value is None:
            continue
        types.setdefault(typ, []).append((kind, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for kind, name, value in sorted(types[typ], key=lambda e: e[1]):
            if kind == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static final %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(TARGET, 'generated-sources', 'r', *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    os.makedirs(WORK, exist_ok=True)
    libs = unpack_aars('main', os.path.join(TARGET, 'classes'))
    unpack_aars('test', os.path.join(TARGET, 'test-classes'))

    overlays = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = lib + '.res.zip'
        if not os.path.exists(flat):
            patch_res(lib, res)
            aapt2('compile', '--dir', res, '-o', flat)
        overlays += ['-R', flat]
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    app_flat = os.path.join(WORK, 'app.res.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    aapt2('compile', '--dir', app_res, '-o', app_flat)
    overlays += ['-R', app_flat]

    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(WORK, 'app.apk')
    symbols = os.path.join(WORK, 'R.txt')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    stable = os.path.join(BASE, 'src', 'main', 'res-ids.txt')
    aapt2('link', '-I', FRAMEWORK, '--manifest', manifest, '-o', apk, '--auto-add-overlay',
          '--no-version-vectors', '--java', gen, '--output-text-symbols', symbols,
          *(['--stable-ids', stable] if os.path.exists(stable) else []), *overlays)

    final = read_symbols(symbols)
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        lib_manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding='utf-8').read()).group(1)
        if package != APP_PACKAGE:
            write_r(package, read_symbols(rtxt), final)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, APP_PACKAGE))


main()
