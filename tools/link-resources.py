#!/usr/bin/env python3
"""Unpacks the aars, rewrites their resources for Debian's aapt and links them with the app's (aapt2).

Run by the build (generate-sources) as: link-resources.py BASEDIR FRAMEWORK_RES_APK
- each target/aar-files/*.aar: classes.jar (and libs/*.jar) unpacked into target/classes, res/ and
  AndroidManifest.xml into target/aars/NAME/;
- each library's res/ rewritten into target/aar-res/NAME/ in the form aapt v1 reads;
- aapt2 compiles each res folder into target/compiled-res and links src/main/res over them into
  target/resources.ap_, and writes R for the app's packages and each library package into
  target/generated-sources/r;
- com/android/tools/test_config.properties tells Robolectric where the linked resources are.
"""
import os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
aars, aar_res = os.path.join(target, 'aars'), os.path.join(target, 'aar-res')
r_src = os.path.join(target, 'generated-sources', 'r')
APP_PACKAGE = 'it.mivenia.android'
# The R packages that the code imports, each given the same R.
CODE_PACKAGES = ['it.mivenia.android.core', 'it.mivenia.android.filters', 'com.fenrorix.android', 'app', 'app.core',
                 'com.CRM', 'com.example.myapp']


def unpack():
    """Unpacks the aars not yet unpacked, then removes from target/classes every class that no library
    holds, so that no class of an earlier compile outlives its source."""
    os.makedirs(classes, exist_ok=True)
    library_files = set()
    for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(aars, name[:-4])
        listing = os.path.join(out, 'classes.txt')
        if not os.path.isfile(listing):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            members = []
            with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
                for entry in aar.namelist():
                    if entry.startswith('res/') or entry == 'AndroidManifest.xml':
                        aar.extract(entry, out)
                    elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        jar = aar.extract(entry, out)
                        with zipfile.ZipFile(jar) as inner:
                            for member in inner.namelist():
                                if not member.endswith('/') and (not member.startswith('META-INF/')
                                                                 or member.endswith('.kotlin_module')):
                                    inner.extract(member, classes)
                                    members.append(member)
            with open(listing, 'w') as f:
                f.writelines(m + '\n' for m in members)
        with open(listing) as f:
            library_files.update(line.rstrip('\n') for line in f)
    for folder, _, files in os.walk(classes):
        for file in files:
            path = os.path.join(folder, file)
            if os.path.relpath(path, classes) not in library_files:
                os.remove(path)


def framework_names():
    """The framework's resource names (type/name) that Debian's API 29 framework-res.apk holds."""
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', out))


def api_level(qualifiers):
    level = [int(q[1:]) for q in qualifiers.split('-')[1:] if re.fullmatch(r'v\d+', q)]
    return level[0] if level else 0


def rewrite(text, kind, known, macros):
    """One library resource file in the form that aapt v1 and the API 29 framework accept."""
    def known_attr(name):
        return 'attr/' + name in known

    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+)</dimen>',
                  r'<item type="dimen" format="float" name="\1">\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            attr = re.search(r'<attr name="([^"]+)"', line)
            if attr:
                name = attr.group(1)
                if name in seen or (name.startswith('android:') and not known_attr(name[8:])):
                    continue
                seen.add(name)
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    # Style items and XML attributes of the framework that API 29 lacks.
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if known_attr(m.group(1)) else '', text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: m.group(0) if known_attr(m.group(1)) else '', text)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: m.group(0) if known_attr(m.group(1)) else '', text)
    text = re.sub(r'\?android:attr/([A-Za-z0-9_]+)',
                  lambda m: m.group(0) if known_attr(m.group(1)) else '?attr/' + m.group(1), text)
    if kind in ('layout', 'drawable', 'color', 'xml'):
        text = text.replace('"@id/', '"@+id/')
    return text


