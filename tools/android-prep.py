#!/usr/bin/env python3
"""Run by Maven (antrun, phase generate-sources) after maven-dependency-plugin
copied the AARs to target/aars/{main,test} (repository layout).

1. explodes every AAR once into target/aars/x/<path>/ (classes.jar, libs/, res/, manifest, R.txt)
2. puts the classes of main AARs into target/classes and of test-only AARs into
   target/test-classes (javac, kotlinc, surefire and Robolectric all see those dirs)
3. copies the AARs' res/ dirs, patched for Debian's aapt (API 29), to target/aars/res/<pkg>
4. runs aapt: R.java for the app package and every library package that has
   resources -> target/generated-sources/r; binary resources -> target/android/resources.ap_
5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
AARS = os.path.join(T, "aars")
FRAMEWORK = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
APP_PKG = "life.enerjoy.alarm"
KEEP = re.compile(r"^(classes\.jar|libs/.*\.jar|res/.*|AndroidManifest\.xml|R\.txt|assets/.*)$")


def aars(scope):
    root = os.path.join(AARS, scope)
    out = {}
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".aar"):
                out[os.path.relpath(os.path.join(d, f), root)] = os.path.join(d, f)
    return out


def explode(rel, path):
    dest = os.path.join(AARS, "x", rel[:-4])
    stamp = os.path.join(dest, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if KEEP.match(n) and not n.endswith("/"):
                z.extract(n, dest)
    open(stamp, "w").close()
    return dest


def unpack_classes(dest, outdir):
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith("/") or n == "META-INF/MANIFEST.MF":
                    continue
                target = os.path.join(outdir, n)
                if not os.path.exists(target):
                    z.extract(n, outdir)


def manifest_package(dest):
    m = os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    g = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return g.group(1) if g else None


# --- aapt (v10, framework API 29) compatibility --------------------------------------
MAX_API = 29
_FW_ATTRS = None


def framework_resources():
    """{'attr/lStar', 'dimen/...', ...}: what the framework-res.apk given to aapt defines."""
    global _FW_ATTRS
    if _FW_ATTRS is None:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        _FW_ATTRS = set(re.findall(r"android:(\w+/\w+)", out))
    return _FW_ATTRS


_FW_ATTR_NAMES = None


def framework_attrs():
    global _FW_ATTR_NAMES
    if _FW_ATTR_NAMES is None:
        _FW_ATTR_NAMES = {r[5:] for r in framework_resources() if r.startswith("attr/")}
    return _FW_ATTR_NAMES


def refs_unknown_framework_res(s):
    known = framework_resources()
    return any(f"{t}/{n}" not in known for t, n in re.findall(r"[@?]android:(?:attr/)?(\w+)/(\w+)", s))


def drop_new_android_attrs(s):
    """Remove uses of android: attributes newer than the framework aapt compiles against (e.g. lStar, API 31)."""
    known = framework_attrs()
    def unknown(m):
        return m.group(1) not in known
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m) else m.group(0), s)             # attribute use
    s = re.sub(r'<item\s+name="android:(\w+)"\s*>[^<]*</item>', lambda m: "" if unknown(m) else m.group(0), s)  # style item
    s = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', lambda m: "" if unknown(m) else m.group(0), s)     # styleable ref
    return s


def patch_res(src, dst):
    """Copy res/ for aapt 10: folders qualified -vNN with NN > 29 are folded into -v29 (higher NN wins,
    as on the API 35 that Robolectric runs), android: attributes aapt lacks are dropped, aapt2-only
    syntax is rewritten."""
    shutil.rmtree(dst, ignore_errors=True)
    def api(d):
        m = re.search(r"-v(\d+)$", d)
        return int(m.group(1)) if m else 0
    for d in sorted(os.listdir(src), key=api):
        n = api(d)
        if n > MAX_API:
            target = os.path.join(dst, re.sub(r"-v\d+$", "-v%d" % MAX_API, d))
            os.makedirs(target, exist_ok=True)
            for f in os.listdir(os.path.join(src, d)):
                name = f if not d.startswith("values") else f"v{n}_{f}"
                text = open(os.path.join(src, d, f), encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
                if refs_unknown_framework_res(text):
                    continue  # needs a newer framework than aapt has: keep the lower-API variant
                shutil.copy(os.path.join(src, d, f), os.path.join(target, name))
        else:
            shutil.copytree(os.path.join(src, d), os.path.join(dst, d), dirs_exist_ok=True)
    # a folded file that points at a resource of this library that a skipped folder alone defined goes too
    def defined(root):
        out = set()
        for d, _, fs in os.walk(root):
            for f in fs:
                out.add(os.path.splitext(f)[0])
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    out.update(re.findall(r"<\w+\s+name=\"([\w.]+)\"", open(os.path.join(d, f), encoding="utf-8", errors="ignore").read()))
        return out
    had, has = defined(src), defined(dst)
    for d in os.listdir(dst):
        if d.endswith("-v%d" % MAX_API) and not d.startswith("values"):
            for f in os.listdir(os.path.join(dst, d)):
                text = open(os.path.join(dst, d, f), encoding="utf-8", errors="ignore").read() if f.endswith(".xml") else ""
                if any(n in had and n not in has for n in re.findall(r"@(?:\w+/)(\w+)", text)):
                    os.remove(os.path.join(dst, d, f))
    macros = {}  # aapt2-only <macro name="x">value</macro> (material >= 1.5): expand @macro/x in place
    for d, _, fs in os.walk(dst):
        for f in fs:
            if f.endswith(".xml"):
                for m in re.finditer(r"<macro\s+name=\"(\w+)\"\s*>([^<]*)</macro>", open(os.path.join(d, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    def expand(v, depth=0):
        return re.sub(r"@macro/(\w+)", lambda m: expand(macros.get(m.group(1), ""), depth + 1) if depth < 9 else "", v)
    for d, _, fs in os.walk(dst):
        for f in fs:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = orig = open(p, encoding="utf-8").read()
            if macros:
                s = expand(re.sub(r"\s*<macro\s+name=\"\w+\"\s*>[^<]*</macro>", "", s)) if "macro" in s else s
            s2 = re.sub(r"<id\s+name=", '<item type="id" name=', s)                 # aapt2-only <id/> tag
            s2 = re.sub(r"<attr\b([^>]*?)\s+format=\"[^\"]*\"([^>]*?name=\"android:)", r"<attr\1\2", s2)  # format on android: attr ref
            s2 = re.sub(r"<attr\b([^>]*?name=\"android:[^\"]*\"[^>]*?)\s+format=\"[^\"]*\"", r"<attr\1", s2)
            s2 = drop_new_android_attrs(s2)
            s2 = re.sub(r'<dimen name="(\w+)">([\d.]+)%</dimen>', lambda m: '<item name="%s" type="dimen" format="fraction">%s%%</item>' % (m.group(1), m.group(2)), s2)  # percent dimen
            if os.path.basename(d).startswith("layout"):
                s2 = s2.replace('"@id/', '"@+id/')  # aapt 10 wants an id declared before a forward reference
            if s2 != orig:
                open(p, "w", encoding="utf-8").write(s2)


def parse_app_r(path):
    """(type, name) -> Java initializer text, from aapt's R.java of the app package."""
    vals, typ = {}, None
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    for m in re.finditer(r"public static final class (\w+)|public static final int(\[\])?\s+(\w+)\s*=\s*([^;]+);", text):
        if m.group(1):
            typ = m.group(1)
        else:
            vals[(typ, m.group(3))] = (bool(m.group(2)), " ".join(m.group(4).split()))
    return vals


