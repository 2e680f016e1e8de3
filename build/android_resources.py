#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars and explodes its classes.jar
   and libs/*.jar into target/classes, so kotlinc, javac and surefire see them.
2. Mends the AARs' aapt2-only resource syntax so that Debian's aapt (v1) reads it.
3. Links the app's and the libraries' resources with aapt into R.java and target/resources.ap_.
4. Writes one R class per library package from its R.txt, with the merged ids.
5. Writes Robolectric's test_config.properties, which points it at the resources and manifest.

Usage: android_resources.py <project dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1])
framework = sys.argv[2]
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if os.path.exists(os.path.join(out, ".done")):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            subprocess.run(["unzip", "-q", "-o", jar, "-d", classes], check=True)
    res = os.path.join(out, "res")
    if os.path.isdir(res):
        mend(res)
    open(os.path.join(out, ".done"), "w").close()
    return out


def mend(res):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<macro [^>]*>[^<]*</macro>", "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', new)
        new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        new = re.sub(r"<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>", r'<item type="dimen" \1>\2</item>', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
        new = re.sub(r'<item name="android:lStar">[^<]*</item>|<attr name="android:lStar"\s*/>', "", new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, merged):
    types = {}
    for key in sorted(names):
        # android:lStar is unknown to API 29's aapt and was dropped; its index reads the app's lStar.
        found = merged.get(key) or merged.get((key[0], key[1].replace("_android_lStar", "_lStar")))
        if found:
            types.setdefault(key[0], []).append((key[1], found))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind, entries in sorted(types.items()):
        lines.append("  public static final class %s {" % kind)
        for name, (java_type, value) in entries:
            lines.append("    public static %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


os.makedirs(classes, exist_ok=True)
libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar")))]
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
assets = os.path.join(target, "assets")
os.makedirs(assets, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
for lib in libraries:
    if os.path.isdir(os.path.join(lib, "res")):
        command += ["-S", os.path.join(lib, "res")]
command += ["-I", framework, "-J", gen, "--output-text-symbols", target,
            "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)

merged = read_symbols(os.path.join(target, "R.txt"))
packages = {}
for lib in libraries:
    rtxt = os.path.join(lib, "R.txt")
    lib_manifest = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.exists(lib_manifest) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read()).group(1)
    packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
for package, names in packages.items():
    if package != "com.dalvodor.moviesseries":
        write_library_r(package, names, merged)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
    out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    out.write("android_merged_manifest=%s\n" % manifest)
    out.write("android_merged_assets=%s\n" % assets)
    out.write("android_custom_package=com.dalvodor.moviesseries\n")
