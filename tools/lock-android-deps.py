#!/usr/bin/env python3
"""Resolve AndroidX (Gradle-published) dependencies the way Gradle would
(highest requested version wins, POM <dependencyManagement> = Gradle constraints,
'-android' KMP variants are AARs even when a POM omits <type>aar</type>), and
write a flat, pinned <dependency> list into pom.xml between the markers
  <!-- BEGIN android-deps (generated) -->  and  <!-- END android-deps (generated) -->

Input: android-deps.txt, lines 'g:a:v' (main) or 'test g:a:v' (test-only roots).
POMs are fetched with Maven itself (batched dependency:resolve of type=pom
artifacts), so only Maven Central is used.

Why: Maven's own resolution fails on these graphs: hard version ranges like
[2.9.0] clash, nearest-wins picks old versions, and '-android' AARs referenced
without <type>aar</type> make Maven look for a .jar that does not exist.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get("MAVEN_REPO_LOCAL", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# groups whose POMs come from Gradle and are resolved (flattened) here;
# anything else is a leaf left to Maven's normal transitive resolution.
MANAGED = re.compile(r"^(androidx\..*|org\.jetbrains\.kotlin|org\.jetbrains\.kotlinx|com\.google\.android\.material|io\.coil-kt|com\.airbnb\.android|com\.google\.accompanist|com\.github\.bumptech\.glide|com\.jakewharton\.timber|dev\.chrisbanes\.snapper|com\.guolindev\.permissionx)$")
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-test-common",
        "org.jetbrains.kotlin:kotlin-test-annotations-common"}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:  # alpha < beta < rc < (release)
            rank = {"alpha": 0, "beta": 1, "rc": 1.5}.get(re.sub(r"\d+", "", p.lower()), 1.8)
            num = int(re.sub(r"\D", "", p) or 0)
            out.append((1, rank, num))
    return out + [(1.9, 0, 0)]


def clean(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        parts = [x.strip() for x in v.strip("[]()").split(",")]
        return parts[0] or parts[-1] or None
    return v


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    coords = sorted(coords)
    d = os.path.join(ROOT, "target", "lock-fetch")
    os.makedirs(d, exist_ok=True)
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coords)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>lock</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    cmd = ["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve", "-Dmaven.repo.local=" + REPO]
    print(f"  fetching {len(coords)} POMs", file=sys.stderr)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        missing = set(re.findall(r"([\w.\-]+):([\w.\-]+):pom:([\w.\-]+)", r.stdout)) & set(coords)
        if not missing:
            print(r.stdout[-3000:], r.stderr[-2000:], file=sys.stderr)
            sys.exit("POM fetch failed")
        return missing
    return set()


META = {}


def versions_on_central(g, a):
    """All versions Maven Central lists for g:a (Maven downloads the metadata when resolving a range)."""
    if (g, a) in META:
        return META[(g, a)]
    f = os.path.join(REPO, *g.split("."), a, "maven-metadata-central.xml")
    if not os.path.exists(f):
        d = os.path.join(ROOT, "target", "lock-fetch")
        with open(os.path.join(d, "pom.xml"), "w") as fh:
            fh.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>lock</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>[0,)</version><type>pom</type>
<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency></dependencies></project>""")
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve",
                        "-Dmaven.repo.local=" + REPO], capture_output=True, text=True)
    vs = re.findall(r"<version>([^<]+)</version>", open(f).read()) if os.path.exists(f) else []
    META[(g, a)] = vs
    return vs


SUBST = {}


