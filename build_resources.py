#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go to target/classes), compiles
their res/ and src/main/res with aapt2, links them against Debian's framework-res.apk with the ids of the checked-in
R.java pinned (--stable-ids), fails when a shipped resource's id differs from R.java, writes each library's R class
from its own R.txt with the final ids, and writes the test_config.properties that Robolectric reads.
Usage: build_resources.py <target dir>
"""
import io, os, re, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
R_JAVA = os.path.join(BASE, "src/main/java/com/pridatra/speakercleaner2/R.java")
R_PACKAGE = "com.pridatra.speakercleaner2"
WORK = os.path.join(TARGET, "aapt")


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("%s failed:\n%s%s" % (cmd[0] + " " + cmd[1], result.stdout, result.stderr))


def parse_r_txt(path):
    """{(type, name): value} where value is an int or a list of ints (styleable arrays)."""
    symbols = {}
    for line in filter(str.strip, open(path)):
        kind, rtype, name, value = line.strip().split(" ", 3)
        if kind == "int[]":
            symbols[(rtype, name)] = [int(v, 0) for v in value.strip("{} ").replace(",", " ").split()]
        else:
            symbols[(rtype, name)] = int(value, 0)
    return symbols


def parse_r_java():
    symbols, rtype = {}, None
    for line in open(R_JAVA):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            rtype = m.group(1)
        m = re.match(r"\s*public static int(\[\])? (\w+)(?: = ([^;]+))?;", line)
        if m:
            value = m.group(3) or "0"
            symbols[(rtype, m.group(2))] = ([int(v) for v in value.strip("{} ").split(",")]
                                            if m.group(1) else int(value))
    return symbols


def unpack_aars():
    libraries = []
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        with zipfile.ZipFile(os.path.join(TARGET, "aars", aar)) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    j.extractall(classes, [n for n in j.namelist() if not n.endswith("module-info.class")])
            out = os.path.join(WORK, aar[:-4])
            z.extractall(out, [n for n in names if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")])
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
        libraries.append((out, package))
    return libraries


def link(zips, stable_ids=None):
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
           "--custom-package", R_PACKAGE, "--java", os.path.join(WORK, "java"), "--non-final-ids",
           "--output-text-symbols", os.path.join(WORK, "R.txt"), "-o", os.path.join(TARGET, "resources.ap_")]
    for z in zips:
        cmd += ["-R", z]
    if stable_ids:
        cmd += ["--stable-ids", stable_ids]
    run(*cmd)
    return parse_r_txt(os.path.join(WORK, "R.txt"))


def write_library_r(package, library_symbols, final):
    types = {}
    for (rtype, name) in library_symbols:
        if (rtype, name) in final:
            types.setdefault(rtype, []).append((name, final[(rtype, name)]))
    path = os.path.join(TARGET, "generated-sources/r", package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, fields in sorted(types.items()):
            out.write("  public static final class %s {\n" % rtype)
            for name, value in sorted(fields):
                if isinstance(value, list):
                    out.write("    public static final int[] %s = {%s};\n" % (name, ",".join(map(hex, value))))
                else:
                    out.write("    public static final int %s = %s;\n" % (name, hex(value)))
            out.write("  }\n")
        out.write("}\n")


def main():
    os.makedirs(WORK, exist_ok=True)
    libraries = unpack_aars()
    zips = []
    for directory, _ in libraries + [(os.path.join(BASE, "src/main"), None)]:
        if os.path.isdir(os.path.join(directory, "res")) and os.listdir(os.path.join(directory, "res")):
            zips.append(os.path.join(WORK, os.path.basename(directory) + ".zip"))
            run("aapt2", "compile", "--dir", os.path.join(directory, "res"), "-o", zips[-1])

    # Pass 1 tells which of R.java's names are shipped; pass 2 pins those to R.java's ids.
    shipped = link(zips)
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    expected = parse_r_java()
    stable_ids = os.path.join(WORK, "stable-ids.txt")
    with open(stable_ids, "w") as out:
        for (rtype, name), value in sorted(expected.items()):
            if rtype != "styleable" and (rtype, name) in shipped:
                resource = name.replace("_", ".") if rtype == "style" else name
                out.write("%s:%s/%s = 0x%08x\n" % (app_package, rtype, resource, value))
    final = link(zips, stable_ids)

    wrong = ["R.%s.%s is %s in R.java but %s in the linked table" % (t, n, v, final[(t, n)])
             for (t, n), v in sorted(expected.items()) if (t, n) in final and final[(t, n)] != v]
    if wrong:
        sys.exit("\n".join(wrong))

    by_package = {}
    for directory, package in libraries:
        if os.path.exists(os.path.join(directory, "R.txt")) and package != R_PACKAGE:
            by_package.setdefault(package, set()).update(parse_r_txt(os.path.join(directory, "R.txt")))
    for package, library_symbols in by_package.items():
        write_library_r(package, library_symbols, final)

    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                  % (MANIFEST, os.path.join(TARGET, "resources.ap_"), R_PACKAGE))


main()