def library_resources():
    """Rewrites each library's res/ once; returns (package, res folder) of each library that has one."""
    known = framework_names()
    libraries = []
    for name in sorted(os.listdir(aars)):
        manifest = os.path.join(aars, name, 'AndroidManifest.xml')
        res = os.path.join(aars, name, 'res')
        if not os.path.isfile(manifest) or not os.path.isdir(res) or not os.listdir(res):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        out = os.path.join(aar_res, name)
        if not os.path.isdir(out):
            macros = {}
            for folder in os.listdir(res):
                for file in os.listdir(os.path.join(res, folder)) if folder.startswith('values') else []:
                    with open(os.path.join(res, folder, file), encoding='utf-8') as f:
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
            for folder in os.listdir(res):
                # Newer API levels and translations are left out: aapt v1 and API 29 can't take the former.
                if api_level(folder) >= 30 or re.match(r'values-(b\+|[a-z]{2,3}(-r[A-Z]{2})?($|-))', folder):
                    continue
                kind = folder.split('-')[0]
                os.makedirs(os.path.join(out, folder))
                for file in os.listdir(os.path.join(res, folder)):
                    source, dest = os.path.join(res, folder, file), os.path.join(out, folder, file)
                    if file.endswith('.xml'):
                        with open(source, encoding='utf-8') as f:
                            text = rewrite(f.read(), kind, known, macros)
                        with open(dest, 'w', encoding='utf-8') as f:
                            f.write(text)
                    else:
                        shutil.copy(source, dest)
        libraries.append((package, out))
    return libraries


def framework_twins(known):
    """(styleable, attr) of each android: attr that a library's styleable lists but the API 29
    framework lacks, where the styleable also lists the library's own attr of that name (core's
    ColorStateListItem has android:lStar and lStar)."""
    twins = set()
    for name in os.listdir(aars):
        values = os.path.join(aars, name, 'res', 'values')
        for file in os.listdir(values) if os.path.isdir(values) else []:
            with open(os.path.join(values, file), encoding='utf-8') as f:
                text = f.read()
            for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
                attrs = set(re.findall(r'<attr\b[^>]*\bname="([^"]+)"', m.group(2)))
                twins.update((m.group(1).replace('.', '_'), a[8:]) for a in attrs
                             if a.startswith('android:') and 'attr/' + a[8:] not in known and a[8:] in attrs)
    return twins


def add_framework_twins(known):
    """The dropped android: attrs keep their R fields (the libraries read them), each the index of the
    library's own attr of the same name, which the same values are given under."""
    twins = framework_twins(known)
    for folder, _, files in os.walk(r_src):
        for file in files:
            path = os.path.join(folder, file)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            for styleable, attr in twins:
                text = re.sub(r'( *)public static (final )?int %s_%s ?= ?(\d+);\n' % (styleable, attr),
                              lambda m: m.group(0) + '%spublic static %sint %s_android_%s = %s;\n'
                              % (m.group(1), m.group(2) or '', styleable, attr, m.group(3)), text)
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def newest_change(*paths):
    """The newest modification time under the given files and folders."""
    times = [0.0]
    for path in paths:
        if os.path.isfile(path):
            times.append(os.path.getmtime(path))
        for folder, dirs, files in os.walk(path):
            times.append(os.path.getmtime(folder))
            times.extend(os.path.getmtime(os.path.join(folder, f)) for f in files)
    return max(times)


def link():
    apk = os.path.join(target, 'resources.ap_')
    sources = [os.path.join(base, 'src', 'main', p) for p in ('res', 'assets', 'AndroidManifest.xml')]
    if os.path.isfile(apk) and os.path.isdir(r_src) and newest_change(*sources, aars) < os.path.getmtime(apk):
        return  # nothing changed since the last link
    libraries = library_resources()
    packages = CODE_PACKAGES + sorted({package for package, _ in libraries})
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    if os.path.exists(apk):
        os.remove(apk)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    command = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', manifest,
               '-I', framework, '--java', r_src, '-o', apk, '--extra-packages', ':'.join(packages)]
    # Each res folder compiled on its own, then linked as overlays, the last one given taking precedence:
    # the libraries in reverse order (as aapt v1 took the first), the app's res last.
    compiled = os.path.join(target, 'compiled-res')
    shutil.rmtree(compiled, ignore_errors=True)
    os.makedirs(compiled)
    app_res = os.path.join(base, 'src', 'main', 'res')
    for index, res in enumerate([res for _, res in reversed(libraries)] + ([app_res] if os.path.isdir(app_res) else [])):
        flat = os.path.join(compiled, '%d.zip' % index)
        subprocess.run(['aapt2', 'compile', '--dir', res, '-o', flat], check=True)
        command += ['-R', flat]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    subprocess.run(command, check=True)
    add_framework_twins(framework_names())


def test_config():
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(base, 'src', 'main', 'assets')
    tools = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={target}/resources.ap_\n'
                f'android_merged_manifest={manifest}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    unpack()
    link()
    test_config()