def library_r(gen, res_libs):
    """AGP-style R for each library package: only the symbols in its R.txt, values taken from the app's R
    (so ids and styleable indexes agree with resources.ap_). Fields are not final, as for libraries."""
    app = parse_app_r(os.path.join(gen, *APP_PKG.split("."), "R.java"))
    done, missing = set(), 0
    for pkg, dest in res_libs:
        rtxt = os.path.join(dest, "R.txt")
        if pkg == APP_PKG or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(pkg)
        by_type = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split()
            if len(parts) < 3:
                continue
            typ, name = parts[1], parts[2]
            v = app.get((typ, name))
            if v is None and typ == "styleable" and "_android_" in name:
                # e.g. ColorStateListItem_android_lStar: the android: attr was stripped (aapt 10 lacks it);
                # point the index at the same-named app attr (ColorStateListItem_lStar) that core also declares
                v = app.get((typ, name.replace("_android_", "_", 1)))
            if v is None:
                missing += 1
                continue
            by_type.setdefault(typ, {})[name] = v
        out = [f"package {pkg};\n\npublic final class R {{"]
        for typ in sorted(by_type):
            out.append(f"    public static final class {typ} {{")
            for name, (arr, val) in sorted(by_type[typ].items()):
                out.append(f"        public static int{'[]' if arr else ''} {name} = {val};")
            out.append("    }")
        out.append("}\n")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out))
    return len(done), missing


def main():
    if not shutil.which("aapt") or not os.path.exists(FRAMEWORK):
        sys.exit("android-prep: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res")
    main_aars, all_aars = aars("main"), aars("test")
    test_only = {k: v for k, v in all_aars.items() if k not in main_aars}
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)

    res_libs = []  # (package, exploded dir)
    for scope, items, out in (("main", main_aars, classes), ("test", test_only, test_classes)):
        for rel, path in sorted(items.items()):
            dest = explode(rel, path)
            unpack_classes(dest, out)
            pkg = manifest_package(dest)
            if pkg and os.path.isdir(os.path.join(dest, "res")):
                res_libs.append((pkg, dest))

    # resources
    fixed = os.path.join(AARS, "res")
    res_dirs = []
    for pkg, dest in res_libs:
        dst = os.path.join(fixed, pkg, "res")
        stamp = os.path.join(fixed, pkg, ".stamp")
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(dest, ".stamp"))):
            patch_res(os.path.join(dest, "res"), dst)
            open(stamp, "w").close()
        res_dirs.append(dst)

    gen = os.path.join(T, "generated-sources", "r")
    outd = os.path.join(T, "android")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(outd, exist_ok=True)
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    test_manifest = os.path.join(BASE, "src", "test", "AndroidManifest.xml")  # optional: app manifest for tests
    use_manifest = test_manifest if os.path.exists(test_manifest) else manifest
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", use_manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(outd, "resources.ap_")]
    app_res = os.path.join(BASE, "src", "main", "res")
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-8000:])
        sys.exit("aapt failed: " + " ".join(cmd[:12]) + " ...")

    nlib, missing = library_r(gen, res_libs)

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={use_manifest}\n")
        f.write(f"android_resource_apk={os.path.join(outd, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PKG}\n")
    print(f"android-prep: {len(main_aars)} main AARs, {len(test_only)} test AARs, "
          f"{len(res_dirs)} res dirs, R for {nlib + 1} packages ({missing} R.txt symbols not found)")


if __name__ == "__main__":
    main()