def bump(g, a, v):
    """Lowest version >= v (same stability) that Maven Central actually has."""
    stable = not re.search(r"alpha|beta|rc|dev", v)
    cands = [x for x in versions_on_central(g, a) if vkey(x) >= vkey(v) and (not stable or not re.search(r"alpha|beta|rc|dev", x))]
    if not cands:
        sys.exit(f"{g}:{a}:{v}: no such or newer version on Maven Central")
    nv = min(cands, key=vkey)
    print(f"  {g}:{a}:{v} is not on Maven Central -> {nv}", file=sys.stderr)
    SUBST[(g, a, v)] = nv
    return nv


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    t = ET.parse(pom_path(g, a, v)).getroot()
    pk = t.findtext(NS + "packaging") or "jar"
    deps, cons = [], []
    for d in t.findall(f"{NS}dependencies/{NS}dependency"):
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        dg, da, dv = d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), d.findtext(NS + "version")
        deps.append((dg, da, clean(dv) if dv else None))
    for d in t.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dv = d.findtext(NS + "version")
        if dv:
            cons.append((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), clean(dv)))
    POMS[key] = (pk, deps, cons)
    return POMS[key]


def resolve(roots):
    sel = {}
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
    while True:
        missing, changed, seen, cons = set(), False, set(), defaultdict(list)
        stack = [(g, a) for g, a, _ in roots]
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            g, a = ga
            if not MANAGED.match(g):
                continue
            v = sel[ga]
            if not os.path.exists(pom_path(g, a, v)):
                missing.add((g, a, v))
                continue
            _, deps, cs = pom(g, a, v)
            for cg, ca, cv in cs:  # a constraint on KMP root 'x' also aligns 'x-android' / 'x-jvm'
                for suffix in ("", "-android", "-jvm"):
                    cons[(cg, ca + suffix)].append(cv)
            for dg, da, dv in deps:
                dga = (dg, da)
                if f"{dg}:{da}" in SKIP:
                    continue
                if dv is None:
                    dv = sel.get(dga) or (cons.get(dga) or [None])[0]
                    if dv is None:
                        print(f"warning: no version for {dg}:{da} (from {g}:{a}:{v})", file=sys.stderr)
                        continue
                dv = SUBST.get((dg, da, dv), dv)
                if dga not in sel or vkey(dv) > vkey(sel[dga]):
                    sel[dga] = dv
                    changed = True
                stack.append(dga)
        for ga, vs in cons.items():  # constraints only lift modules that are in the graph
            if ga in seen:
                best = max((SUBST.get((ga[0], ga[1], x), x) for x in vs), key=vkey)
                if vkey(best) > vkey(sel[ga]):
                    sel[ga] = best
                    changed = True
        if missing:
            for g, a, v in fetch(missing):
                sel[(g, a)] = bump(g, a, v)
            continue
        if not changed:
            return sel, seen


def reachable(roots, sel):
    seen, stack = set(), [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in seen:
            continue
        seen.add(ga)
        if MANAGED.match(ga[0]):
            for dg, da, _ in pom(ga[0], ga[1], sel[ga])[1]:
                if f"{dg}:{da}" not in SKIP:
                    stack.append((dg, da))
    return seen


def main():
    main_roots, test_roots = [], []
    for line in open(os.path.join(ROOT, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        is_test = line.startswith("test ")
        g, a, v = line.split()[-1].split(":")
        (test_roots if is_test else main_roots).append((g, a, v))
    sel, allseen = resolve(main_roots + test_roots)
    main_set = reachable(main_roots, sel)
    out = []
    for ga in sorted(allseen):
        g, a = ga
        v = sel[ga]
        scope = "" if ga in main_set else "<scope>test</scope>"
        if MANAGED.match(g):
            pk, deps, _ = pom(g, a, v)
            # KMP root modules (a -> a-android / a-jvm) only carry metadata: skip them
            if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps):
                continue
            if pk == "pom":
                continue
            typ = "<type>aar</type>" if pk == "aar" else ""
            excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        else:
            typ, excl = "", ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{scope}{excl}</dependency>")
    pomfile = os.path.join(ROOT, "pom.xml")
    text = open(pomfile).read()
    b, e = "<!-- BEGIN android-deps (generated) -->", "<!-- END android-deps (generated) -->"
    i, j = text.index(b) + len(b), text.index(e)
    text = text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:]
    open(pomfile, "w").write(text)
    naar = sum("<type>aar</type>" in l for l in out)
    print(f"wrote {len(out)} dependencies ({naar} AARs) into pom.xml", file=sys.stderr)


if __name__ == "__main__":
    main()
