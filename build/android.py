#!/usr/bin/env python3
"""Does the Android part of the Maven build, before the compilers run.

- Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
  target/aar-classes, which build/kotlinc.py copies into a fresh target/classes before it compiles,
  so that they are on the compile and test class paths and no stale class of the app's stays, and its res/ into
  target/aar/<name>/res, changed so that Debian's aapt 10 takes it (BUILD-NOTES).
- Copies src/main/res to target/app-res, keeping only the public ids of resources that exist.
- Links the app's resources with the libraries' in one aapt run: R for the app and for every library
  package, and target/resources.ap_, the resource table that Robolectric loads.
- Writes BuildConfig and com/android/tools/test_config.properties.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.ralrimex.android.flyone'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def framework_attrs():
    """Names of the attrs that framework-res declares, from aapt's dump of it."""
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True,
                             text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    with open(cache) as f:
        return set(f.read().split())


def unpack_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(TARGET, 'aar', name)
    stamp = os.path.join(dest, '.stamp')
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(stamp, 'w').close()
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry.upper() == 'META-INF/MANIFEST.MF':
                        continue
                    z.extract(entry, classes_dir)
    package = ET.parse(os.path.join(dest, 'AndroidManifest.xml')).getroot().get('package')
    return name, dest, package


def fix_values(text, macros, fw_attrs, local_attrs):
    """The changes of BUILD-NOTES to one values file of a library."""
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    for m, v in macros.items():
        text = text.replace('@macro/' + m, v)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item type="dimen" format="fraction" name="m3_fab_corner_size">30%</item>')

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, flags=re.S):
            attr = a.group(0)
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                short = name[len('android:'):]
                if short in fw_attrs:
                    attr = re.sub(r'\s+format="[^"]*"', '', attr)
                else:
                    local_attrs.add('android_' + short)
                    attr = '<attr name="android_%s"/>' % short
            out.append(attr)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text,
                  flags=re.S)

    def style_item(m):
        name = m.group(1)
        if name.startswith('android:') and name[len('android:'):] not in fw_attrs:
            return ''
        return m.group(0)
    text = re.sub(r'<item name="([^"]+)"[^>]*>[^<]*</item>', style_item, text)
    return text


def fix_library_res(src, dest, fw_attrs):
    stamp = dest + '.stamp'
    if os.path.exists(stamp):
        return
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for folder in sorted(os.listdir(src)):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding='utf-8') as fh:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', fh.read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    local_attrs = set()
    for folder in sorted(os.listdir(src)):
        if not os.path.isdir(os.path.join(src, folder)):
            continue
        v = re.search(r'-v(\d+)(?:-|$)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text = fix_values(text, macros, fw_attrs, local_attrs)
            else:
                for m, val in macros.items():
                    text = text.replace('@macro/' + m, val)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dest, folder, f), 'w', encoding='utf-8') as fh:
                fh.write(text)
    if local_attrs:
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'android_attrs_local.xml'), 'w') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for a in sorted(local_attrs):
                fh.write('  <attr name="%s" format="reference|string|integer|color|float|dimension|boolean"/>\n' % a)
            fh.write('</resources>\n')
    open(stamp, 'w').close()


def defined_resources(res_dirs):
    """(type, name) of every resource that the given res folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if not os.path.isdir(os.path.join(res, folder)):
                continue
            rtype = folder.split('-')[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if rtype != 'values':
                    found.add((rtype, f.split('.')[0]))
                    if f.endswith('.xml'):
                        with open(path, encoding='utf-8') as fh:
                            for m in re.finditer(r'@\+id/(\w+)', fh.read()):
                                found.add(('id', m.group(1)))
                    continue
                if f == 'public.xml':
                    continue
                for el in ET.parse(path).getroot():
                    t = el.get('type') or el.tag
                    t = {'string-array': 'array', 'integer-array': 'array',
                         'declare-styleable': 'styleable'}.get(t, t)
                    if el.get('name'):
                        found.add((t, el.get('name').replace('.', '_')))
    return found


def app_res(lib_res):
    src = os.path.join(ROOT, 'src', 'main', 'res')
    dest = os.path.join(TARGET, 'app-res')
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    public = os.path.join(dest, 'values', 'public.xml')
    if os.path.exists(public):
        defined = defined_resources([dest] + lib_res)
        root = ET.parse(public).getroot()
        kept = [p for p in root if p.get('type') == 'id' or (p.get('type'), p.get('name')) in defined]
        with open(os.path.join(dest, 'values', 'public_ids.xml'), 'w', encoding='utf-8') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for p in kept:
                if p.get('type') == 'id':
                    fh.write('  <item type="id" name="%s"/>\n' % p.get('name'))
            fh.write('</resources>\n')
        with open(public, 'w', encoding='utf-8') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for p in kept:
                fh.write('  <public type="%s" name="%s" id="%s"/>\n' % (p.get('type'), p.get('name'), p.get('id')))
            fh.write('</resources>\n')
    return dest


def build_config(args, gen):
    d = os.path.join(gen, *APP_PACKAGE.split('.'))
    os.makedirs(d, exist_ok=True)
    manifest = open('src/main/AndroidManifest.xml').read()
    version_code = re.search(r'android:versionCode="(\d+)"', manifest).group(1)
    version_name = re.search(r'android:versionName="([^"]*)"', manifest).group(1)
    with open(os.path.join(d, 'BuildConfig.java'), 'w') as fh:
        fh.write('''package %s;

/** Written by build/android.py from the pom's properties and the manifest's version. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = %s;
  public static final String VERSION_NAME = "%s";
  public static final long MAX_BOOKING_DAYS = %sL;
  public static final int MAX_PASSENGERS_PER_PNR = %s;
  public static final boolean PUSH_ENABLED = %s;
  /** The API's address: the system property flyone.api.url where a run or a test sets it. */
  public static final String API_URL = System.getProperty("flyone.api.url", "%s");
}
''' % (APP_PACKAGE, APP_PACKAGE, version_code, version_name, args.max_booking_days, args.max_passengers_per_pnr,
       args.push_enabled, args.api_url))


def main():
    p = argparse.ArgumentParser()
    p.add_argument('--max-booking-days', default='365')
    p.add_argument('--max-passengers-per-pnr', default='9')
    p.add_argument('--push-enabled', default='true')
    p.add_argument('--api-url', default='http://127.0.0.1:8080/')
    args = p.parse_args()
    classes = os.path.join(TARGET, 'aar-classes')
    gen = os.path.join(TARGET, 'generated-sources', 'android')
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    fw_attrs = framework_attrs()
    aars_dir = os.path.join(TARGET, 'aars')
    lib_res, packages = [], []
    for aar in sorted(os.listdir(aars_dir)):
        if not aar.endswith('.aar'):
            continue
        name, dest, package = unpack_aar(os.path.join(aars_dir, aar), classes)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(dest, 'res-fixed')
            fix_library_res(res, fixed, fw_attrs)
            lib_res.append(fixed)
            if package not in packages:
                packages.append(package)
        elif os.path.exists(os.path.join(dest, 'R.txt')) and os.path.getsize(os.path.join(dest, 'R.txt')):
            if package not in packages:
                packages.append(package)
    res = app_res(lib_res)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', res]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['--auto-add-overlay', '--no-version-vectors', '--extra-packages', ':'.join(packages),
            '-I', FRAMEWORK, '-F', apk]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    build_config(args, gen)
    tools = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                 % (apk, manifest, APP_PACKAGE))


if __name__ == '__main__':
    main()
